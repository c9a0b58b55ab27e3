// Stand-in for Google's ad SDK (not served by a registry): the wrapper of an AdListener.
package d.f.b.c.e.a;

public class r00 {
    public final d.f.b.c.a.a a;

    public r00(d.f.b.c.a.a a) {
        this.a = a;
    }
}
