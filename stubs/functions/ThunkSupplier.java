// Stand-in for an R8-minified no-argument supplier interface (get) that the decompiled copies of
// OkHttp's connection-cleanup task (app.taskrunner.ConnectionCleanupTask) and of Kotlin's property
// references (reflection.AbstractPropertyReference) use.
package functions;

public interface ThunkSupplier {
    Object get();
}
