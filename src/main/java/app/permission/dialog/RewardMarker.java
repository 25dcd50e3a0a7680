/*
 * Marker interface with no methods; it only tags the types that implement it.
 */
package app.permission.dialog;

public interface RewardMarker {
}
