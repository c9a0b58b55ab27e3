// Stand-in for Google's ad SDK (not served by a registry): the holder of the client broker.
package d.f.b.c.e.a;

public class k10 {
    private static final b10 broker = new b10();

    public static b10 c() {
        return broker;
    }
}
