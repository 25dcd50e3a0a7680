package app.picker.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import app.util.BitmapUtils;

public class TouchListener implements View.OnTouchListener {

    public final PhotoPickerActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false for every event so the view still handles the touch itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.w = event.getY();


                break;

            case MotionEvent.ACTION_UP:
                // A release within 20 px of the press counts as a tap. Larger vertical movements
                // are ignored.
                if (Math.abs(event.getY() - activity.w) < 20) {

                    if (activity.q == null || !activity.q.isShowing()) {

                        int location[] = new int[2];

                        activity.findViewById(R.id.recycler_view).getLocationOnScreen(location);
                        // Popup height is the screen height minus the list's top on screen, e.g.
                        // 2340 - 400 = 1940 px.
                        int topBarShowHeight = location[1];

                        // Created once and reused. Later taps only resize it, because the list's
                        // position may have changed.
                        if (activity.q == null) {
                            activity.q = new PopupWindow(activity.o, ViewGroup.
                                    LayoutParams.MATCH_PARENT,
                                    BitmapUtils.getScreenHeight()
                                            - topBarShowHeight);
                            activity.q.setOnDismissListener(new DismissListener(activity));
                            activity.q.setOutsideTouchable(true);
                            activity.q.setTouchable(true);
                            activity.q.setFocusable(true);
                        } else {
                            activity.q.setHeight(BitmapUtils.getScreenHeight() - topBarShowHeight);
                        }

                        activity.x.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_title_arrow_down, 0);
                        activity.q.showAsDropDown(activity.findViewById(R.id.recycler_view));
                    } else {
                        // A tap while the popup is showing makes the same d call as dismissing it.
                        PhotoPickerActivity.d(activity, null);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:

                break;

            default:
                break;
        }
        return false;
    }

    public TouchListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
