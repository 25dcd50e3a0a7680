/*
 * Turns a tap on the title into opening or closing the album popup of a PhotoPickerActivity.
 * ACTION_DOWN stores the Y position on the activity. ACTION_UP compares against it and, for a tap,
 * either shows the popup below recycler_view or closes it through closeAlbumPopup.
 */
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.titleDownY = event.getY();


                break;

            case MotionEvent.ACTION_UP:
                // Vertical travel under 20 pixels counts as a tap. A longer drag leaves the popup
                // as it is.
                if (Math.abs(event.getY() - activity.titleDownY) < 20) {

                    if (activity.albumPopup == null || !activity.albumPopup.isShowing()) {

                        int location[] = new int[2];

                        activity.findViewById(R.id.recycler_view).getLocationOnScreen(location);
                        // The popup spans from the top of recycler_view to the bottom of the
                        // screen. With a screen height of 2000 and the top at 300, it is 1700
                        // high.
                        int topBarShowHeight = location[1];

                        if (activity.albumPopup == null) {
                            // The popup is built once and reused, and later opens only refresh its
                            // height. Outside touch plus focus let a tap elsewhere dismiss it,
                            // which runs DismissListener.
                            activity.albumPopup = new PopupWindow(activity.albumListView, ViewGroup.
                                    LayoutParams.MATCH_PARENT,
                                    BitmapUtils.getScreenHeight()
                                            - topBarShowHeight);
                            activity.albumPopup.setOnDismissListener(new DismissListener(activity));
                            activity.albumPopup.setOutsideTouchable(true);
                            activity.albumPopup.setTouchable(true);
                            activity.albumPopup.setFocusable(true);
                        } else {
                            activity.albumPopup.setHeight(BitmapUtils.getScreenHeight() - topBarShowHeight);
                        }

                        activity.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_title_arrow_down, 0);
                        activity.albumPopup.showAsDropDown(activity.findViewById(R.id.recycler_view));
                    } else {
                        // A tap while the popup is showing makes the same closeAlbumPopup call as dismissing it.
                        PhotoPickerActivity.closeAlbumPopup(activity, null);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:

                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }

    public TouchListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
