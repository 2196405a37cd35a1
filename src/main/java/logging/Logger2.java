package logging;

/**
 * A logging sink with two operations: record an exception, and append a text message.
 */
public abstract class Logger2 {

    public abstract void recordException2(Exception exception);

    public abstract void log2(String message);
}
