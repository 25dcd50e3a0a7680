// Stand-in for the AnyLayer dialog library, which no registry serves: only the members this app calls.
package widget.layer.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A full-screen overlay added to the activity's decor view: the content layout sits in a layer
 * filled with the background colour. Defaults: touching outside the content does not dismiss,
 * the back key does; gravity CENTER; the animators keep their own duration.
 */
public class DialogBuilder {

    /** Creates the content's animators: createInAnimator when showing, createOutAnimator when dismissing. */
    public interface AnimatorCreator {
        Animator createInAnimator(View content);

        Animator createOutAnimator(View content);
    }

    /** Fills the content once it is inflated, before the dialog appears. */
    public interface DataBinder {
        void bind(DialogBuilder dialog);
    }

    public interface OnClickListener {
        void onClick(DialogBuilder dialog, View view);
    }

    /** onShow after the dialog is shown, onDismiss when it is dismissed. */
    public interface OnVisibleChangeListener {
        void onShow(DialogBuilder dialog);

        void onDismiss(DialogBuilder dialog);
    }

    private final Activity activity;
    private int layoutId;
    private int backgroundColor;
    private boolean cancelableOnTouchOutside = false;
    private boolean cancelableOnClickKeyBack = true;
    private int gravity = Gravity.CENTER;
    private long duration = -1L;
    private AnimatorCreator contentAnim;
    private DataBinder dataBinder;
    private OnVisibleChangeListener visibleListener;
    private final Map<Integer, View.OnClickListener> clicks = new LinkedHashMap<>();

    private FrameLayout container;
    private View contentView;
    private boolean showing;

    public DialogBuilder(Context context) {
        this.activity = (Activity) context;
    }

    public DialogBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public DialogBuilder cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogBuilder cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration in ms given to the in and out animators. */
    public DialogBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public DialogBuilder contentAnim(AnimatorCreator contentAnim) {
        this.contentAnim = contentAnim;
        return this;
    }

    public DialogBuilder bindData(DataBinder binder) {
        this.dataBinder = binder;
        return this;
    }

    public DialogBuilder onVisibleChangeListener(OnVisibleChangeListener listener) {
        this.visibleListener = listener;
        return this;
    }

    /** A click on the view calls the listener; the dialog stays up unless the listener dismisses it. */
    public DialogBuilder onClick(int viewId, OnClickListener listener) {
        clicks.put(viewId, v -> listener.onClick(this, v));
        return this;
    }

    /** A click on the view dismisses the dialog, then calls the listener if there is one. */
    public DialogBuilder onClickToDismiss(int viewId, OnClickListener listener) {
        clicks.put(viewId, v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, v);
            }
        });
        return this;
    }

    public DialogBuilder onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        container = new FrameLayout(activity);
        container.setBackground(new ColorDrawable(backgroundColor));
        // The layer takes every touch, so nothing under it reacts while it is up.
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });

        contentView = LayoutInflater.from(activity).inflate(layoutId, container, false);
        // Taps on the content are not taps outside.
        contentView.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = gravity;
        container.addView(contentView, lp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();

        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        for (Map.Entry<Integer, View.OnClickListener> e : clicks.entrySet()) {
            View view = contentView.findViewById(e.getKey());
            if (view != null) {
                view.setOnClickListener(e.getValue());
            }
        }
        if (contentAnim != null) {
            // The animator is made once the content is laid out, so it can use the view's size.
            final View content = contentView;
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (showing && content == contentView) {
                        start(contentAnim.createInAnimator(content), null);
                    }
                    return true;
                }
            });
        }
        if (visibleListener != null) {
            visibleListener.onShow(this);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        final FrameLayout layer = container;
        Animator out = contentAnim != null && contentView.isLaidOut() ? contentAnim.createOutAnimator(contentView) : null;
        if (out != null) {
            start(out, () -> remove(layer));
        } else {
            remove(layer);
        }
        if (visibleListener != null) {
            visibleListener.onDismiss(this);
        }
    }

    /** A view of the content by id; the content is there from show() on. */
    public View getView(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShow() {
        return showing;
    }

    private void start(Animator animator, Runnable end) {
        if (animator == null) {
            if (end != null) {
                end.run();
            }
            return;
        }
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    private static void remove(FrameLayout layer) {
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
