// Stand-in for one of the analytics agent's setting tasks (one switch): the agent keeps the value
// as given.
package d.e.b;

import java.util.Arrays;

import app.telemetry.PostedTask;

public final class a$f extends PostedTask {
    private final a agent;
    private final boolean value;

    public a$f(a agent, boolean value) {
        this.agent = agent;
        this.value = value;
    }

    @Override
    public final void run() {
        this.agent.settings.put("a$f", Arrays.<Object>asList(this.value));
    }
}
