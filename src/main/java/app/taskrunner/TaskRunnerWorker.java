/*
 * Runnable that keeps taking the next task from a PagingControl under that object's lock and runs
 * it, returning once none is left. When FINE logging is on, it logs each task's start and its
 * finish or failure with the elapsed time.
 */
package app.taskrunner;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnerWorker implements Runnable {


	public final PagingControl taskRunner;

	public TaskRunnerWorker(PagingControl pagingControl) {

		this.taskRunner = pagingControl;
	}


	@Override
	public final void run() {
		while (true) {
			PagingControl runner = this.taskRunner;
			Task task;
			synchronized (runner) {
				task = runner.nextTask();
			}

			// A null from nextTask ends the loop, and with it this worker's run.
			if (task == null) {
				return;
			}
			Logger topicLogger = this.taskRunner.logger;

			ActivityAnnotationBinding queue = task.queue;
			Intrinsics.checkNotNull(queue);
			PagingControl currentRunner = this.taskRunner;
			boolean isLoggable = topicLogger.isLoggable(Level.FINE);
			long startNanos;
			if (isLoggable) {
				queue.taskRunner.executor.getClass();
				startNanos = System.nanoTime();
				CommonUtils.log(topicLogger, task, queue, "starting");
			} else {
				// -1 marks that timing is off; the start time is read only when logging.
				startNanos = -1L;
			}
			try {
				// If the task throws, this same runnable is resubmitted to the executor so another
				// thread keeps taking tasks while this one ends.
				PagingControl.runTask(currentRunner, task);
			} catch (Throwable throwable) {
				try {
					// Hand the remaining work to a fresh worker before this thread dies
					synchronized (currentRunner) {
						TaskExecutor taskExecutor = currentRunner.executor;
						taskExecutor.getClass();
						taskExecutor.executor.execute(this);
					}
					// Rethrown after resubmission, and the finally block still logs the failure
					// time.
					throw throwable;
				} finally {
					if (isLoggable) {
						queue.taskRunner.executor.getClass();
						CommonUtils.log(topicLogger, task, queue, "failed a run in ".concat(CommonUtils.formatDuration(System.nanoTime() - startNanos)));
					}
				}
			}
			if (isLoggable) {
				queue.taskRunner.executor.getClass();
				CommonUtils.log(topicLogger, task, queue, "finished run in ".concat(CommonUtils.formatDuration(System.nanoTime() - startNanos)));
			}
		}
	}
}
