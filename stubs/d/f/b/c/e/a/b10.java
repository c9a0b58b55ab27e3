// Stand-in for Google's ad SDK (not served by a registry): the client broker; a(..) runs a creation
// task (g10, f10) and gives back what it made.
package d.f.b.c.e.a;

import android.content.Context;

import java.util.concurrent.Callable;

public class b10 {
    public static <T> T a(Context context, boolean remote, Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
