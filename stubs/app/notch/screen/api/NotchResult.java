// Stand-in for the NotchScreenTool library, which no registry serves: only the members this app calls.
package app.notch.screen.api;

import android.graphics.Rect;

import java.util.List;

/** The cutout of a screen: the bounding rects in window pixels, empty when there is none. */
public class NotchResult {
    public final boolean hasNotch;
    public final List<Rect> notchRects;

    public NotchResult(boolean hasNotch, List<Rect> notchRects) {
        this.hasNotch = hasNotch;
        this.notchRects = notchRects;
    }
}
