// Stand-in for the image library's state verifier under its obfuscated name: records whether a
// pooled object is released.
package d.c.a.s.k;

public abstract class d_2 {
    public static final class b_2 extends d_2 {
        public volatile boolean isReleased;
    }
}
