// Stand-in for the NotchScreenTool library, which no registry serves: only the members this app calls.
package app.notch.screen.api;

/** Receives the display cutout of an activity's screen; see app.notch.screen.NotchManager. */
public interface NotchCallback {
    void onResult(NotchResult result);
}
