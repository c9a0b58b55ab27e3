// Stand-in for the analytics agent's default settings: one switch a..o for each of the agent's
// data providers (see j7), all on.
package d.e.b;

public final class a5 {
    public static a5 p;
    public boolean a = true, b = true, c = true, d = true, e = true, f = true, g = true, h = true,
            i = true, j = true, k = true, l = true, m = true, n = true, o = true;
}
