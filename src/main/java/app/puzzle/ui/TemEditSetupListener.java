/*
 * Sets up the template edit screen once notch data arrives. It sizes the drawing area, loads the
 * template named by the "title" extra from an asset JSON, applies its background, and leaves
 * placing the items to TemItemsPreDrawListener. Without a title or a parsed template, the screen
 * finishes. The keyboard watcher, title watcher and filter callback are registered afterwards in
 * every case, including after finish().
 */
package app.puzzle.ui;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.util.BitmapUtils;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;
import app.permission.dialog.SoftKeyboardWatcher;

/**
 * 此类为编辑拼图界面的布局初始化设置回调。
 */
public final class TemEditSetupListener implements NotchCallback {
    public final TemPuzzleEditActivity activity;

    public TemEditSetupListener(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取到刘海信息后回调此方法。
     *
     * @param result 刘海的有无及位置参数。
     */
    @Override
    public void onResult(NotchResult result) {
        //获取屏幕的高度。
        int screenHeight = BitmapUtils.getScreenHeight();
        //减去底部UI的高度。
        screenHeight -= BitmapUtils.dp2px(219F);
        //如果机型有刘海，则获取刘海的位置。
        if (result.hasNotch && result.notchRects.size() > 0) {
            //顶部显示刘海，调整UI布局
            ImageView iv_notch = activity.findViewById(R.id.iv_notch);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_notch.getLayoutParams();
            layoutParams.height = result.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(layoutParams);
            //同时减去刘海的高度。
            screenHeight -= result.notchRects.get(0).bottom;
        }
        //根据刘海屏幕以及底部UI的组件高度正确设置绘图区域的高度。
        ConstraintLayout.LayoutParams temParams = (ConstraintLayout.LayoutParams) activity.cl_tem.getLayoutParams();
        // The height is the screen minus 219 dp minus any notch. For example, on a 2340 px screen
        // where 219 dp is 657 px, 1683 px remain, and a notch bottom of 90 leaves 1593 px for
        // cl_tem.
        temParams.height = screenHeight;
        activity.cl_tem.setLayoutParams(temParams);
        //如果本次进入界面没有携带拼图模板名称，则关闭本界面。
        if (activity.getIntent().getStringExtra("title") != null) {
            //根据模板名称拼出json资源文件名
            String jsonName = "json_" + activity.getIntent().getStringExtra("title") + ".json";
            //模板json内容
            String json = "";
            // A title of "a1" opens the asset json_a1.json. try-with-resources closes the stream.
            try (InputStream input = activity.getAssets().open(jsonName)) {
                //拿到文件并读取字节流
                // The buffer is sized by available() and filled by a single read().
                int size = input.available();
                //分配合适的缓冲区用于存储文件数据
                byte[] buffer = new byte[size];
                //读取字节数组
                input.read(buffer);
                //不要忘了制定特定的编码格式，否则会造成数据还原乱码
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                // On a read failure, json stays "". Gson returns null for that, so the branch
                // below shows the not-configured toast and finishes.
                e.printStackTrace();
            }
            //解析模板json
            activity.tem = new Gson().fromJson(json, TemBean.class);
            if (activity.tem != null) {
                //设置模板背景
                if (activity.tem.getBackgroundColor() == null || activity.tem.getBackgroundColor().isEmpty()) {
                    // An empty or absent backgroundColor means the background is the asset image
                    // named by getBackground. Otherwise the string goes to Color.parseColor, which
                    // takes forms like "#RRGGBB" and throws on unknown formats.
                    activity.iv_tem.setImageBitmap(BitmapUtils.getAssetBitmap(activity, activity.tem.getBackground()));
                } else {
                    activity.iv_tem.setBackgroundColor(Color.parseColor(activity.tem.getBackgroundColor()));
                }
                // A one-element array lets TemItemsPreDrawListener share and change the flag. It
                // starts false for each setup.
                boolean[] finished = {false};
                activity.rl_tem.getViewTreeObserver().addOnPreDrawListener(
                        new TemItemsPreDrawListener(activity, finished)
                );
            } else {
                ToastUtils.showShort("模板未配置");
                activity.finish();
            }
        } else {
            activity.finish();
        }
        //监听软键盘的显示和隐藏
        TemEditCallback keyboardCallback = new TemEditCallback(activity);
        // The callback is attached to a new watcher that is not stored in a field here.
        new SoftKeyboardWatcher(activity).listener = keyboardCallback;
        //监听用户的输入内容
        activity.et_title.addTextChangedListener(new TitleTextWatcher(activity));
        activity.registerEventCallback(new TemFilterListener(activity));
    }
}
