// Stand-in for one of the analytics agent's setting tasks (two switches): the agent keeps the
// values as given.
package d.e.b;

import java.util.Arrays;

import app.telemetry.PostedTask;

public final class a$g extends PostedTask {
    private final a agent;
    private final boolean first;
    private final boolean second;

    public a$g(a agent, boolean first, boolean second) {
        this.agent = agent;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.agent.settings.put("a$g", Arrays.<Object>asList(this.first, this.second));
    }
}
