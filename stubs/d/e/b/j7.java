// Stand-in for the analytics agent's data providers: each field is one provider's switch, which
// keeps what the app asked of it (k: on or off, a(): asked to start, l: flag set), and no more;
// the providers that the project has are in app.telemetry and run from the agent (d.e.b.a).
package d.e.b;

public final class j7 {
    private static j7 instance;
    public final Provider a = new Provider(), b = new Provider(), c = new Provider(), d = new Provider(),
            e = new Provider(), f = new Provider(), g = new Provider(), h = new Provider(),
            i = new Provider(), j = new Provider(), k = new Provider(), l = new Provider(),
            n = new Provider(), o = new Provider(), p = new Provider();

    public static final class Provider {
        public boolean enabled;
        public boolean started;
        public boolean l;

        public void k(boolean enabled) {
            this.enabled = enabled;
        }

        public void a() {
            this.started = true;
        }
    }

    public static synchronized j7 a() {
        if (instance == null) {
            instance = new j7();
        }
        return instance;
    }
}
