// Stand-in for Google's ad SDK (not served by a registry): AdListener. b() = closed,
// c(int) = failed to load, f() = loaded; e(), g() and j() are the other callbacks the app
// overrides.
package d.f.b.c.a;

public abstract class a {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void j() {
    }
}
