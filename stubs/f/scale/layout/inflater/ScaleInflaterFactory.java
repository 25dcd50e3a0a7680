// Stand-in for the TouchEffects scale-layout library, which no registry serves: only the members this app calls.
package f.scale.layout.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/** Creates no views itself: the inflater then builds each view as usual, unscaled. */
public class ScaleInflaterFactory implements LayoutInflater.Factory2 {

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
