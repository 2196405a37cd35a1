/*
 * Shared singleton LoggerFactory implementation that declares no members of its own.
 */
package app.events;

import ta.LoggerFactory;

public final class LoggerFactoryHolder implements LoggerFactory {
    public static final LoggerFactoryHolder INSTANCE = new LoggerFactoryHolder();
}
