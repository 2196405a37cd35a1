/*
 * Fans each exception and each message out to every logger in the given list, in list order.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import diagnostics.LogHelper;

import java.util.List;

public final class CompositeLogger extends Logger2 {

    public static final LogHelper logger = new LogHelper(8, 0);
    public static CompositeLogger instance;
    public final List<Logger2> loggers;

    public CompositeLogger(List<Logger2> loggers) {
        this.loggers = loggers;
    }

    @Override
    public void recordException2(Exception exception) {
        // An exception thrown by one logger ends the loop, so the loggers after it do not receive
        // the entry.
        for (Logger2 logger : this.loggers) {
            logger.recordException2(exception);
        }
    }

    @Override
    public void log2(String message) {
        // A null message fails here, before any logger is called.
        Intrinsics.checkNotNullParameter(message, "message");
        for (Logger2 logger : this.loggers) {
            logger.log2(message);
        }
    }
}
