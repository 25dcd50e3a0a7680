/*
 * Pair of callbacks reporting whether the user agreed or refused.
 */
package app.permission.dialog;

public interface PrivacyDecisionListener {
    void onAgree();

    void onRefuse();
}
