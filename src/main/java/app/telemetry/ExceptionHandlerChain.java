/*
 * Takes over the process-wide uncaught-exception handler. Each crash goes first to every
 * registered handler and then to whatever default handler was installed before. Registered
 * handlers are weak keys, so a handler no longer referenced elsewhere drops out by itself.
 */
package app.telemetry;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExceptionHandlerChain {
    public static ExceptionHandlerChain instance;
    public final Map<Thread.UncaughtExceptionHandler, Void> listeners = new WeakHashMap();
    /**
     * Field initializers run before the constructor body, so this captures the previous default
     * before it is replaced; otherwise the forwarding handler would end up calling itself.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public final class ForwardingHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread thread, Throwable th) {
            Set<Thread.UncaughtExceptionHandler> listeners;
            synchronized (ExceptionHandlerChain.this.listeners) {
                // The handlers are copied under the lock and called outside it, so a handler that
                // adds or removes handlers cannot disturb the iteration.
                listeners = new HashSet<>(ExceptionHandlerChain.this.listeners.keySet());
            }
            for (Thread.UncaughtExceptionHandler uncaughtExceptionHandler : listeners) {
                try {
                    // Each call is isolated, so one handler that throws stops neither the others
                    // nor the default.
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } catch (Throwable th2) {
                }
            }
            if (ExceptionHandlerChain.this.defaultHandler != null) {
                try {
                    ExceptionHandlerChain.this.defaultHandler.uncaughtException(thread, th);
                } catch (Throwable th3) {
                }
            }
        }
    }

    public ExceptionHandlerChain() {
        Thread.setDefaultUncaughtExceptionHandler(new ForwardingHandler());
    }
}
