/*
 * Serves many unrelated callback interfaces from one class. The constructor stores an integer kind
 * and a target object, and each interface method either switches on kind or assumes a single case,
 * then casts target to the type that case needs. attachCompleter wires CallbackToFutureAdapter
 * completers into camera pipeline objects. apply, resolve, onReady and compute cover an HTTP
 * upload, record encoding, registration-result parsing, database work and job scheduling. The
 * other methods handle permission results, popup dismissal and billing updates. Each kind must be
 * paired with a target of the matching type, or the cast throws ClassCastException.
 */
package app.camera;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.p5_2;
import com.ralvalin.quick_scan.R;

import app.mlkit.logging.ContextBinder;
import app.mlkit.logging.TaskResults;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher
        implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver,
        mapping.Transform,
        handlers.Handler,
        guard.GuardedBlock,
        callbacks.Callback,
        deferred.ReadyHandler,
        tasks.ResultResolver,
        tasks.Mapper,
        transforms.PayloadTransformer,
        results.ActivityResultListener {

    /**
     * Picks the branch each switching method runs. A value not listed in a switch falls to its
     * default case, which casts target to the default type.
     */
    public final int kind;
    /**
     * Receiver for the chosen case, fixed at construction; its runtime type must match the cast in
     * the branch that kind selects.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The string each case returns becomes the adapter's debug tag for the future; the real result
     * arrives later through the completer.
     */
    @Override
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                CameraControlHub controlHub = (CameraControlHub) this.target;
                // getClass() dereferences the hub, so a null target fails here with
                // NullPointerException before any work is queued.
                controlHub.getClass();
                // The update is posted to the hub's executor rather than run inline, and the
                // completer travels with the runnable so that task can finish the future.
                controlHub.executor.execute(new common.DispatchRunnable(controlHub, 2, completer));
                return "updateSessionConfigAsync";

            case 1:
                AeCaptureStage aeCaptureStage = (AeCaptureStage) this.target;
                MeteringControl meteringControl = aeCaptureStage.camera.meteringControl;
                // The trigger can only be sent while metering is active. Otherwise the completer
                // is failed at once and no request is built.
                if (meteringControl.active) {
                    capture.RequestBuilder requestBuilder = new capture.RequestBuilder();
                    requestBuilder.templateType = meteringControl.template;
                    requestBuilder.useRepeating = true;
                    common.OptionsBuilder optionsBuilder = new common.OptionsBuilder(4);
                    // The option is set to 1 on the AE precapture trigger key and submitted as a
                    // single repeating request using the metering control's template.
                    optionsBuilder.setOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    requestBuilder.addOptions(optionsBuilder.build());
                    // FilterType kind 1 receives this completer, so the future resolves from the
                    // capture callback rather than from this method.
                    requestBuilder.addCallback(new FilterType(completer, 1));
                    meteringControl.cameraControl.submitRequests(Collections.singletonList(requestBuilder.build()));
                } else {
                    MessageFormatter.failCompleter("Camera is not active.", completer);
                }
                // Set on both branches, including when the camera is inactive, so cancel's reset
                // of this flag is the matching cleanup.
                aeCaptureStage.camera2Control.aeTriggered = true;
                return "AePreCapture";

            case 2:
                ZslRequest zslRequest = (ZslRequest) this.target;
                // Only stores the completer; the ZslRequest completes it later when the awaited 3A
                // result shows up.
                zslRequest.completer = completer;
                return "waitFor3AResult";

            case 3:
                ((ZslSession) this.target).camera.torchControl.enableTorch(completer, true);
                return "TorchOn";

            case 5:
                pipeline.RequestStartWaiter startWaiter = (pipeline.RequestStartWaiter) this.target;
                startWaiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + startWaiter + "]";

            case 6:
                concurrent.PendingResult pendingResult = (concurrent.PendingResult) this.target;
                // Links the target future to this completer through the direct executor. The tag
                // names it non-cancellation-propagating, with false passed as the first argument.
                futures.FutureUtils.propagate(false, pendingResult, completer, executors.ExecutorHolder.direct());
                return "nonCancellationPropagating[" + pendingResult + "]";

            case 7:
                processing.SettableResult settableResult = (processing.SettableResult) this.target;
                settableResult.completer = completer;
                return "SettableFuture hashCode: " + settableResult.hashCode();

            // Every kind not listed above, 4 included, lands here and is treated as a SurfaceSink
            // whose close completer is stored for later.
            default:
                ((processing.SurfaceSink) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Takes a map from permission name to a granted Boolean. The listener's callback is invoked
     * with TRUE when the map is empty, when every value is true, or when checkPermissions later
     * passes. Otherwise a rationale dialog or a settings dialog is shown and the callback is not
     * invoked here.
     */
    @Override
    public final void onPermissionsResult(Object obj) {
        Listener listener = (Listener) this.target;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNull(map);
        boolean allGranted = true;
        // An empty map skips all checks and reaches the final callback as if everything were
        // granted.
        if (!map.isEmpty()) {
            Set<Map.Entry> entrySet = map.entrySet();
            if (!entrySet.isEmpty()) {
                // Stops at the first false value; a null value would throw when unboxed.
                for (Map.Entry entry : entrySet) {
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (!allGranted) {
                Set<String> keySet = map.keySet();
                // Every key in the map is checked below, granted ones included, not just the
                // denied ones.
                String[] permissions = (String[]) keySet.toArray(new String[keySet.size()]);
                int length = permissions.length;
                int index = 0;
                boolean showRationale = false;
                Object activity;
                // Ends at the first permission whose rationale flag is false, so showRationale
                // stays true only if every key asks for a rationale. Example: keys CAMERA then
                // POST_NOTIFICATIONS on SDK 30: the second key forces false and the loop stops.
                while (true) {
                    activity = listener.activity;
                    if (index >= length) {
                        break;
                    }
                    String permission = permissions[index];
                    int helperFlags = compat.ActivityHelper.flags;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // POST_NOTIFICATIONS below SDK 33 always counts as no rationale. Other
                    // permissions use the helper for the running SDK, and below SDK 23 they count
                    // as no rationale.
                    if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                        if (sdkInt >= 32) {
                            showRationale = compat.Api32Helper.shouldShowRationale((app.listeners.BaseActivity) activity, permission);
                        } else if (sdkInt == 31) {
                            showRationale = compat.Api31Helper.shouldShowRationale((app.listeners.BaseActivity) activity, permission);
                        } else if (sdkInt >= 23) {
                            showRationale = compat.Api23Helper.shouldShowRationale((app.listeners.BaseActivity) activity, permission);
                        } else {
                            showRationale = false;
                        }
                    } else {
                        showRationale = false;
                    }
                    if (!showRationale) {
                        break;
                    }
                    index++;
                }
                // Rationale case: a non-cancelable dialog whose only button, OK, is wired to
                // PermissionDialogListener kind 0.
                if (showRationale) {
                    dialogs.MaterialDialogBuilder dialogBuilder = new dialogs.MaterialDialogBuilder((app.listeners.BaseActivity) activity, R.style.MaterialAlertDialog);
                    dialogBuilder.setTitle(dialogBuilder.getContext().getString(R.string.app_name));
                    ((common.DialogParams) dialogBuilder.params).iconId = R.drawable.app_logo;
                    String message = (String) listener.message;
                    // message, permissions and callback are lateinit-style fields; each throws
                    // UninitializedPropertyAccessException if read before being set.
                    if (message == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setCancelable(false);
                    String okText = dialogBuilder.getContext().getString(R.string.ok);
                    ui.PermissionDialogListener okListener = new ui.PermissionDialogListener(0, listener);
                    common.DialogParams params = (common.DialogParams) dialogBuilder.params;
                    params.positiveText = okText;
                    params.positiveListener = okListener;
                    dialogBuilder.create().show();
                    return;
                }
                String[] requiredPermissions = (String[]) listener.permissions;
                if (requiredPermissions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissions");
                    throw null;
                }
                // No rationale is offered and the required permissions are still missing, so the
                // user is sent toward settings instead.
                if (!listener.checkPermissions(requiredPermissions)) {
                    // forNotifications selects the notification-specific text; otherwise the
                    // general rationale string is used.
                    String string = listener.forNotifications ? ((app.listeners.BaseActivity) activity).getString(R.string.notification_rational_message) : ((app.listeners.BaseActivity) activity).getString(R.string.rational_message);
                    Intrinsics.checkNotNull(string);
                    Dialog currentDialog = app.utils.AppUtils.dialog;
                    // Any loading dialog is dismissed first so it does not sit over the settings
                    // prompt.
                    app.utils.AppUtils.dismissLoading((app.listeners.BaseActivity) activity);
                    dialogs.MaterialDialogBuilder settingsBuilder = new dialogs.MaterialDialogBuilder((app.listeners.BaseActivity) activity, R.style.MaterialAlertDialog);
                    settingsBuilder.setTitle(settingsBuilder.getContext().getString(R.string.app_name));
                    ((common.DialogParams) settingsBuilder.params).iconId = R.drawable.app_logo;
                    settingsBuilder.setMessage(string);
                    settingsBuilder.setCancelable(false);
                    String settingsText = settingsBuilder.getContext().getString(R.string.settings);
                    ui.PermissionDialogListener settingsListener = new ui.PermissionDialogListener(1, listener);
                    common.DialogParams settingsParams = (common.DialogParams) settingsBuilder.params;
                    settingsParams.positiveText = settingsText;
                    settingsParams.positiveListener = settingsListener;
                    // Settings uses listener kind 1 and Cancel kind 2, and the dialog cannot be
                    // dismissed without pressing one of them.
                    settingsBuilder.setNegativeButton(settingsBuilder.getContext().getString(R.string.label_cancel), new ui.PermissionDialogListener(2, listener));
                    settingsBuilder.create().show();
                    return;
                }
                // Reached when no rationale is due but checkPermissions still reports the required
                // set as granted.
                Object callback = listener.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                ((kotlin.jvm.functions.Function1) callback).invoke(Boolean.TRUE);
                return;
            }
        }
        // Reached when the map is empty or every value is true.
        Object grantedCallback = listener.callback;
        if (grantedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        ((kotlin.jvm.functions.Function1) grantedCallback).invoke(Boolean.TRUE);
    }

    /**
     * Each branch maps its input to an output; any throwable, checked IOExceptions included, is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            int kind = this.kind;
            Object receiver = this.target;
            switch (kind) {
                case 10:
                    core.ImageCaptureSession cameraXSession = (core.ImageCaptureSession) obj;
                    Context context = (Context) receiver;
                    provider.CameraProviderHolder providerHolder = provider.CameraProviderHolder.instance;
                    // Stores the session on the shared provider holder, binds the context, and
                    // returns that same singleton, so later calls replace its session.
                    providerHolder.session = cameraXSession;
                    ContextBinder.bind(context);
                    return providerHolder;

                case 12:
                    upload.UploadBackend backend = (upload.UploadBackend) receiver;
                    upload.UploadRequest request = (upload.UploadRequest) obj;
                    // getClass() forces a NullPointerException early if the backend is null.
                    backend.getClass();
                    URL url = request.url;
                    if (Log.isLoggable(core.LifecycleScopes.tag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", new Object[]{url});
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's readTimeout.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // status check below and are returned with their Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    // The body is sent gzip-compressed as JSON, matching the GZIPOutputStream used
                    // when writing it.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is added only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream closes before the raw
                    // connection stream.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException connectFailure) {
                        core.LifecycleScopes.tag("CctTransportBackend");
                        return new upload.UploadResponse(500, null, 0L);
                    } catch (encoding.EncoderException | IOException encodeFailure) {
                        core.LifecycleScopes.tag("CctTransportBackend");
                        return new upload.UploadResponse(400, null, 0L);
                    }
                    // Reading the status happens outside the try above, so an IOException here
                    // propagates to the caller through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = responseCode;
                    if (Log.isLoggable(core.LifecycleScopes.tag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", new Object[]{statusCode});
                    }
                    core.LifecycleScopes.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    core.LifecycleScopes.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 302 with Location set yields a response holding 302 and that URL;
                    // a missing header makes new URL throw.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new upload.UploadResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status other than 200, such as 404 or 503, is returned with no
                    // redirect and a wait of 0.
                    if (responseCode != 200) {
                        return new upload.UploadResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // A 200 response carries the waitMillis parsed from the body.
                        long waitMillis = responses.ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                        return new upload.UploadResponse(responseCode, null, waitMillis);
                    }

                // Every kind other than 10 and 12 encodes a SessionRecord to text and returns its
                // bytes in the TextCharsets.utf8 charset.
                default:
                    sessions.SessionLogger sessionLogger = (sessions.SessionLogger) receiver;
                    sessions.SessionRecord sessionRecord = (sessions.SessionRecord) obj;
                    sessionLogger.getClass();
                    return sessions.SessionEventCodec.encoder.encode(sessionRecord).getBytes(text.TextCharsets.utf8);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives a deferred value once it is available; kind 21 swaps an event store, and any other
     * kind registers a listener.
     */
    @Override
    public final void onReady(deferred.ValueSource valueSource) {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 21:
                app.storage.SwitchingEventStore eventStore = (app.storage.SwitchingEventStore) receiver;
                eventStore.getClass();
                app.storage.EventStore eventStore2 = (app.storage.EventStore) valueSource.get();
                // The store obtained from valueSource is placed in delegate, so later calls
                // through the switching store reach it.
                eventStore.delegate.set(eventStore2);
                return;

            default:
                p5_2 measurementListener = (p5_2) receiver;
                holders.ListenerRegistry listenerRegistry = ((registry.RegistryComponent) (components.ComponentHandle) valueSource.get()).state().listenerRegistry;
                ((Set) listenerRegistry.listeners).add(measurementListener);
                tasks.ResultTask task = ((app.cache.CacheClient) listenerRegistry.source).load();
                task.addOnCompleteListener((Executor) listenerRegistry.executor, new processing.MultiCallback(10, listenerRegistry, task, measurementListener));
                return;
        }
    }

    /**
     * Runs one unit of storage or scheduling work, mostly inside database transactions, and
     * returns its result or null.
     */
    @Override
    public final Object compute() {
        int kind = this.kind;
        Object receiver = target;
        switch (kind) {
            case 13:
                persistence.EventDatabase eventDatabase = (persistence.EventDatabase) (persistence.EventRecords) receiver;
                // The cutoff is the current clock time minus the configured TTL. Example: a clock
                // at 1,000,000 ms with a TTL of 600,000 ms gives 400,000, which DatabaseFunction
                // kind 1 receives inside a transaction.
                long cutoff = ((clocks.TimeSource) eventDatabase.clock).millis() - eventDatabase.config.ttlMillis;
                return ((Integer) eventDatabase.runInTransaction(new DatabaseFunction(1, cutoff, eventDatabase))).intValue();

            case 14:
                persistence.EventDatabase store = (persistence.EventDatabase) ((scheduling.UploadCoordinator) receiver).store;
                store.getClass();
                // Runs StoreOperation kind 0 in a transaction; this kind returns no result.
                store.runInTransaction(new persistence.StoreOperation(store, 0));
                return null;

            case 15:
                persistence.EventDatabase metricsDatabase = (persistence.EventDatabase) (persistence.MetricsRecords) receiver;
                metricsDatabase.getClass();
                int metricsDefault = metrics.HealthMetrics.defaultValue;
                holders.ResultCollector collector = new holders.ResultCollector(6);
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = metricsDatabase.getDatabase();
                db.beginTransaction();
                metrics.HealthMetrics healthMetrics;
                // Success is marked only after the cursor has been read. endTransaction in finally
                // closes the transaction either way, so a failure while reading ends it unmarked.
                try {
                    // MultiCallback kind 8 gets the map and the collector and builds the
                    // HealthMetrics from the log_source, reason and events_dropped_count columns.
                    healthMetrics = (metrics.HealthMetrics) persistence.EventDatabase.readCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new processing.MultiCallback(8, metricsDatabase, hashMap, collector));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return healthMetrics;

            default:
                scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) receiver;
                persistence.EventDatabase pending = (persistence.EventDatabase) initializer.store;
                pending.getClass();
                // The send contexts are read inside a transaction, then each one is handed to the
                // scheduler with 1 and false; an empty result schedules nothing.
                for (contexts.SendContext sendContext : (Iterable<contexts.SendContext>) pending.runInTransaction(new SwitchFunction(15))) {
                    ((scheduling.JobScheduling) initializer.scheduler).schedule(sendContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public final void onDismiss() {
        popup.PopupWindowHost host = (popup.PopupWindowHost) this.target;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Dismisses the popup host held as target.
        host.dismiss();
    }

    /**
     * A success code of 0 with a non-empty purchase list publishes the list. Any other outcome,
     * including 0 with an empty list, logs the code and sends an error event.
     */
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, ArrayList arrayList) {
        app.billing.BillingHelper billingHelper = (app.billing.BillingHelper) this.target;
        Intrinsics.checkNotNullParameter(billingHelper, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0 && !arrayList.isEmpty()) {
            billingHelper.purchasesMutable.update(arrayList);
            return;
        }
        int responseCode = billingResult.responseCode;
        kotlinx.coroutines.channels.Channel eventChannel = billingHelper.eventChannel;
        Context context = billingHelper.application;
        String tag = billingHelper.tag;
        // Code 12 selects the slow-internet message; every other failing code gets the generic
        // billing error text.
        if (responseCode == 12) {
            Object logger2 = logging.CompositeLogger.logger;
            logging.Logger2.log(tag, "loadAllSKUs(): billing " + responseCode);
            String string = context.getString(R.string.billing_failed_slow_internet);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // offer does not suspend, so the event is only enqueued if the channel can take it at
            // once.
            eventChannel.offer(new ui.insets.ErrorEvent(string));
            return;
        }
        Object logger22 = logging.CompositeLogger.logger;
        logging.Logger2.log(tag, "loadAllSKUs(): billing " + responseCode);
        String string2 = context.getString(R.string.something_went_wrong_billing);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        eventChannel.offer(new ui.insets.ErrorEvent(string2));
    }

    /**
     * Kind 23 reports whether the task succeeded and, if so, tries to delete the result file. Kind
     * 24 releases a latch. The default reads a registration result bundle.
     */
    @Override
    public final Object resolve(tasks.ResultTask resultTask) throws IOException {
        try {
            int kind = this.kind;
            Object receiver = this.target;
            switch (kind) {
                case 23:
                    ((registration.ImportConfig) receiver).getClass();
                    boolean succeeded = false;
                    if (resultTask.isSuccessful()) {
                        files.FileEntry fileEntry = (files.FileEntry) resultTask.getResult();
                        String name = fileEntry.name;
                        File file = fileEntry.file;
                        if (file.delete()) {
                            file.getPath();
                        } else {
                            file.getPath();
                        }
                        succeeded = true;
                    } else {
                        resultTask.getException();
                    }
                    // True only when the task succeeded; the outcome of the delete call does not
                    // change it.
                    return Boolean.valueOf(succeeded);

                case 24:
                    CountDownLatch countDownLatch = (CountDownLatch) receiver;
                    ExecutorService executorService = files.BackgroundExecutors.executor;
                    // The latch is counted down whatever the task's outcome, so a waiter is
                    // released on failure as well as success.
                    countDownLatch.countDown();
                    return null;

                default:
                    ((registration.ImportConfig) receiver).getClass();
                    tasks.CompletableTask task = (tasks.CompletableTask) resultTask;
                    Object result;
                    // The task's state is read under its lock so complete, canceled, exception and
                    // result are seen together.
                    synchronized (task.lock) {
                        com.bumptech.glide.d_2.o("Task is not yet complete", task.complete);
                        if (task.canceled) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        // An IOException stored in the task is rethrown as is; any other stored
                        // exception is wrapped in TaskFailureException.
                        if (IOException.class.isInstance(task.exception)) {
                            throw ((Throwable) IOException.class.cast(task.exception));
                        }
                        Exception exc = task.exception;
                        if (exc != null) {
                            throw new tasks.TaskFailureException(exc);
                        }
                        result = task.result;
                    }
                    BaseBundle bundle = (Bundle) result;
                    // A missing bundle is reported as SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The keys are tried in order: registration_id, then unregistered, then error.
                    // The first non-null one ends the lookup.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            // An error of "RST" becomes INSTANCE_ID_RESET; any other error text is
                            // thrown as the IOException message.
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string2 != null) {
                                throw new IOException(string2);
                            }
                            bundle.toString();
                            Throwable stackTrace = new Throwable();
                            // The bundle has none of the three keys, so this is treated the same
                            // as a missing bundle.
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a task already completed with the target's cached value, whatever input is passed.
     */
    @Override
    public final tasks.CompletableTask createTask(Object obj) {
        app.cache.CachedValue cachedValue = (app.cache.CachedValue) this.target;
        app.cache.CacheInput cacheInput = (app.cache.CacheInput) obj;
        int[] slots = app.cache.CacheTables.slots;
        return TaskResults.completed(cachedValue);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unchanged. Callers write throw sneakyThrow(...) only for the compiler, since this method
        // never returns.
        throw (T) thrown;
    }
}
