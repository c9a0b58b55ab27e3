// Stand-in for Google's ad SDK (not served by a registry): UnifiedNativeAd. a() advertiser,
// b() body, c() call to action, d() price, e() star rating, f() store, g() video controller;
// j_2.a is its loaded-listener.
package d.f.b.c.a.l;

public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public abstract Object g();

    public interface a {
        void a(j_2 ad);
    }
}
