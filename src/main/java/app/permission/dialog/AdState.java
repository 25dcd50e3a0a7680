/*
 * Process-wide ad state: whether a reward video is showing, plus a shared countdown timer.
 */
package app.permission.dialog;

import android.os.CountDownTimer;

public class AdState {
    public static boolean adShowing;
    public static CountDownTimer countDownTimer;
}
