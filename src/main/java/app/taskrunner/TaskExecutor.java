/*
 * Holds a thread pool with no core threads and no thread cap. Its SynchronousQueue hands each task
 * to an idle or new thread, and idle threads end after 60 seconds.
 */
package app.taskrunner;

import util.NamedThreadFactory;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {


	public final ThreadPoolExecutor executor;

	public TaskExecutor(NamedThreadFactory threadFactory) {

		this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);

	}
}
