// Stand-in for Google's ad SDK (not served by a registry): the task that makes a native-ad loader
// builder for a unit id.
package d.f.b.c.e.a;

import android.content.Context;

import java.util.concurrent.Callable;

public class f10 implements Callable<u10> {
    private final String adUnitId;

    public f10(b10 broker, Context context, String adUnitId, ie0 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public u10 call() {
        return new u10(adUnitId);
    }
}
