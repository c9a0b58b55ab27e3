// Stand-in for the analytics agent's API-key holder: b is the key the app gives, a the key in use.
package d.e.b;

public final class t0 {
    private static t0 instance;
    public String a;
    public String b;

    public static synchronized t0 a() {
        if (instance == null) {
            instance = new t0();
        }
        return instance;
    }
}
