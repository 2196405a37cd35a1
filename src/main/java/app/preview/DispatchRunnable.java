/*
 * Packs a deferred action into one Runnable. The constructor stores an integer kind with an
 * untyped target and argument. run() switches on kind, casts both objects to the types that branch
 * expects and performs the action; the longer branches live in private helpers. The actions cover
 * surface-request cleanup, table-change notification, work and future chaining, one-time
 * dependency provision, rollout-state caching, serial task chaining, camera use-case binding, and
 * capture or result error handling. Instances share no state: each action reads and writes state
 * on its target or argument, so a creator must pair each kind with objects of the matching types
 * or the casts throw ClassCastException.
 */
package app.preview;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.ScaleGestureDetector;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import cameraconfig.AnalysisConfig;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import cameraconfig.CaptureOptions;
import cameraconfig.ConfigValidator;
import cameraconfig.MutableOptions;
import cameraconfig.OptionsBundle;
import cameraconfig.SurfaceConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.p5_2;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import app.listeners.CameraImageAnalyzer;
import app.listeners.CameraRunnable;
import app.listeners.ResultActionRunnable;

import support.RestoreCoroutine;
import support.SerialExecutor;

import androidx.core.util.Preconditions;

import app.mlkit.logging.TypefaceReceiver;

import storage.FolderStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import handlers.RolloutsHandler;

import fragments.FragmentOperation;
import fragments.TransitionInfo;

import workflow.WorkLauncher;
import workflow.BaseActivity;

import components.SetCollector;

import cameracore.HardwareCodecType;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.SurfaceRequest;
import cameracore.UseCaseGroupBuilder;

