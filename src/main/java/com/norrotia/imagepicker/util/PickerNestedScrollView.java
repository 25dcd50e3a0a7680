/*
 * Custom NestedScrollView that lets the user drag a panel layout between three heights: zero, a
 * default of dp2px(152), and the full height of this view. On each touch-down,
 * onInterceptTouchEvent records the start Y and classifies the panel's current height into
 * scrollState. The move and up handlers in onTouchEvent then resize the panel by half the finger
 * travel and, on release, pick a target height that animateHeight animates to. The fields
 * panelLayout, titleView, pickerRecycleView and scrollChangedListener are set from outside, and
 * touch handling stays with the superclass until panelLayout is non-null.
 */
package com.norrotia.imagepicker.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import app.util.BitmapUtils;
import app.view.base.task.RootViewTask;
import app.picker.core.scroll.AttachCallback;
import app.picker.core.scroll.HeightUpdateListener;
import app.picker.ui.ScrollListener;

public class PickerNestedScrollView extends NestedScrollView {
    public PickerRecycleView pickerRecycleView;
    public ConstraintLayout panelLayout;

    /**
     * Only the empty ScrollChangedListener type is declared, yet animateHeight and onTouchEvent
     * cast this field to ScrollListener, so any listener set here must be a ScrollListener.
     */
    public ScrollChangedListener scrollChangedListener;
    /**
     * Set on ACTION_DOWN and read by the later move and up events: 0 when the panel sat at the
     * default height at touch-down, 2 when it was fully closed at zero, and 1 for any other
     * height.
     */
    public int scrollState;
    /**
     * Y of the touch-down in this view's coordinates; every drag distance is measured from it.
     */
    public float touchStartY;
    public TextView titleView;

    public PickerNestedScrollView(Context context) {
        this(context, null);
    }

