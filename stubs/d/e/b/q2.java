// Stand-in for the analytics agent's crash-handler hook: a() installs app.telemetry's
// exception-handler chain once, in front of the handler that was there before.
package d.e.b;

import app.telemetry.ExceptionHandlerChain;

public final class q2 {
    public static synchronized ExceptionHandlerChain a() {
        if (ExceptionHandlerChain.instance == null) {
            ExceptionHandlerChain.instance = new ExceptionHandlerChain();
        }
        return ExceptionHandlerChain.instance;
    }
}
