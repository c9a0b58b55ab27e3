// Stand-in for the analytics agent's task that opens its session for the activity that started
// it. The agent was hooked to the app after that activity was created (and, on a device, shown),
// so the activity's missed lifecycle is handed to the telemetry modules here.
package d.e.b;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

import app.telemetry.ActivityMonitor;
import app.telemetry.PostedTask;

public final class a$e extends PostedTask {
    private final a agent;
    private final int value;
    private final Context context;

    public a$e(a agent, int value, Context context) {
        this.agent = agent;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void run() {
        this.agent.settings.put("a$e", Arrays.<Object>asList(this.value));
        if (!(this.context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) this.context;
        ActivityMonitor monitor = ActivityMonitor.getInstance();
        this.agent.lifecycleProvider.onActivityCreated(activity, null);
        monitor.onActivityCreated(activity, null);
        if (activity.getWindow().getDecorView().getParent() != null) {
            // already on screen: it was started and resumed before the agent was hooked
            this.agent.lifecycleProvider.onActivityStarted(activity);
            monitor.onActivityResumed(activity);
        }
    }
}
