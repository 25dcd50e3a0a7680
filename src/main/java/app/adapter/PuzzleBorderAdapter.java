/*
 * Drives a two-mode border picker whose mode is set through update. Mode 0 lists 30 solid colors
 * from BitmapUtils.getBorderColor, and any other mode lists 14 material tiles loaded from assets.
 * Each item view holds both layouts, and binding shows one and hides the other. The selection
 * lives in the single mSelected field: it holds a color index directly or a material index plus
 * 100. The click listeners attached to each item write that field, post the border event and
 * refresh the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;

public class PuzzleBorderAdapter extends RecyclerView.Adapter<PuzzleBorderAdapter.BorderViewHolder> {
    public Context mContext;
    /**
     * Both modes share this field. The 100 offset keeps a material choice from marking a color at
     * the same index: 104 marks the material at position 4 but no color. The starting value 4
     * marks the fifth color.
     */
    public int mSelected = 4;
    public int mType = 0; // 0颜色边框 1拼图边框

    public PuzzleBorderAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public BorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * Switches the mode and rebinds all items. mSelected is kept, so the marker stays with
     * whichever list it points into.
     */
    public void update(int type){
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The item count depends only on the mode, not on the color or material data.
        if(mType == 0){
            return 30;
        }
        return 14;
    }

    @NonNull
    public BorderViewHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cut_pic_border_color, parent, false);
        return new BorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BorderViewHolder borderViewHolder, int i) {
        if(mType == 0){
            borderViewHolder.mType1Layout.setVisibility(View.VISIBLE);
            borderViewHolder.mType2Layout.setVisibility(View.GONE);

            // Each swatch is 15 dp by 68 dp. Margins are zeroed first so a recycled view does not
            // keep the spacing of its previous position.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)borderViewHolder.itemView.getLayoutParams();
            layoutParams.width = BitmapUtils.dp2px(15);
            layoutParams.height = BitmapUtils.dp2px(68);
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);

            // Colors are grouped in fives, with a wider gap after each group
            if(i == 0){
                // Example: position 0 gets a 20 dp start. Positions 4, 9, 14, 19 and 24 get a 10
                // dp end. Position 29 matches its own branch first and gets a 20 dp end instead of
                // 10.
                layoutParams.setMarginStart(BitmapUtils.dp2px(20));
            }else if(i == 29){
                layoutParams.setMarginEnd(BitmapUtils.dp2px(20));
            }else if(i % 5 == 4){
                layoutParams.setMarginEnd(BitmapUtils.dp2px(10));
            }

            borderViewHolder.mColorView.setBackgroundColor(BitmapUtils.getBorderColor(i));
            // Colors compare the raw position with mSelected, so any value of 100 or more leaves
            // every swatch unmarked.
            borderViewHolder.selectView.setVisibility(i == mSelected ? View.VISIBLE : View.GONE);
            // The color listener keeps the bound position itself instead of reading a tag.
            borderViewHolder.itemView.setOnClickListener(new BorderColorClickListener(this, i));
        } else {
            borderViewHolder.mType1Layout.setVisibility(View.GONE);
            borderViewHolder.mType2Layout.setVisibility(View.VISIBLE);
            // Material tiles are 56 dp squares with a 12 dp gap after each. The first tile adds a
            // 16 dp start. The tile at the last index of getPuzzleMaterials for
            // PuzzleActivity.sCount gets a 16 dp end instead of 12.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)borderViewHolder.itemView.getLayoutParams();
            layoutParams.width = BitmapUtils.dp2px(56);
            layoutParams.height = BitmapUtils.dp2px(56);
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(BitmapUtils.dp2px(12));

            if(i == 0){
                layoutParams.setMarginStart(BitmapUtils.dp2px(16));
            }else if(i == (BitmapUtils.getPuzzleMaterials(PuzzleActivity.sCount).length - 1)){
                layoutParams.setMarginEnd(BitmapUtils.dp2px(16));
            }
            borderViewHolder.itemView.setLayoutParams(layoutParams);
            // Asset names are one-based, so position 0 loads puzzle_material_1.jpg.
            borderViewHolder.iconView.setImageBitmap(BitmapUtils.getAssetBitmap(mContext, "puzzle_material_" + (i + 1) + ".jpg"));
            // Material selections are stored offset by 100 to keep them apart from color indexes
            borderViewHolder.selectPuzzleView.setVisibility(mSelected == i + 100 ? View.VISIBLE : View.INVISIBLE);
            // BorderMaterialClickListener reads this value back. For example, position 3 stores 103.
            borderViewHolder.itemView.setTag(i + 100);
            borderViewHolder.itemView.setOnClickListener(new BorderMaterialClickListener(this));
        }
    }

    public static class BorderViewHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout mType1Layout;
        public ImageView mColorView;

        public ConstraintLayout mType2Layout;
        public ImageView iconView;

        public ImageView selectPuzzleView;

        public ImageView selectView;

        public BorderViewHolder(@NonNull View itemView) {
            super(itemView);
            mColorView = itemView.findViewById(R.id.iv_color);
            selectView = itemView.findViewById(R.id.iv_select);

            mType1Layout = itemView.findViewById(R.id.cl_type1);
            mType2Layout = itemView.findViewById(R.id.cl_type2);
            selectPuzzleView = itemView.findViewById(R.id.iv_select_puzzle);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
