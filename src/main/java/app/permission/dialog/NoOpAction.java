package app.permission.dialog;

/**
 * Does nothing; it has no state, so one shared instance is enough.
 */
public final class NoOpAction implements o.a.a.p.b {
    public static final NoOpAction instance = new NoOpAction();

    @Override // o.a.a.p.b
    public final void a(o.a.a.c_2 dialogBuilder) {
    }
}
