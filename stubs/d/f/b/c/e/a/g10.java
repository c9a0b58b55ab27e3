// Stand-in for Google's ad SDK (not served by a registry): the task that makes the settings manager.
package d.f.b.c.e.a;

import android.content.Context;

import java.util.concurrent.Callable;

public class g10 implements Callable<h30.Manager> {
    public g10(b10 broker, Context context) {
    }

    @Override
    public h30.Manager call() {
        return new h30.Manager();
    }
}
