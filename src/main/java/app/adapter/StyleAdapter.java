/*
 * Shows ten fixed cut styles, each as one text label with an icon drawn above it. Binding sets the
 * position as the label's tag and compares that tag with mSelected. The result picks the selected
 * or plain icon and one of two text color resources, alongside a fixed title. StyleClickListener
 * reads the tag on tap, updates mSelected and redraws all ten. Because mSelected only ever holds a
 * position from 0 to 9, exactly one label shows the selected look.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    public Context mContext;

    /**
     * Position of the highlighted style, starting at the first one.
     */
    public int mSelected = 0;

    public StyleAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cut_pic_style, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten to match the cases in both switches below. Any position above
        // 9 would reach their default branches and throw.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder styleViewHolder, int i) {

        // Margins go on the label rather than the item view. They are reset on each bind so a
        // recycled label drops its old spacing, and only the first and last labels get a 20 dp
        // outer margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)styleViewHolder.label.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        if(i == 0){
            layoutParams.setMarginStart(BitmapUtils.dp2px(20));
        }else if(i == 9){
            layoutParams.setMarginEnd(BitmapUtils.dp2px(20));
        }
        styleViewHolder.label.setLayoutParams(layoutParams);
        // StyleClickListener compares and stores this tag, and it is read back below for isChecked
        // and for the text color.
        styleViewHolder.label.setTag(i);

        Context context = mContext;
        // isChecked picks between the selected and plain icon in each case. For example, with
        // mSelected 2, position 2 gets ic_item_cut_pic_style_select_2x3 and every other label its
        // plain icon.
        boolean isChecked = ((Integer) styleViewHolder.label.getTag()).intValue() == mSelected ? true : false;
        // This default is overwritten by every case from 0 to 9.
        int idRes = R.mipmap.ic_item_cut_pic_style_3x3;
        switch (i) {
            case 0: // 九宫格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_3x3 : R.mipmap.ic_item_cut_pic_style_3x3;
                break;
            case 1: // 三格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_1x3 : R.mipmap.ic_item_cut_pic_style_1x3;
                break;
            case 2: // 六格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_2x3 : R.mipmap.ic_item_cut_pic_style_2x3;
                break;
            case 3: // 两格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_1x2 : R.mipmap.ic_item_cut_pic_style_1x2;
                break;
            case 4: // 四格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_2x2 : R.mipmap.ic_item_cut_pic_style_2x2;
                break;
            case 5: // 圆角九格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_3x3_round : R.mipmap.ic_item_cut_pic_style_3x3_round;
                break;
            case 6: // 圆角三格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_1x3_round : R.mipmap.ic_item_cut_pic_style_1x3_round;
                break;
            case 7: // 圆角六格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_2x3_round : R.mipmap.ic_item_cut_pic_style_2x3_round;
                break;
            case 8: // 圆角两格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_1x2_round : R.mipmap.ic_item_cut_pic_style_1x2_round;
                break;
            case 9: // 圆角四格
                idRes = isChecked ? R.mipmap.ic_item_cut_pic_style_select_2x2_round : R.mipmap.ic_item_cut_pic_style_2x2_round;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + i);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // from its intrinsic size. If the lookup returns null, the label has no top icon.
        Drawable drawable = ContextCompat.getDrawable(context, idRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        TextView titleView = styleViewHolder.label;
        String title;
        // Each position has a fixed title string, chosen in the same order as the icons.
        switch (i) {
            case 0:
                title = "\u4e5d\u5bab\u683c";
                break;
            case 1:
                title = "\u4e09\u683c";
                break;
            case 2:
                title = "\u516d\u683c";
                break;
            case 3:
                title = "\u4e24\u683c";
                break;
            case 4:
                title = "\u56db\u683c";
                break;
            case 5:
                title = "\u5706\u89d2\u4e5d\u683c";
                break;
            case 6:
                title = "\u5706\u89d2\u4e09\u683c";
                break;
            case 7:
                title = "\u5706\u89d2\u516d\u683c";
                break;
            case 8:
                title = "\u5706\u89d2\u4e8c\u683c";
                break;
            case 9:
                title = "\u5706\u89d2\u56db\u683c";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + i);
        }
        titleView.setText(title);

        // The top slot places the icon above the title text.
        styleViewHolder.label.setCompoundDrawables(null, drawable, null, null);
        TextView textView = styleViewHolder.label;
        // The text color uses the same tag comparison as the icon, so both change together on the
        // next redraw.
        textView.setTextColor(ContextCompat.getColor(mContext, ((Integer) textView.getTag()).intValue() == this.mSelected ? R.color.color_4998fe_100 : R.color.color_343c46_100));
        // The listener holds only the adapter and reads the position from the tag when tapped.
        styleViewHolder.label.setOnClickListener(new StyleClickListener(this));
    }

    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_title);
        }
    }
}
