/*
 * Event object carrying an int code and an optional payload.
 */
package app.event;

public class MessageEvent {
    public int what;
    public Object payload;

    public MessageEvent(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }
}
