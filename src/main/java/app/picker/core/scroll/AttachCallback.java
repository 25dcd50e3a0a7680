package app.picker.core.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrotia.imagepicker.util.PickerNestedScrollView;

import app.view.base.task.RootViewTask;

/**
 * Runs once the scroll view is attached: its panel is the first ConstraintLayout inside its
 * content view. Until then panelLayout is null and the view handles no drags.
 */
public class AttachCallback implements RootViewTask.Callback {

    public final PickerNestedScrollView view;

    public AttachCallback(PickerNestedScrollView view) {
        this.view = view;
    }

    @Override
    public void onRootView(View rootView) {
        if (view.getChildCount() == 0 || !(view.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) view.getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ConstraintLayout) {
                view.panelLayout = (ConstraintLayout) content.getChildAt(i);
                return;
            }
        }
    }
}
