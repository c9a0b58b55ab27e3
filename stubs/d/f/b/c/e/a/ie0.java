// Stand-in for Google's ad SDK (not served by a registry): the mediation adapter creator.
package d.f.b.c.e.a;

public class ie0 {
}