import app.libversion.VariantHolder;
import reflection.BooleanHolder;
import logging.CompositeLogger;
import logging.Logger2;
import app.ui.binding.CameraBinding;
import app.bridge.BackgroundExecutor;
import app.bridge.ScheduledCallable;
import rollout.RolloutAssignment;
import rollout.RolloutAssignmentBase;
import rollout.RolloutsState;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds with no case of their own, such as 1, 4 and 18, fall to
     * the default branch, which expects an Exception target and a ResultActivity argument.
     */
    public final int kind;
    /**
     * Receiver of the action, whose required type depends on kind: for example a TextureViewImpl
     * for kind 0 or a CameraActivity for kinds 25 and 26.
     */
    public final Object target;
    /**
     * Second operand of the action, also cast per kind: the SurfaceRequest for kind 0, the changed
     * table names for kind 8, or the SerialExecutor to advance for kind 9.
     */
    public final Object argument;

    /**
     * Takes target before kind, unlike the field order, so callers write new
     * DispatchRunnable(this, 0, request).
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Delivers a set of changed table names to the tracker's observers, holding the observers
     * monitor for the whole pass.
     */
    private final void notifyObservers() {
        invalidation.MultiInstanceClient owner = (invalidation.MultiInstanceClient) this.target;
        String[] tables = (String[]) argument;
        int version = invalidation.TrackerConstants.VERSION;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(tables, "$tables");
        invalidation.TableTracker tracker = owner.tracker;
        // Observers receive a copy, so the caller's array is not the one handed to them.
        String[] copy = Arrays.copyOf(tables, tables.length);
        tracker.getClass();
        Intrinsics.checkNotNullParameter(copy, "tables");
        synchronized (tracker.observers) {
            // The iterator is cast to SafeIterator inside the loop, and the method returns as soon
            // as it has no next entry.
            Iterator iterator = tracker.observers.iterator();
            while (true) {
                collection.SafeIterator entries = (collection.SafeIterator) iterator;
                if (!entries.hasNext()) {
                    return;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                invalidation.TableObserver key = (invalidation.TableObserver) entry.getKey();
                invalidation.ObserverWrapper value = (invalidation.ObserverWrapper) entry.getValue();
                key.getClass();
                // Each local observer's wrapper gets the changed tables; remote ones are skipped.
                if (!key.isRemote()) {
                    value.notifyByTableNames(copy);
                }
            }
        }
    }

    /**
     * Decides on worker.B, while holding worker.A, between completing worker.C directly and
     * handing it innerFuture.
     */
    private final void propagateFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        futures.PendingFuture innerFuture = (futures.PendingFuture) argument;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        synchronized (worker.A) {
            // When B is set, innerFuture is ignored and C is completed at once with a new
            // WorkOutcome; otherwise C receives innerFuture through setFuture.
            if (worker.B) {
                settable.SettableResult future = worker.C;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                int flags = workdefaults.WorkerDefaults.DEFAULT_VALUE;
                future.setValue(new outcomes.WorkOutcome());
            } else {
                worker.C.setFuture(innerFuture);
            }
        }
    }

    /**
     * Installs the provided value at most once and then passes it to the handler that was waiting
     * for it.
     */
    private final void provideDependency() {
        components.OptionalProvider holder = (components.OptionalProvider) this.target;
        inject.ValueProvider value = (inject.ValueProvider) argument;
        // A delegate other than EMPTY_PROVIDER means provide() already ran, so a second call
        // throws IllegalStateException before anything changes.
        if (holder.delegate != components.OptionalProvider.EMPTY_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.ProvisionHandler pending;
        // The handler is swapped out and the delegate swapped in under the holder's monitor. The
        // handler is then called after the block, outside the lock.
        synchronized (holder) {
            pending = holder.handler;
            holder.handler = null;
            holder.delegate = value;
        }
        pending.onProvided(value);
    }

    /**
     * Before the collector's values set exists, the provider is kept in providers. Afterwards it
     * is resolved at once with get() and its value is added.
     */
    private final void addPending() {
        SetCollector collector = (SetCollector) this.target;
        inject.ValueProvider item = (inject.ValueProvider) argument;
        synchronized (collector) {
            if (collector.values == null) {
                collector.providers.add(item);
            } else {
                collector.values.add(item.get());
            }
        }
    }

    /**
     * Converts a RolloutsState into cache entries and, when the cache reports a change, hands a
     * snapshot to a background notifier.
     */
    private final void dispatchRolloutsState() {
        p5_2 owner = (p5_2) this.target;
        RolloutsState rolloutsState = (RolloutsState) argument;
        owner.getClass();
        Intrinsics.checkNotNullParameter(rolloutsState, "rolloutsState");
        RolloutsHandler store = (RolloutsHandler) owner.p;
        Iterable assignments = rolloutsState.assignments;
        Intrinsics.checkNotNullExpressionValue(assignments, "rolloutsState.rolloutAssignments");
        ArrayList list = new ArrayList<>(collections.IterableUtils.sizeOrDefault(assignments));
        for (RolloutAssignmentBase base : (Iterable<RolloutAssignmentBase>) assignments) {
            RolloutAssignment assignment = (RolloutAssignment) base;
            String rolloutId = assignment.rolloutId;
            String parameterKey = assignment.parameterKey;
            String parameterValue = assignment.parameterValue;
            String variantId = assignment.variantId;
            long templateVersion = assignment.templateVersion;
            p5_2 config = rolloutstore.RolloutDefaults.CONFIG;
            // Values longer than 256 characters are cut to their first 256. A 300-character value
            // keeps indices 0 to 255, while a value of exactly 256 passes unchanged.
            String truncated = parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue;
            list.add(new rolloutstore.RolloutEntry(rolloutId, parameterKey, truncated, variantId, templateVersion));
        }
        rolloutstore.RolloutCache cache;
        cache = (rolloutstore.RolloutCache) store.cache;
        // update and snapshot are taken together under the cache's monitor. Only the notifier runs
        // on the background executor, and nothing is submitted when update returns false.
        synchronized (cache) {
            if (((rolloutstore.RolloutCache) store.cache).update(list)) {
                List snapshot = ((rolloutstore.RolloutCache) store.cache).snapshot();
                ((BackgroundExecutor) store.executor).submit(new rolloutstore.RolloutNotifier(store, 0, snapshot));
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts target and argument to its own types and then returns or throws; no case
        // falls through to the next.
        int kind = this.kind;
        // Boxed zero, reused as the value for several camera options in kind 25.
        Integer zero = 0;
        // Declared outside the switch but used only by kind 25. It stays null unless that branch
        // finds a bound camera.
        CameraControl rangeInfo = null;
        switch (kind) {
            // Runs when a surface request terminates. The fields are cleared only if that request
            // is still the current one, because a newer request may already have replaced it.
            case 0:
                {
                    TextureViewImpl impl = (TextureViewImpl) this.target;
                    SurfaceRequest request = (SurfaceRequest) argument;
                    SurfaceRequest current = impl.surfaceRequest;
                    if (current != null && current == request) {
                        impl.surfaceRequest = null;
                        impl.surfaceFuture = null;
                    }
                    // The release callback, by contrast, is invoked and dropped whenever one is
                    // set, whichever request terminated.
                    release.SurfaceReleaser releaseCallback = impl.releaseCallback;
                    if (releaseCallback != null) {
                        releaseCallback.release();
                        impl.releaseCallback = null;
                    }
                    return;
                }
            // Forwards a loaded typeface to its receiver.
            case 2:
                ((TypefaceReceiver) this.target).onTypeface((Typeface) argument);
                return;
            // Marks the fragment transition as complete.
            case 3:
                {
                    RestoreCoroutine transitionInfo = (TransitionInfo) this.target;
                    FragmentOperation operation = (FragmentOperation) argument;
                    Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                    Intrinsics.checkNotNullParameter(operation, "$operation");
                    transitionInfo.complete();
                    if (Log.isLoggable("FragmentManager", 2)) {
                        operation.toString();
                    }
                    return;
                }
            // Rethrows a fragment strict-mode violation on the thread running this Runnable, so it
            // surfaces there as an exception.
            case 5:
                {
                    strictmode.FragmentViolation violation = (strictmode.FragmentViolation) argument;
                    strictmode.ViolationPolicy policy = strictmode.StrictModeSettings.DEFAULT_POLICY;
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    throw violation;
                }
            // Offers the runnable to owner.d and then calls owner.a(). A rejected offer throws
            // IllegalStateException instead, and a() is not reached.
            case 6:
                {
                    androidx.lifecycle.h_2 owner = (androidx.lifecycle.h_2) this.target;
                    Runnable runnable = (Runnable) argument;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(runnable, "$runnable");
                    if (!owner.d.offer(runnable)) {
                        throw new IllegalStateException("cannot enqueue any more runnables".toString());
                    }
                    owner.a();
                    return;
                }
            // Schedules a ContextTask on the main looper after a random delay. SDK 28 and up get a
            // handler from AsyncHandlers.create; older versions get a plain Handler.
            case 7:
                {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                    Context context = (Context) argument;
                    initializer.getClass();
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? compat.AsyncHandlers.create(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the task runs 5000
                    // to 5999 ms later; a draw of 250 gives 5250 ms.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new support.ContextTask(context, 1), nextInt + 5000);
                    return;
                }
            case 8:
                notifyObservers();
                return;
            // Runs one queued command for a SerialExecutor. scheduleNext sits in finally so the
            // next task is started even if this command throws; without it the queue would stop
            // advancing.
            case 9:
                {
                    Runnable command = (Runnable) this.target;
                    SerialExecutor owner = (SerialExecutor) argument;
                    Intrinsics.checkNotNullParameter(command, "$command");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    try {
                        command.run();
                    } finally {
                        owner.scheduleNext();
                    }
                    return;
                }
            // Propagates cancellation. If the activity's result future holds a CancelledMarker,
            // the given future is cancelled with interruption allowed.
            case 10:
                {
                    BaseActivity owner = (BaseActivity) this.target;
                    Future future = (futures.PendingFuture) argument;
                    if (owner.resultFuture.value instanceof settable.CancelledMarker) {
                        future.cancel(true);
                    }
                    return;
                }
            case 11:
                {
                    scheduling.WorkTracker owner = (scheduling.WorkTracker) this.target;
                    workflow.WorkToken token = (workflow.WorkToken) argument;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(token, "$token");
                    ((WorkLauncher) owner.launcher).stopWork(token, 3);
                    return;
                }
            // Delivers the tracker's currentState to each listener in list order. The field is
            // read for each listener, not captured once.
            case 12:
                {
                    List listeners = (List) this.target;
                    trackers.ConstraintTracker owner = (trackers.ConstraintTracker) argument;
                    Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    for (constraints.ConstraintListener listener : (List<constraints.ConstraintListener>) listeners) {
                        listener.onConstraintChanged(owner.currentState);
                    }
                    return;
                }
            // Starts the worker and chains its future into the result only when the owner's result
            // future is not already cancelled. Otherwise the result is cancelled and startWork is
            // never called.
            case 13:
                {
                    workers.WorkRunner owner = (workers.WorkRunner) this.target;
                    settable.SettableResult future = (settable.SettableResult) argument;
                    if (!(owner.resultFuture.value instanceof settable.CancelledMarker)) {
                        future.setFuture(owner.worker.startWork());
                    } else {
                        future.cancel(true);
                    }
                    return;
                }
            case 14:
                propagateFuture();
                return;
            // Ends the job with jobFinished(params, false), which tells the JobScheduler that no
            // reschedule is needed.
            case 15:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) argument;
                    int retry = JobInfoSchedulerService.n;
                    service.jobFinished(params, false);
                    return;
                }
            case 16:
                provideDependency();
                return;
            case 17:
                addPending();
                return;
            // Applies the config's thread priority and, when present, its StrictMode thread policy
            // to the current thread, so both are in effect for the whole run of the task.
            case 19:
                {
                    threads.ThreadConfig config = (threads.ThreadConfig) this.target;
                    Runnable runnable = (Runnable) argument;
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            // Runs the callable and completes the store's pending future with its result, or with
            // the Exception it threw.
            case 20:
                {
                    Callable callable = (Callable) this.target;
                    FolderStore store = (FolderStore) argument;
                    try {
                        Object result = callable.call();
                        completion.SettableFutureBase future = (threads.TaskFuture) store.pendingFuture;
                        int flags = threads.TaskFuture.STATE;
                        future.set(result);
                    } catch (Exception ex) {
                        completion.SettableFutureBase future = (threads.TaskFuture) store.pendingFuture;
                        int flags = threads.TaskFuture.STATE;
                        future.setException(ex);
                    }
                    return;
                }
            // Forces an upload of pending events at HIGHEST priority, then counts down the latch
            // so a waiting thread can continue. An SQLException from the upload is swallowed and
            // the latch is still released.
            case 21:
                {
                    transport.EventFlusher owner = (transport.EventFlusher) this.target;
                    CountDownLatch latch = (CountDownLatch) argument;
                    owner.getClass();
                    try {
                        transportruntime.EventTransport transportImpl = owner.transport;
                        priorities.EventPriority priority = priorities.EventPriority.HIGHEST;
                        if (transportImpl instanceof transportruntime.EventTransport) {
                            transportruntime.EventContext event = transportImpl.context.withPriority(priority);
                            transportruntime.EventRuntime.getInstance().uploader.upload(event, 1);
                        } else if (Log.isLoggable(cameracore.LifecycleScopes.tagFor("ForcedSender"), 5)) {
                            String.format("Expected instance of `TransportImpl`, got `%s`.", transportImpl);
                        }
                    } catch (SQLException ex) {}
                    latch.countDown();
                    return;
                }
            case 22:
                {
                    c1_2 owner = (c1_2) this.target;
                    Intent intent = (Intent) argument;
                    owner.getClass();
                    c1_2.a(intent);
                    return;
                }
            // Completes the callback with the fetched value or with the Exception that fetch
            // threw, so the callback settles either way.
            case 23:
                {
                    tokens.TokenSource owner = (tokens.TokenSource) this.target;
                    tasks.TaskCompletion callback = (tasks.TaskCompletion) argument;
                    owner.getClass();
                    try {
                        callback.setResult(owner.fetch());
                    } catch (Exception ex) {
                        callback.setException(ex);
                    }
                    return;
                }
            case 24:
                dispatchRolloutsState();
                return;
            // Builds and binds CameraActivity's use cases once the provider future is ready: a
            // stream shown in previewView, an image capture and, when object detection is
            // supported, frame analysis.
            case 25:
                {
                    CameraActivity activity = (CameraActivity) this.target;
                    Future cameraProviderFuture = (futures.PendingFuture) argument;
                    int noFlags = CameraActivity.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    CameraBinding binding = activity.binding;
                    // binding must already be set. When it is null, Intrinsics.throwUninitializedPropertyAccessException is called and the
                    // branch ends in throw null, so nothing below runs.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // getDisplay is null while the view is not attached to a window, and rotation
                    // then defaults to 0.
                    Display display = binding.previewView.getDisplay();
                    int rotation;
                    if (display != null) {
                        rotation = display.getRotation();
                    } else {
                        rotation = 0;
                    }
                    // get() blocks until the provider is available. A failure is only printed,
                    // which leaves cameraBinder at its previous value, possibly null.
                    try {
                        activity.cameraBinder = (lifecycle.CameraProviderHandle) cameraProviderFuture.get();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } catch (Error err) {
                        err.printStackTrace();
                    }
                    // The previewView stream gets format 0 and the display rotation for both its
                    // target and display rotation keys, and its config is validated before
                    // construction.
                    cameracore.ConfigBuilder builder = new cameracore.ConfigBuilder(1);
                    cameraconfig.ConfigKey formatKey = cameraconfig.ImageOutputOptions.FORMAT_OPTION;
                    builder.options.put(formatKey, zero);
                    cameraconfig.ConfigKey rotationKey = cameraconfig.ImageOutputOptions.ROTATION_OPTION;
                    Integer rotationValue = rotation;
                    MutableOptions config = builder.options;
                    config.put(rotationKey, rotationValue);
                    config.put(cameraconfig.ImageOutputOptions.DISPLAY_ROTATION_OPTION, rotation);
                    SurfaceConfig imageConfig = new SurfaceConfig(OptionsBundle.from(builder.options));
                    ConfigValidator.validate(imageConfig);
                    HardwareCodecType imageCapture = new HardwareCodecType(imageConfig);
                    imageCapture.mode = HardwareCodecType.DEFAULT_MODE;
                    activity.zoomState = imageCapture;
                    CameraBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    imageCapture.setSurfaceProvider(binding2.previewView.getSurfaceProvider());
                    VariantHolder holder = new VariantHolder(9);
                    ((MutableOptions) holder.target).put(CaptureOptions.CAPTURE_MODE_OPTION, zero);
                    ((MutableOptions) holder.target).put(formatKey, zero);
                    ((MutableOptions) holder.target).put(rotationKey, rotation);
                    // The capture config is stored on the activity and also kept locally for the
                    // use-case group below.
                    ImageCapture captureConfig = activity.imageCapture = holder.buildCaptureConfig();
                    // Created fresh on every bind and shared with the CameraImageAnalyzer below.
                    BooleanHolder busy = new BooleanHolder();
                    lifecycle.CameraProviderHandle provider = activity.cameraBinder;
                    if (provider != null) {
                        // All previous use cases are unbound before rebinding, so a retry after
                        // failure starts from an empty binding.
                        provider.unbindAll();
                    }
                    // Lens facing 1 is tried first. If the provider is missing, or filter throws
                    // IllegalArgumentException against the available cameras, the selector is
                    // rebuilt with lens facing 0.
                    VariantHolder selectorHolder = new VariantHolder(8);
                    selectorHolder.setLensFacing(1);
                    cameracore.LensSelector selector = selectorHolder.buildSelector();
                    lifecycle.CameraProviderHandle cameraProvider = activity.cameraBinder;
                    Exception failure;
                    // The labelled blocks route control: break attempt skips the fallback
                    // selector, and break bind jumps straight to the failure handling after the
                    // try.
                    bind: {
                        attempt: {
                            if (cameraProvider != null) {
                                try {
                                    selector.filter(cameraProvider.repository.cameras.availableCameras());
                                    break attempt;
                                } catch (IllegalArgumentException ex) {}
                            }
                            VariantHolder fallbackHolder = new VariantHolder(8);
                            fallbackHolder.setLensFacing(0);
                            selector = fallbackHolder.buildSelector();
                            try {} catch (Exception ex) {
                                failure = ex;
                                break bind;
                            }
                        }
                        try {
                            if (activity.zoomState != null) {
                                UseCaseGroupBuilder useCases = new UseCaseGroupBuilder();
                                HardwareCodecType capture = activity.zoomState;
                                Intrinsics.checkNotNull(capture);
                                useCases.entries.add(capture);
                                useCases.entries.add(captureConfig);
                                QuickScanApp app = QuickScanApp.instance;
                                // Frame analysis is added only when AppConfigManager reports
                                // object detection support; otherwise the group holds just the two
                                // earlier use cases.
                                if (appconfig.AppConfigManager.getInstance().objectDetectionSupported) {
                                    CompositeLogger.logger.info("bindCameraUseCases: imageAnalysis.Builder for edge detection");
                                    analysis.AnalysisBuilder analysisBuilder = new analysis.AnalysisBuilder(1);
                                    cameraconfig.ConfigKey analysisKey = cameraconfig.ImageOutputOptions.FORMAT_OPTION;
                                    analysisBuilder.options.put(analysisKey, zero);
                                    analysisBuilder.options.put(AnalysisConfig.MODE_OPTION, 2);
                                    analysisBuilder.options.put(AnalysisConfig.QUEUE_OPTION, zero);
                                    analysisBuilder.options.put(cameraconfig.ImageOutputOptions.ROTATION_OPTION, rotation);
                                    AnalysisConfig analysisConfig = new AnalysisConfig(OptionsBundle.from(analysisBuilder.options));
                                    ConfigValidator.validate(analysisConfig);
                                    cameracore.FrameAnalysis analyzer = new cameracore.FrameAnalysis(analysisConfig);
                                    ExecutorService service = activity.cameraExecutor;
                                    wrappers.AnalyzerWrapper analyzerWrapper = new wrappers.AnalyzerWrapper(new CameraImageAnalyzer(activity, busy));
                                    // The analyzer is set under the analyzer's lock. notifyActive
                                    // is called only when no analyzer was set before, so replacing
                                    // an existing analyzer does not notify again.
                                    synchronized (analyzer.lock) {
                                        analyzer.processor.setAnalyzer(service, new cameracore.AnalyzerAdapter(analyzerWrapper));
                                        if (analyzer.currentAnalyzer == null) {
                                            analyzer.notifyActive();
                                        }
                                        analyzer.currentAnalyzer = analyzerWrapper;
                                    }
                                    useCases.entries.add(analyzer);
                                } else {
                                    CompositeLogger.logger.info("Object detection not supported. Continuing preview");
                                }
                                Logger2 logger = CompositeLogger.logger;
                                logger.info("Binding to lifecycle");
                                lifecycle.CameraProviderHandle bindProvider = activity.cameraBinder;
                                lifecycle.BoundCamera bound;
                                if (bindProvider != null) {
                                    ArrayList useCaseList = useCases.entries;
                                    // bindToLifecycle needs at least one use case, and here the
                                    // group always holds the preview and capture entries.
                                    Preconditions.checkArgument(!useCaseList.isEmpty(), "UseCase must not be empty.");
                                    ArrayList effects = useCases.effects;
                                    Iterator iterator = effects.iterator();
                                    if (iterator.hasNext()) {
                                        android.support.v4.media.session.a_2.J(iterator.next());
                                        throw null;
                                    }
                                    // Ties the use cases to the activity's lifecycle with the
                                    // chosen selector. With no provider, the controller becomes
                                    // null.
                                    bound = bindProvider.bindToLifecycle(activity, selector, (androidx.camera.core.UseCase[]) useCaseList.toArray(new androidx.camera.core.UseCase[0]));
                                } else {
                                    bound = null;
                                }
                                activity.cameraController = bound;
                                logger.info("Camera bind successful");
                                // Readiness is copied from the camera state. A missing controller
                                // or state makes checkNotNull throw, which is caught here and
                                // leaves cameraReady unchanged.
                                try {
                                    lifecycle.BoundCamera controller = activity.cameraController;
                                    Boolean ready;
                                    CameraInfo state;
                                    if (controller != null && (state = controller.cameraAdapter.stateInfo) != null) {
                                        ready = state.isReady();
                                    } else {
                                        ready = null;
                                    }
                                    Intrinsics.checkNotNull(ready);
                                    activity.cameraReady = ready;
                                } catch (Exception ex) {
                                    ex.getMessage();
                                    ex.printStackTrace();
                                }
                                // Pinch gestures on previewView go through a ScaleGestureDetector
                                // driven by AnnotationStateHandler. A failure here is printed and
                                // does not abort binding.
                                try {
                                    AnnotationStateHandler gestureListener = new AnnotationStateHandler(activity, 1);
                                    ScaleGestureDetector detector = new ScaleGestureDetector(activity, gestureListener);
                                    CameraBinding binding3 = activity.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    binding3.previewView.setOnTouchListener(new gestures.DetectorTouchListener(1, detector));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                lifecycle.BoundCamera controller2 = activity.cameraController;
                                CameraInfo zoomInfo;
                                if (controller2 != null) {
                                    zoomInfo = controller2.cameraAdapter.stateInfo;
                                } else {
                                    zoomInfo = null;
                                }
                                // Unlike the readiness step, a missing controller here makes
                                // checkNotNull throw into the outer catch, which logs the failure
                                // and schedules a retry.
                                Intrinsics.checkNotNull(zoomInfo);
                                lifecycle.BoundCamera controller3 = activity.cameraController;
                                if (controller3 != null) {
                                    rangeInfo = controller3.cameraAdapter.controlInfo;
                                }
                                Intrinsics.checkNotNull(rangeInfo);
                                activity.setupZoomGesture(zoomInfo, rangeInfo);
                            }
                            return;
                        } catch (Exception ex) {
                            failure = ex;
                        }
                    }
                    // Failure path: logs under the activity tag, shows a retry message, and posts
                    // CameraRunnable with 1 on the main handler after 1500 ms.
                    CompositeLogger.logger.exception(activity.logTag, "bindCamera", failure);
                    activity.showErrorSnackbar(activity.getString(R.string.something_went_wrong_try_again));
                    activity.mainHandler.postDelayed(new CameraRunnable(activity, 1), 1500L);
                    return;
                }
            // Handles a failed capture. Capture state is reset before the snackbar is shown, and
            // the error is logged with the exception text.
            case 26:
                {
                    CameraActivity activity = (CameraActivity) this.target;
                    ImageCaptureException exception = (ImageCaptureException) argument;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "$exception");
                    int noFlags = CameraActivity.NO_FLAGS;
                    activity.resetCaptureState();
                    activity.showErrorSnackbar(activity.getString(R.string.message_capture_again));
                    Logger2 logger = CompositeLogger.logger;
                    String message = "takeSimplePicture: onError: " + exception + " ";
                    Logger2.error(activity.logTag, message);
                    return;
                }
            case 27:
                ResultActivity.handleDetectedBitmap((Bitmap) this.target, (ResultActivity) argument);
                return;
            // Handles every kind without its own case, including 1, 4 and 18. It prints the
            // exception, shows a going-back message, and after 2000 ms posts ResultActionRunnable
            // with 4 on the activity's main handler.
            default:
                {
                    Throwable error = (Exception) this.target;
                    ResultActivity activity = (ResultActivity) argument;
                    boolean firstRun = ResultActivity.isFirstRun;
                    Intrinsics.checkNotNullParameter(error, "$e");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    error.printStackTrace();
                    activity.showErrorSnackbar(activity.getString(R.string.take_picture_going_back));
                    activity.mainHandler.postDelayed(new ResultActionRunnable(activity, 4), 2000L);
                    return;
                }
        }
    }
}
