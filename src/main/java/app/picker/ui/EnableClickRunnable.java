package app.picker.ui;

public final class EnableClickRunnable implements Runnable {
    public final AnimationListener listener;

    @Override
    public final void run() {
        // Restores clicks on shutterButton after the delay set in AnimationListener.
        listener.activity.shutterButton.setClickable(true);
    }

    public EnableClickRunnable(AnimationListener listener) {
        this.listener = listener;
    }
}
