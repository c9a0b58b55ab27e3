// Stand-in for Google's ad SDK (not served by a registry): AdRequest and its Builder. A request
// fills for any unit id but an empty one or "0", so both the ad and the fallback paths run.
package d.f.b.c.a;

public class c_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty() && !unitId.equals("0");
    }

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