    public PickerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No overscroll glow or stretch is drawn at the scroll ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting to the root view defers the RootViewTask until the message queue runs it, after
        // attachment has finished.
        View decorView = getRootView();
        decorView.post(new RootViewTask(new AttachCallback(this), decorView));
    }

    public final void animateHeight(int startHeight, int endHeight) {
        // Nested scrolling is off while the height animates and is turned back on in
        // onAnimationEnd, so the two calls pair up.
        setNestedScrollingEnabled(false);
        // With three values the keyframes sit at fractions 0, 0.5 and 1, so the height reaches
        // endHeight after 250 of the 500 ms and then holds there; each frame goes to
        // HeightUpdateListener.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(startHeight, endHeight, endHeight);
        heightAnimator.addUpdateListener(new HeightUpdateListener(this));
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setNestedScrollingEnabled(true);
                if (scrollChangedListener != null) {
                    // The confirm bar stays hidden while it is still partly transparent; otherwise
                    // it is shown only when at least one path is selected.
                    PhotoPickerActivity activity = ((ScrollListener) scrollChangedListener).activity;
                    if (activity.confirmBar.getAlpha() < 1.0F) {
                        activity.confirmBar.setVisibility(View.GONE);
                    } else {
                        activity.confirmBar.setVisibility(
                                activity.photoController.getSelectedPaths().size() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnimator.setDuration(500L);
        heightAnimator.start();
    }

    /**
     * 0 collapses the panel to its default height, 1 expands it to the full view height.
     */
    public void togglePanel(int style) {
        int startHeight = 0;
        int endHeight = 0;
        switch (style) {
            // Both cases animate between this view's own height and the default, not between the
            // panel's current height and the default.
            case 0:
                startHeight = getHeight();
                endHeight = BitmapUtils.dp2px(152.0F);
                break;
            case 1:
                startHeight = BitmapUtils.dp2px(152.0F);
                endHeight = getHeight();
                break;
            // Any other style leaves the panel unchanged and starts no animation.
            default:
                return;
        }
        animateHeight(startHeight, endHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (panelLayout == null)
            return super.onInterceptTouchEvent(ev);
        // The state comes from exact height matches: a panel at exactly dp2px(152) gives 0, one at
        // 0 gives 2, and one mid-animation at any other size gives 1.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.getY();
            if (panelLayout.getHeight() == BitmapUtils.dp2px(152.0F)) {
                scrollState = 0;
            } else if (panelLayout.getHeight() == 0) {
                scrollState = 2;
            } else {
                scrollState = 1;
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int[] location = new int[2];
            // Moves inside the title view's on-screen bounds are never intercepted, so the title
            // receives them; titleView must be set before any move arrives.
            titleView.getLocationOnScreen(location);
            int viewX = location[0];
            int viewY = location[1];
            if (ev.getRawX() >= viewX && ev.getRawX() <= (viewX + titleView.getWidth())
                    && ev.getRawY() >= viewY && ev.getRawY() <= (viewY + titleView.getHeight())) {
                return false;
            }
            // At the default height, any vertical movement takes the gesture so the panel can be
            // resized; a move with zero Y change is left to the child.
            if (scrollState == 0) {
                if (ev.getY() - touchStartY == 0) {
                    return false;
                } else {
                    return true;
                }
            } else if (scrollState == 2) {
                // When the panel is fully closed, the gesture is taken only if the list is
                // scrolled to its top and the finger moves down; otherwise the list keeps
                // scrolling. pickerRecycleView must be set.
                if (pickerRecycleView.computeVerticalScrollOffset() == 0 && ev.getY() - touchStartY > 0) {
                    return true;
                } else
                    return false;
            }
        }
        // State 1 and all other actions fall back to the default interception.
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a panel, no touch is consumed here.
        if (panelLayout == null)
            return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The listener receives the panel height from before this move's resize.
                if (scrollChangedListener != null) {
                    ((ScrollListener) scrollChangedListener).onDrag(panelLayout.getHeight());
                }
                if (scrollState == 0) {
                    ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                    // The panel follows half the finger travel from the default height: dragging
                    // down 100 px gives dp2px(152)+50, and dragging up by twice the default height
                    // or more clamps it to 0.
                    params.height = (int) ((ev.getY() - touchStartY) * 0.5 + BitmapUtils.dp2px(152.0F));
                    if (params.height <= 0) {
                        params.height = 0;
                    }
                    panelLayout.setLayoutParams(params);
                } else if (scrollState == 1) {
                    // A panel caught mid-height at touch-down ignores moves, and
                    // super.onTouchEvent is skipped for them.
                    return false;
                } else {
                    ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                    // From the closed state the height grows from zero at half the travel, so a
                    // 200 px downward drag opens it to 100 px; upward drags keep it at 0.
                    params.height = (int) ((ev.getY() - touchStartY) * 0.5);
                    if (params.height <= 0) {
                        params.height = 0;
                    }
                    panelLayout.setLayoutParams(params);
                }

                break;
            case MotionEvent.ACTION_UP:
                if (scrollState == 0) {
                    int startHeight = 0;
                    int endHeight = 0;
                    // Release from the default state: a pxToDp height more than 50 above 152
                    // expands to the full view height. Otherwise, a panel less than 20 px below
                    // dp2px(152) snaps back to the default, and anything lower closes to 0. This
                    // second test compares raw pixels, not pxToDp values.
                    if (BitmapUtils.pxToDp(panelLayout.getHeight()) - 152 > 50) {
                        startHeight = panelLayout.getHeight();
                        endHeight = getHeight();
                    } else if (BitmapUtils.pxToDp(panelLayout.getHeight()) - 152 <= 50
                            && panelLayout.getHeight() - BitmapUtils.dp2px(152.0F) > -20) {
                        startHeight = panelLayout.getHeight();
                        endHeight = BitmapUtils.dp2px(152.0F);
                    } else {
                        startHeight = panelLayout.getHeight();
                        endHeight = 0;
                    }
                    animateHeight(startHeight, endHeight);
                } else if (scrollState == 2) {
                    int startHeight = 0;
                    int endHeight = 0;
                    // Release from the closed state: a pxToDp height of 50 or less closes again,
                    // above 50 up to 152 settles at the default, and above 152 expands to the full
                    // view height. For example, 80 settles at the default.
                    if (BitmapUtils.pxToDp(panelLayout.getHeight()) > 50
                            && BitmapUtils.pxToDp(panelLayout.getHeight()) <= 152) {
                        startHeight = panelLayout.getHeight();
                        endHeight = BitmapUtils.dp2px(152.0F);
                    } else if (BitmapUtils.pxToDp(panelLayout.getHeight()) <= 50) {
                        startHeight = panelLayout.getHeight();
                        endHeight = 0;
                    } else {
                        startHeight = panelLayout.getHeight();
                        endHeight = getHeight();
                    }
                    animateHeight(startHeight, endHeight);
                }
                break;
        }
        // Once past the panel check, every action except a state-1 move still reaches
        // NestedScrollView's own handling.
        return super.onTouchEvent(ev);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setPickerRecycleView(PickerRecycleView recycleView) {
        this.pickerRecycleView = recycleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Declares no methods; callers cast it to ScrollListener to reach onDrag and the activity.
     */
    public interface ScrollChangedListener {
    }
}
