// Stand-in for the TouchEffects scale-layout library, which no registry serves: only the members this app calls.
package f.scale.layout;

import java.util.HashMap;
import java.util.Map;

import f.scale.layout.config.DesignSize;
import f.scale.layout.mode.ScaleMode;

/** Holds the scale settings the app makes; views are inflated unscaled, so nothing reads them. */
public class ScaleManager {
    public static ScaleManager instance;
    public static DesignSize designSize;
    public static ScaleMode defaultMode = ScaleMode.NONE;
    public static ScaleMode fallbackMode = ScaleMode.NONE;
    /** Mode per view class name. */
    public static final Map<String, ScaleMode> viewModes = new HashMap<>();
}
