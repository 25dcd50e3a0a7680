package app.puzzle;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.R;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Supplies the category tab strip. The tab count and labels come from the static categoryLabels,
 * so they always match the category list that ImageListLoader walks. Each title gets its own
 * TabClickListener carrying its index, and that listener moves the pager.
 */
public class PuzzleTabAdapter extends CommonNavigatorAdapter {

    public final TemPuzzleFragment fragment;

    public PuzzleTabAdapter(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return TemPuzzleFragment.categoryLabels.length;
    }

    /** One text tab per category; a tap goes through TabClickListener. */
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setText(TemPuzzleFragment.categoryLabels[index]);
        // The gray normal color and the blue selected color switch as the navigator marks a tab as
        // current.
        title.setNormalColor(ContextCompat.getColor(context, R.color.color_9098a2_100));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.color_4998fe_100));
        title.setOnClickListener(new TabClickListener(this, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the tabs. Only the text color shows
        // which tab is selected.
        return null;
    }

}
