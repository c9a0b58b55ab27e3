// Stand-in for the analytics agent that MainActivity starts (m() is the agent, k says it is
// started, j holds the modules the app hands it, f(task) queues one of its start tasks a$b..a$g on
// the main thread). It sets the project's telemetry modules (app.telemetry) going: see a$d and
// a$e. There is no analytics server: the events stay in the agent's buffer and nothing leaves
// the machine; the settings the app gives it are kept as given.
package d.e.b;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.telemetry.BufferHolder;
import app.telemetry.LifecycleProvider;
import app.telemetry.PostedTask;
import d.e.a.e_2;

public final class a {
    public static final AtomicBoolean k = new AtomicBoolean(false);
    public static a instance;
    public List<e_2> j;
    public final BufferHolder bufferHolder = new BufferHolder();
    public final Map<String, List<Object>> settings = new LinkedHashMap<>();
    public LifecycleProvider lifecycleProvider;
    public Location location;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized a m() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public final void f(PostedTask task) {
        this.handler.post(task);
    }
}
