package com.raldator.jigsawpuzzleassistant.fragment;

import app.permission.dialog.PrivacyMarker;

/**
 * Marker callback that only carries a link back to the animation listener.
 */
public class RewardCountdownCallback implements PrivacyMarker {

    public final RewardAnimationListener animationListener;

    public RewardCountdownCallback(RewardAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
