/*
 * Template gallery screen with a tab strip over eight template categories, whose image lists are
 * loaded on a worker thread while a loading indicator is shown. Unlocking runs as a chain:
 * showUnlockDialog binds an UnlockDialogListener, whose rotate animation ends in
 * RewardAnimationListener starting a rewarded ad. When a permission request with code 1999 comes
 * back and the camera and storage permissions are all held, the first template of the selected
 * category either opens TemPuzzleEditActivity or, if locked, goes to BitmapUtils.showUnlockDialog.
 * The arrays, imageGroups and selectedIndex are static, so every instance shares them.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.raldator.jigsawpuzzleassistant.R;

import support.util.PreferenceHelper;
import app.base.BaseEventFragment;
import app.puzzle.BackClickListener;
import app.puzzle.ImageListLoader;
import app.puzzle.PuzzleChoiceCallback;
import app.puzzle.PuzzleMessageListener;
import app.puzzle.PuzzleTabAdapter;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import widget.layer.dialog.DialogBuilder;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;

public class TemPuzzleFragment extends BaseEventFragment {

    // Templates that can be opened without unlocking them first.
    public static String[] freeTemplates = {"\u76db\u590f\u5149\u5e74", "\u65f6\u5149\u65c5\u4eba",
            "\u6307\u5c16\u76db\u590f", "\u5fae\u51c9\u6668\u5149", "\u4f59\u751f\u6709\u4f60",
            "\u5929\u957f\u5730\u4e45", "\u6625\u65e5\u6a31\u4ead", "\u90ae\u98ce\u5c11\u5973",
            "\u8bb0\u5fc6\u951a\u70b9", "\u5b9a\u683c\u77ac\u95f4", "\u60ca\u8273\u65f6\u5149",
            "\u6e29\u67d4\u5c81\u6708", "\u6625\u6696\u82b1\u5f00", "\u98ce\u968f\u5fc3\u5411"};
    /**
     * Eight tab titles, the same count as groups, so a tab index can also index a
     * category.
     */
    public static String[] categoryLabels = {"\u7cbe\u9009", "\u7b80\u7ea6", "\u7eff\u8272", "\u5a5a\u793c",
            "\u5c11\u5973", "\u80f6\u7247", "\u76f8\u7eb8", "\u84b8\u6c7d"};
    /**
     * Row 0 of groups, matching tab index 0.
     */
    public static String[] featuredTemplates = {"\u60ca\u8273\u65f6\u5149", "\u4f59\u751f\u6709\u4f60",
            "\u4e00\u8def\u98ce\u666f", "\u94fa\u5e73\u5f80\u4e8b", "\u65e0\u58f0\u9ed1\u767d",
            "\u6e05\u6d45\u65f6\u5149", "\u7ec6\u6c34\u957f\u6d41", "\u503e\u57ce\u65f6\u5149",
            "\u7eb8\u77ed\u60c5\u957f", "\u82b1\u82b1\u4e16\u754c"};
    public static String[] simpleTemplates = {"\u76db\u590f\u5149\u5e74", "\u65f6\u5149\u65c5\u4eba",
            "\u4e00\u8def\u98ce\u666f", "\u6d6e\u751f\u534a\u65e5", "\u968f\u9047\u800c\u5b89",
            "\u9047\u89c1\u65f6\u5149", "\u751f\u5982\u590f\u82b1", "\u6e05\u6d45\u65f6\u5149",
            "\u5c81\u6708\u9759\u597d", "\u660e\u5929\u4f60\u597d", "\u65e0\u58f0\u9ed1\u767d",
            "\u9759\u4eab\u65f6\u5149", "\u8d4f\u5473\u4e4b\u65c5", "\u4e14\u6b4c\u4e14\u884c",
            "\u6f2b\u6b65\u8857\u533a"};
    public static String[] greenTemplates = {"\u6307\u5c16\u76db\u590f", "\u5fae\u51c9\u6668\u5149",
            "\u7ec6\u6c34\u957f\u6d41", "\u6d41\u91d1\u5c81\u6708", "\u4e0d\u8d1f\u65f6\u5149",
            "\u65e7\u65f6\u8bb0\u5fc6", "\u5eb8\u5e38\u6d6e\u751f", "\u4e00\u671f\u4e00\u4f1a",
            "\u6d6e\u4e16\u5c18\u70df", "\u7231\u4e0e\u6267\u7740"};
    public static String[] weddingTemplates = {"\u4f59\u751f\u6709\u4f60", "\u5929\u957f\u5730\u4e45",
            "\u6c38\u6d74\u7231\u6cb3", "\u5929\u8d50\u826f\u7f18"};
    public static String[] girlTemplates = {"\u90ae\u98ce\u5c11\u5973", "\u9752\u6885\u6d41\u5e74",
            "\u503e\u57ce\u65f6\u5149", "\u6e05\u98ce\u5f90\u6765"};
    public static String[] filmTemplates = {"\u8bb0\u5fc6\u951a\u70b9", "\u5b9a\u683c\u77ac\u95f4",
            "\u94fa\u5e73\u5f80\u4e8b", "\u534e\u706f\u521d\u4e0a"};
    public static String[] photoPaperTemplates = {"\u60ca\u8273\u65f6\u5149", "\u6e29\u67d4\u5c81\u6708",
            "\u7b49\u98ce\u7b49\u4f60", "\u7eb8\u77ed\u60c5\u957f"};
    public static String[] steamTemplates = {"\u6625\u6696\u82b1\u5f00", "\u98ce\u968f\u5fc3\u5411",
            "\u82b1\u82b1\u4e16\u754c", "\u9752\u6625\u6f6e\u6d41"};
    // Template titles of every category; the first entry of a category is opened from it.
    public static String[][] groups = {featuredTemplates, simpleTemplates, greenTemplates,
            weddingTemplates, girlTemplates, filmTemplates, photoPaperTemplates, steamTemplates};
    /**
     * Static per-category image lists, empty at class load; initView hands this fragment to
     * ImageListLoader on a new thread.
     */
    public static ArrayList<ArrayList<String>> imageGroups = new ArrayList<>();
    /**
     * Row index into groups; it must stay between 0 and 7, or the lookup after a
     * permission result throws.
     */
    public static int selectedIndex = 0;

    /**
     * Created in initView only while the fragment is attached, so it stays null otherwise.
     */
    public FragmentContainerHelper tabHelper;
    @BindView(R.id.tab)
    public MagicIndicator tab;
    @BindView(R.id.vp_list)
    public ViewPager2 vp_list;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;

    public DialogBuilder optionDialog;
    public DialogBuilder detailDialog;
    public int optionState;
    public ParticleSmasher particleEffect;
    /**
     * Checked all-or-nothing in onRequestPermissionsResult against the current grant state.
     */
    public String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public String pendingTitle = "";
    /**
     * Starts at -1 and is set to 0 just before the unlock dialog for a category's first template.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tem_puzzle;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void initView(Bundle savedInstanceState) {
        // requireActivity throws unless the fragment is attached, so initView must run on an
        // attached fragment.
        particleEffect = new ParticleSmasher(requireActivity());
        bindClicks(new int[]{R.id.iv_back}, new BackClickListener(this));

        // The navigator takes its tab titles and clicks from PuzzleTabAdapter, which gets this
        // fragment.
        if (isAdded()) {
            tabHelper = new FragmentContainerHelper(tab);
            CommonNavigator commonNavigator = new CommonNavigator(requireContext());
            PuzzleTabAdapter puzzleTabAdapter = new PuzzleTabAdapter(this);
            commonNavigator.setAdapter(puzzleTabAdapter);
            tab.setNavigator(commonNavigator);
        }

        if (isAdded()) {
            ((BaseActivity) requireActivity()).showLoading(requireContext(), R.string.loading);
            // The loading indicator is shown before the loader thread starts, keeping the list
            // work off the UI thread.
            new Thread(new ImageListLoader(this)).start();
        }
        registerListener(new PuzzleMessageListener(this));
    }


    @SuppressLint("SetTextI18n")
    public final void showUnlockDialog() {
        if (!isAdded()) return;
        // The tips text is changed before the dialog opens, even though the unlock itself happens
        // later in the ad flow.
        tv_getCount.setText("恭喜解锁该模板");
        DialogBuilder dialog = new DialogBuilder(requireActivity());
        dialog.contentView(R.layout.dialog_rote);
        // The back key does not close this dialog, so it stays up until the rotate and ad flow
        // goes on.
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColor(ContextCompat.getColor(requireContext(), R.color.black));
        UnlockDialogListener unlockDialogListener = new UnlockDialogListener(this);
        // The binder sets the caption and attaches the rotate animation when the dialog builds its
        // view.
        dialog.bindData(unlockDialogListener);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only go on when every required permission has been granted.
        boolean allGranted = true;
        // Asks the system for the current state of each permission rather than reading
        // grantResults, and stops at the first one not granted.
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // With every permission held, only request code 1999 acts; any other code does
            // nothing.
            if (requestCode == 1999) {
                // Always the first title of the selected category; for example, selectedIndex 2
                // gives greenTemplates[0].
                String title = groups[selectedIndex][0];
                // A template counts as locked only if the user is not VIP, its title is not found
                // in the text of freeTemplates, and no true flag is stored under the title as key.
                // For example, with selectedIndex 0, featuredTemplates[0] also appears in
                // freeTemplates, so the editor opens directly.
                if (!BitmapUtils.isVip() && !Arrays.toString(freeTemplates).contains(title)
                        && !PreferenceHelper.getInstance().getBoolean(title, false)) {
                    // The title and position 0 are kept on the fragment so PuzzleChoiceCallback
                    // can find the choice after the unlock dialog.
                    pendingTitle = title;
                    selectedPosition = 0;
                    BitmapUtils.showUnlockDialog((BaseActivity) requireActivity(), selectedIndex, 0,
                            new PuzzleChoiceCallback(this));
                } else {
                    Intent intent = new Intent(requireActivity(), TemPuzzleEditActivity.class);
                    // The editor receives the chosen template under the "title" extra.
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        } else {
            // Shown whenever any required permission is missing, whatever the request code.
            ToastUtils.showLong("\u5f53\u524d\u529f\u80fd\u9700\u8981\u83b7\u53d6\u3010\u76f8\u673a\u3011\u548c\u3010\u5b58\u50a8\u3011\u6743\u9650");
        }
    }
}
