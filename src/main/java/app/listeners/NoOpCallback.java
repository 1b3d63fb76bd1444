package app.listeners;

/**
 * Single shared instance passed to jd.q_2.i; its callback does nothing.
 */
public final class NoOpCallback implements x4.c_2 {
    public static final NoOpCallback instance = new NoOpCallback();
    public final void a() {
    }
}
