// Stand-in for the ParticleSmasher library, which no registry serves: only the members this app calls.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

/**
 * Makes views vanish with a short animation (the real library shatters them into particles; this
 * one shrinks and fades them).
 */
public class ParticleSmasher {
    private final Activity activity;

    public ParticleSmasher(Activity activity) {
        this.activity = activity;
    }

    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }
}
