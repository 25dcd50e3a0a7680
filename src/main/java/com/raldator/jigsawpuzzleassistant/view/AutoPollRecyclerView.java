/*
 * Scrolls itself by reposting one runnable every 16 ms while running is true. start() and stop()
 * switch the flag and the queued runnable, and detaching from the window stops it.
 */
package com.raldator.jigsawpuzzleassistant.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly, 2 px per frame, between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16L;

    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // A run already queued when stop() clears the flag does nothing and does not repost.
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removes any pending run first, so repeated start() calls never queue two loops.
        stop();
        running = true;
        postDelayed(pollTask, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
