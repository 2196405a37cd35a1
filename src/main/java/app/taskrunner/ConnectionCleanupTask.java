/*
 * A Task whose runOnce work depends on which constructor built it: a supplier called once, a
 * callback whose Number result becomes the returned delay, or a cleanup pass over a connection
 * pool. The pool pass finds the connection that has been idle longest. It evicts that connection
 * when its idle time reaches the keep-alive time or when idle connections exceed the limit.
 * Otherwise it returns how long to wait before the next pass.
 */
package app.taskrunner;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import pool.ConnectionPool;
import pool.RealConnection;

import kotlin.jvm.functions.Function0;

import functions.ThunkSupplier;

import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionCleanupTask extends Task {


	/**
	 * 0 means supplier, 1 callback and 2 pool cleanup; target holds the matching object and
	 * runOnce casts it by this value.
	 */
	public final int mode;
	public final Object target;

	public ConnectionCleanupTask(ConnectionPool connectionPool, String name) {
		super(name, true);
		this.mode = 2;
		this.target = connectionPool;
	}



	public ConnectionCleanupTask(String name, Function0 cleanupCallback) {
		super(name, true);
		this.mode = 1;
		this.target = cleanupCallback;
	}




	public ConnectionCleanupTask(String name, boolean cancelable, ThunkSupplier supplier) {
		super(name, cancelable);
		this.mode = 0;
		this.target = supplier;
	}




	@Override
	public final long runOnce() {
		int mode = this.mode;
		long delay = -1;
		switch (mode) {
			case 0:
				((ThunkSupplier) this.target).get();
				// Always returns -1 after calling the supplier.
				return -1L;

			case 1:
				return ((Number) ((Function0) this.target).invoke()).longValue();
			default:
				ConnectionPool connectionPool = (ConnectionPool) this.target;
				long nanoTime = System.nanoTime();
				RealConnection longestIdleConnection = null;
				int inUseCount = 0;
				long longestIdleDuration = Long.MIN_VALUE;
				int idleCount = 0;
				for (RealConnection connection: (ConcurrentLinkedQueue<RealConnection>) connectionPool.connections) {
					Intrinsics.checkNotNullExpressionValue(connection, "connection");
					synchronized (connection) {
						// Checked under the connection's lock; a positive allocation count marks
						// it in use.
						if (connectionPool.getAllocationCount(connection, nanoTime) > 0) {
							inUseCount++;
						} else {
							idleCount++;
							long idleDuration = nanoTime - connection.idleAtNanos;
							if (idleDuration > longestIdleDuration) {
								longestIdleConnection = connection;
								longestIdleDuration = idleDuration;
							}
						}
					}
				}
				long keepAliveDuration = connectionPool.keepAliveDurationNs;
				// Example: with a keep-alive of 5 min, a longest idle of 2 min and the idle count
				// within the limit, the result is 3 min. With nothing idle but some connections in
				// use, it waits a full keep-alive; with no connections at all, it returns -1.
				if (longestIdleDuration < keepAliveDuration && idleCount <= connectionPool.maxIdleConnections) {
					if (idleCount > 0) {
						delay = keepAliveDuration - longestIdleDuration;
					} else if (inUseCount > 0) {
						delay = keepAliveDuration;
					}
				} else {
					// Reaching this branch implies at least one idle connection, so
					// longestIdleConnection was set during the scan.
					Intrinsics.checkNotNull(longestIdleConnection);
					evict: {
						synchronized (longestIdleConnection) {
							// Skip eviction if the connection was taken or touched since the scan
							if (!longestIdleConnection.allocations.isEmpty()) {
								break evict;
							}
							// idleAtNanos plus the measured duration equals nanoTime only if
							// idleAtNanos has not changed since the scan.
							if (longestIdleConnection.idleAtNanos + longestIdleDuration != nanoTime) {
								break evict;
							}
							longestIdleConnection.noNewExchanges = true;
							connectionPool.connections.remove(longestIdleConnection);
						}
						// The socket is closed after the connection's lock is released.
						Socket socket = longestIdleConnection.socket;
						Intrinsics.checkNotNull(socket);
						Util.closeQuietly(socket);
						if (connectionPool.connections.isEmpty()) {
							connectionPool.cleanupQueue.cancelAll();
						}
					}
					// Returns 0 whether or not the eviction went ahead.
					delay = 0L;
				}
				return delay;
		}
	}
}
