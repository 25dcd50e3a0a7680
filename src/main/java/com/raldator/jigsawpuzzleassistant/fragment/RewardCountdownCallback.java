/*
 * Marker passed along the reward ad flow, carrying a link back to its RewardAnimationListener.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import app.permission.dialog.RewardMarker;

public class RewardCountdownCallback implements RewardMarker {

    public final RewardAnimationListener animationListener;

    public RewardCountdownCallback(RewardAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
