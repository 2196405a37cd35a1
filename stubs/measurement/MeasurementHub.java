// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.WrappedExecutor's
// default mode, which no caller builds: only the members that line names.
package measurement;

public class MeasurementHub {
    public Scheduler scheduler() {
        return new Scheduler();
    }

    public static class Scheduler {
        public void post(Runnable runnable) {
            runnable.run();
        }
    }
}
