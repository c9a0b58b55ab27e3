package d.c.a.s.k;

/** Stand-in for the image library's state verifier: records whether a pooled object is released. */
public abstract class d_2 {
    public static final class b_2 extends d_2 {
        public volatile boolean a;
    }
}
