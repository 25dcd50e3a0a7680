/*
 * Lazily creates one shared InstanceHolder on the first getInstance call and returns that same
 * object on later calls.
 */
package app.permission.dialog;

public class InstanceHolder {
    public static InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }
}
