// Stand-in for Google's ad SDK (not served by a registry): the wrapper of a native ad's loaded-listener.
package d.f.b.c.e.a;

import d.f.b.c.a.l.j_2;

public class c90 {
    public final j_2.a a;

    public c90(j_2.a a) {
        this.a = a;
    }
}
