/*
 * Decides which text-recognition module name to report, based on whether the Latin text module is
 * installed locally through Google Play services' DynamiteModule. The first call to
 * isLatinModuleAvailable queries the local version and caches the answer, and getModuleName reads
 * that answer. Equality and hashing depend only on the executor. A shared DEFAULT instance is
 * built once at class load with the executor taken from an ExecutorHolder.
 */
package app.textrecognition;

import com.bumptech.glide.c_2;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import executors.ExecutorHolder;

import com.google.android.gms.dynamite.DynamiteModule;

import provider.ModuleProvider;

import runtime.ModuleContext;

public final class LatinModuleProvider implements ModuleProvider {
    public static final LatinModuleProvider DEFAULT;
    /**
     * Null until the first availability check, then holds that Boolean for the life of the
     * instance.
     */
    public final AtomicReference cachedAvailability = new AtomicReference();
    public final Executor executor;

    static {
        ExecutorHolder executorHolder = new ExecutorHolder(17, 0);
        DEFAULT = new LatinModuleProvider((Executor) executorHolder.executor);
    }

    public LatinModuleProvider(Executor executor) {
        this.executor = executor;
    }

    // The lookup result is cached after the first check.
    public final boolean isLatinModuleAvailable() {
        AtomicReference atomicReference = this.cachedAvailability;
        boolean booleanValue;
        if (atomicReference.get() != null) {
            booleanValue = ((Boolean) atomicReference.get()).booleanValue();
        } else {
            // A local version greater than 0 counts as available. A version of 0 stores false, and
            // later calls return false without querying again.
            if (DynamiteModule.getLocalVersion(ModuleContext.getInstance().getApplicationContext(), "com.google.mlkit.dynamite.text.latin") > 0) {
                booleanValue = true;
            } else {
                booleanValue = false;
            }
            atomicReference.set(Boolean.valueOf(booleanValue));
        }
        return booleanValue;
    }

    public final String getModuleName() {
        // Returns text-recognition when the Latin module is available and
        // play-services-mlkit-text-recognition otherwise.
        if (true != isLatinModuleAvailable()) {
            return "play-services-mlkit-text-recognition";
        }
        return "text-recognition";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LatinModuleProvider)) {
            return false;
        }
        return c_2.f(this.executor, ((LatinModuleProvider) obj).executor);
    }

    @Override
    public final int hashCode() {
        // Hashes only the executor, matching equals, so two providers with the same executor
        // produce the same hash.
        return Arrays.hashCode(new Object[]{this.executor});
    }
}
