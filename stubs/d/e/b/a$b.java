// Stand-in for one of the analytics agent's setting tasks (a time in milliseconds): the agent keeps
// the value as given.
package d.e.b;

import java.util.Arrays;

import app.telemetry.PostedTask;

public final class a$b extends PostedTask {
    private final a agent;
    private final long millis;
    private final Object extra;

    public a$b(a agent, long millis, Object extra) {
        this.agent = agent;
        this.millis = millis;
        this.extra = extra;
    }

    @Override
    public final void run() {
        this.agent.settings.put("a$b", Arrays.asList(this.millis, this.extra));
    }
}
