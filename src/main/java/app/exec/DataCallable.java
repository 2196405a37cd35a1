/*
 * Packs many small jobs into one Callable, and the integer kind chooses what call() does with the
 * target and spare objects given at construction. Kinds 10 to 12 go through loadRows, which reads
 * crop or folder rows or inserts crops. Kinds 6 and 8 build a Task in prepareTask, and kinds 0, 5
 * and 7 go through runSafely. The other kinds are handled inline in call(): a foreground job,
 * consent and user-property lookups, an app instance id, a vision detection run, and by default a
 * single folder insert. Callers must pair each kind with the target and spare types its branch
 * casts to, or a ClassCastException follows.
 */
package app.exec;

import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.p5_2;

import session.FileNameFilter;
import session.SessionController;
import session.TaskRunner;

import app.mlkit.logging.Tasks;
import app.mlkit.logging.NoopTrace;
import app.mlkit.logging.TraceEvent;
import app.mlkit.logging.TraceConfig;

import measurement.MeasurementService;
import measurement.AppMeasurementImpl;
import measurement.AdStorageSettings;
import measurement.ConsentBundle;
import measurement.ConsentType;
import measurement.ConsentStatus;
import measurement.UserProperties;
import measurement.UserPropertyValue;
import measurement.AppInstanceInfo;
import measurement.ConsentResult;
import measurement.SettingsStore;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.core.os.OperationCanceledException;

import app.docdb.CropDao;
import app.docdb.FolderDao;

import com.google.android.gms.tasks.Task;
import tasks.TaskSource;

import query.SqlQuery;

import com.ralvalin.quick_scan.data.local.CropEntity;
import com.ralvalin.quick_scan.data.local.FolderEntity;


import settings.DataCollectionHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.ImportConfig;
import storage.ImportStore;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import support.ResultCallback;
import app.bridge.ValueBridge;
import app.bridge.DaoHolder;

import app.vision.MobileVisionBase;

import background.ForegroundTask;

import detection.DetectionResult;

import errors.OperationException;

import input.ImageInput;

public final class DataCallable implements Callable {
    /**
     * Selects the branch in call() and in the helper methods; it is final, so an instance does the
     * same job every time it is called.
     */
    public final int kind;

    /**
     * target is the object the branch works on; spare carries the second input, such as a query,
     * entity list, Runnable, flag or app info.
     */
    public final Object target;
    public Object spare;

    /**
     * Builds a kind 9 job, where call() runs the vision base's detector over the image; note the
     * image goes in target and the vision base in spare.
     */
    public DataCallable(MobileVisionBase mobileVisionBase, ImageInput imageInput) {
        this.kind = 9;
        this.spare = mobileVisionBase;
        this.target = imageInput;
    }

    /**
     * Serves kinds 10, 11 and 12 from call(): kind 10 maps crop rows, kind 11 inserts the crop
     * list held in spare, and any other kind maps folder rows, with target cast to CropDao or
     * FolderDao to match.
     */
    public final AbstractList loadRows() {
        switch (this.kind) {
            case 10: {
                Cursor cursor = com.bumptech.glide.c_2.l(((CropDao) this.target).database, (RoomSQLiteQuery) this.spare);
                try {
                    // Column positions are looked up once by name before the loop, so each row is
                    // then read by index.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int fileNameIndex = CursorUtil.getColumnIndex(cursor, "file_name");
                    int topLeftXIndex = CursorUtil.getColumnIndex(cursor, "topLeftX");
                    int topLeftYIndex = CursorUtil.getColumnIndex(cursor, "topLeftY");
                    int topRightXIndex = CursorUtil.getColumnIndex(cursor, "topRightX");
                    int topRightYIndex = CursorUtil.getColumnIndex(cursor, "topRightY");
                    int bottomLeftXIndex = CursorUtil.getColumnIndex(cursor, "bottomLeftX");
                    int bottomLeftYIndex = CursorUtil.getColumnIndex(cursor, "bottomLeftY");
                    int bottomRightXIndex = CursorUtil.getColumnIndex(cursor, "bottomRightX");
                    int bottomRightYIndex = CursorUtil.getColumnIndex(cursor, "bottomRightY");
                    int filterIndexIndex = CursorUtil.getColumnIndex(cursor, "filterIndex");
                    int docIdIndex = CursorUtil.getColumnIndex(cursor, "f_docId");
                    int orientationIndex = CursorUtil.getColumnIndex(cursor, "orientation");
                    // The result list is presized to the cursor's row count.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CropEntity cropEntity = new CropEntity();
                        // Only id, file_name and f_docId are null-checked and can become null; the
                        // corner coordinates, filterIndex and orientation are read straight into
                        // primitives.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        cropEntity.id = id;
                        cropEntity.fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                        cropEntity.topLeftX = cursor.getFloat(topLeftXIndex);
                        cropEntity.topLeftY = cursor.getFloat(topLeftYIndex);
                        cropEntity.topRightX = cursor.getFloat(topRightXIndex);
                        cropEntity.topRightY = cursor.getFloat(topRightYIndex);
                        cropEntity.bottomLeftX = cursor.getFloat(bottomLeftXIndex);
                        cropEntity.bottomLeftY = cursor.getFloat(bottomLeftYIndex);
                        cropEntity.bottomRightX = cursor.getFloat(bottomRightXIndex);
                        cropEntity.bottomRightY = cursor.getFloat(bottomRightYIndex);
                        cropEntity.filterIndex = cursor.getInt(filterIndexIndex);
                        cropEntity.docId = cursor.isNull(docIdIndex) ? null : Long.valueOf(cursor.getLong(docIdIndex));
                        cropEntity.orientation = cursor.getInt(orientationIndex);
                        arrayList.add(cropEntity);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query run in finally, so both happen
                    // even if a row fails to map; the RoomSQLiteQuery in spare must not be reused
                    // after this call.
                    cursor.close();
                    ((RoomSQLiteQuery) this.spare).release();
                }
            }
            case 11: {
                RoomDatabase roomDatabase = ((CropDao) this.target).database;
                // All crops go in under one transaction: it commits only if insertAll returns and
                // setTransactionSuccessful runs, otherwise endTransaction rolls every row back.
                roomDatabase.beginTransaction();
                try {
                    AbstractList inserted = (AbstractList) ((CropDao) this.target).insertAdapter.insertAll((List) this.spare);
                    ((CropDao) this.target).database.setTransactionSuccessful();
                    return inserted;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                Cursor cursor2 = com.bumptech.glide.c_2.l(((FolderDao) this.target).database, (RoomSQLiteQuery) this.spare);
                try {
                    // Every folder column, including the passcode lock flag, is null-checked, so a
                    // missing value becomes null rather than zero.
                    int folderIdIndex = CursorUtil.getColumnIndex(cursor2, "f_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor2, "f_name");
                    int pathIndex = CursorUtil.getColumnIndex(cursor2, "f_path");
                    int dateCreateIndex = CursorUtil.getColumnIndex(cursor2, "f_dateCreate");
                    int passcodeLockIndex = CursorUtil.getColumnIndex(cursor2, "isPasscodeLock");
                    int passcodeIndex = CursorUtil.getColumnIndex(cursor2, "passcode");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        FolderEntity folderEntity = new FolderEntity();
                        Long folderId = cursor2.isNull(folderIdIndex) ? null : Long.valueOf(cursor2.getLong(folderIdIndex));
                        folderEntity.id = folderId;
                        String name = cursor2.isNull(nameIndex) ? null : cursor2.getString(nameIndex);
                        folderEntity.name = name;
                        String path = cursor2.isNull(pathIndex) ? null : cursor2.getString(pathIndex);
                        folderEntity.path = path;
                        Long dateCreate = cursor2.isNull(dateCreateIndex) ? null : Long.valueOf(cursor2.getLong(dateCreateIndex));
                        folderEntity.dateCreate = dateCreate;
                        Integer passcodeLock = cursor2.isNull(passcodeLockIndex) ? null : Integer.valueOf(cursor2.getInt(passcodeLockIndex));
                        folderEntity.isPasscodeLock = passcodeLock;
                        String passcode = cursor2.isNull(passcodeIndex) ? null : cursor2.getString(passcodeIndex);
                        folderEntity.passcode = passcode;
                        arrayList2.add(folderEntity);
                    }
                    return arrayList2;
                } finally {
                    // As with crops, the query is released here even when mapping fails.
                    cursor2.close();
                    ((RoomSQLiteQuery) this.spare).release();
                }
            }
        }
    }

    /**
     * General constructor: the caller picks kind and must supply target and spare of the types
     * that kind's branch casts to.
     */
    public DataCallable(Object target, int kind, Object spare) {
        this.kind = kind;
        this.target = target;
        this.spare = spare;
    }

    /**
     * Serves kinds 6 and 8: kind 6 reads spare as a Boolean and either resumes work after data
     * collection is enabled or clears stored session files, while any other kind hands the
     * TaskRunner and SqlQuery to TaskRunner.runTask.
     */
    public final Task prepareTask() {
        Task task;
        switch (this.kind) {
            case 6:
                // True: completes the data collection task, then chains a ResultCallback onto the
                // primary task using the session controller's executor and returns the chained
                // task.
                if (((Boolean) this.spare).booleanValue()) {
                    boolean granted = ((Boolean) this.spare).booleanValue();
                    ValueBridge valueBridge = (ValueBridge) this.target;
                    DataCollectionHolder dataCollectionHolder = ((SessionController) valueBridge.secondary).dataCollection;
                    if (granted) {
                        ((TaskSource) dataCollectionHolder.collectionTask).complete(null);
                        Executor executor = (Executor) ((SessionController) valueBridge.secondary).executor.instance;
                        task = ((Task) valueBridge.primary).onSuccessTask(executor, new ResultCallback(this, 20, executor));
                    } else {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                } else {
                    // False: deletes report files that pass the session filter, then empties the
                    // cache, images and temp directories, and only after that completes taskFlag
                    // and returns an already finished task holding null.
                    ValueBridge valueBridge2 = (ValueBridge) this.target;
                    SessionController sessionController = (SessionController) valueBridge2.secondary;
                    FileNameFilter filter = SessionController.sessionFilter;
                    for (File file : (List<File>) ImportConfig.listFiles(((File) sessionController.reportDir.owner).listFiles(filter))) {
                        file.delete();
                    }
                    ImportConfig importConfig = ((ImportStore) ((SessionController) valueBridge2.secondary).store.owner).config;
                    ImportStore.deleteAll(ImportConfig.listFiles(((File) importConfig.dirCache).listFiles()));
                    ImportStore.deleteAll(ImportConfig.listFiles(((File) importConfig.dirImages).listFiles()));
                    ImportStore.deleteAll(ImportConfig.listFiles(((File) importConfig.dirTemp).listFiles()));
                    ((SessionController) valueBridge2.secondary).taskFlag.complete(null);
                    task = Tasks.forResult(null);
                }
                break;
            default:
                task = TaskRunner.runTask((TaskRunner) this.target, (SqlQuery) this.spare);
                break;
        }
        return task;
    }

    /**
     * Builds a kind 1 job; spare stays null because that branch reads only target.
     */
    public DataCallable(ForegroundTask foregroundTask) {
        this.kind = 1;
        this.target = foregroundTask;
    }

    /**
     * Kinds 0 and 5 run the Runnable in spare; every other kind, which from call() means kind 7,
     * records the flag named by spare as false on the SessionController in target.
     */
    public final void runSafely() {
        switch (this.kind) {
            case 0:
                ((Runnable) this.spare).run();
                break;
            case 5:
                ((Runnable) this.spare).run();
                break;
            default:
                SessionController.recordFlag((SessionController) this.target, (String) this.spare, Boolean.FALSE);
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws OperationException {
        switch (this.kind) {
            case 0:
                runSafely();
                return null;
            case 1:
                // Kind 1: marks the task running, lowers this thread to priority 10 (larger values
                // mean lower priority on Android), then executes the work.
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                foregroundTask.running.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    try {
                        ForegroundTask foregroundTask2 = (ForegroundTask) this.target;
                        try {
                            foregroundTask2.work.execute();
                        } catch (OperationCanceledException e) {
                            // A cancellation exception is swallowed only when the cancelled flag
                            // was already set; an unexpected one is rethrown.
                            if (!foregroundTask2.cancelled.get()) {
                                throw e;
                            }
                        }
                        // Reached only when the work ends normally; it flushes this thread's
                        // pending Binder commands.
                        Binder.flushPendingCommands();
                    } catch (Throwable failure) {
                        ((ForegroundTask) this.target).cancelled.set(true);
                        // By here any failure, including a rethrown cancellation, has set
                        // cancelled to true, and the original throwable propagates.
                        throw failure;
                    }
                } finally {
                    // postResult(null) sits in finally, so a null result is posted whether the
                    // work succeeded, was cancelled or threw.
                    foregroundTask.postResult(null);
                }
                return null;
            case 2: {
                // Kind 2: builds a consent bundle for the app in spare; an app the settings store
                // does not know yields a ConsentBundle wrapping null rather than an empty bundle.
                MeasurementService measurementService = (MeasurementService) this.target;
                measurementService.appMeasurement.checkInitialized();
                String appId = ((AppInstanceInfo) this.spare).appId;
                AppMeasurementImpl appMeasurementImpl = measurementService.appMeasurement;
                appMeasurementImpl.scheduler().checkOnWorkerThread();
                appMeasurementImpl.verifyState();
                j8_2.a();
                SettingsStore settingsStore = appMeasurementImpl.settings;
                AppMeasurementImpl.requireInitialized(settingsStore);
                if (settingsStore.findApp(appId) == null) {
                    return new ConsentBundle(null);
                }
                Bundle bundle = new Bundle();
                ConsentStatus consentStatus = appMeasurementImpl.getConsent(appId);
                Bundle statusBundle = new Bundle();
                // Only consent types with a non-null value are written, as "granted" or "denied"
                // under the type's name; unset types are left out.
                Iterator iterator = consentStatus.map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Boolean value = (Boolean) entry.getValue();
                    if (value != null) {
                        statusBundle.putString(((ConsentType) entry.getKey()).name, value.booleanValue() ? "granted" : "denied");
                    }
                }
                bundle.putAll(statusBundle);
                ConsentResult consentResult = appMeasurementImpl.buildConsentResult(appId, appMeasurementImpl.lookupSetting(appId), consentStatus, new p5_2(2));
                Bundle resultBundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) consentResult.statuses.entrySet()) {
                    Boolean value = (Boolean) entry.getValue();
                    if (value != null) {
                        resultBundle.putString(((ConsentType) entry.getKey()).name, value.booleanValue() ? "granted" : "denied");
                    }
                }
                // is_dma_region is stored as the string "true" or "false" and omitted when
                // unknown.
                Boolean isDmaRegion = consentResult.isDmaRegion;
                if (isDmaRegion != null) {
                    resultBundle.putString("is_dma_region", isDmaRegion.toString());
                }
                String cpsDisplayStr = consentResult.cpsDisplayStr;
                if (cpsDisplayStr != null) {
                    resultBundle.putString("cps_display_str", cpsDisplayStr);
                }
                // This second putAll overwrites keys already copied from the stored consent, so
                // the computed result wins for types present in both.
                bundle.putAll(resultBundle);
                AdStorageSettings adStorageSettings = appMeasurementImpl.adStorage;
                AppMeasurementImpl.requireInitialized(adStorageSettings);
                // ad_personalization stays denied whenever an ad storage override exists. Without
                // one, a stored _npa user property decides: _npa of 1L gives denied and 0L gives
                // granted. With no _npa, the stored AD_PERSONALIZATION consent decides.
                String adPersonalization = "denied";
                if (!adStorageSettings.hasOverride(appId)) {
                    UserProperties userProperties = appMeasurementImpl.userProperties;
                    AppMeasurementImpl.requireInitialized(userProperties);
                    UserPropertyValue npa = userProperties.getUserProperty(appId, "_npa");
                    if (npa != null) {
                        if (!npa.value.equals(1L)) {
                            adPersonalization = "granted";
                        }
                    } else if (settingsStore.isGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                        adPersonalization = "granted";
                    }
                }
                bundle.putString("ad_personalization", adPersonalization);
                return new ConsentBundle(bundle);
            }
            case 3:
                // Kind 3: returns the user properties stored for the app id string in spare.
                MeasurementService measurementService2 = (MeasurementService) this.target;
                measurementService2.appMeasurement.checkInitialized();
                UserProperties userProperties = measurementService2.appMeasurement.userProperties;
                AppMeasurementImpl.requireInitialized(userProperties);
                return userProperties.loadProperties((String) this.spare);
            case 4:
                // Kind 4: returns the app instance id only if analytics storage is granted both by
                // the stored consent and by the consent settings carried in spare; if either
                // denies it, a warning is logged and null is returned.
                AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) this.target;
                String instanceAppId = ((AppInstanceInfo) this.spare).appId;
                com.bumptech.glide.d_2.m(instanceAppId);
                ConsentStatus appConsent = appMeasurementImpl2.getConsent(instanceAppId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                if (appConsent.isGranted(consentType) && ConsentStatus.fromSettings(100, ((AppInstanceInfo) this.spare).consentSettings).isGranted(consentType)) {
                    return appMeasurementImpl2.lookupApp((AppInstanceInfo) this.spare).getAppInstanceId();
                }
                appMeasurementImpl2.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 5:
                runSafely();
                return null;
            case 6:
                return prepareTask();
            case 7:
                runSafely();
                return null;
            case 8:
                return prepareTask();
            case 9:
                // Kind 9: runs the detector on the image inside a trace event that is closed on
                // both the success and failure paths.
                MobileVisionBase mobileVisionBase = (MobileVisionBase) this.spare;
                ImageInput imageInput = (ImageInput) this.target;
                // Reading these statics makes sure the trace classes are initialized.
                HashMap registry = TraceEvent.REGISTRY;
                int traceMode = TraceConfig.mode;
                TraceEvent traceEvent;
                if (!Boolean.parseBoolean("")) {
                    traceEvent = NoopTrace.INSTANCE;
                } else {
                    HashMap traceRegistry = TraceEvent.REGISTRY;
                    // The trace event for this name is created on first use and reused from the
                    // shared registry afterwards.
                    if (traceRegistry.get("detectorTaskWithResource#run") == null) {
                        traceRegistry.put("detectorTaskWithResource#run", new TraceEvent("detectorTaskWithResource#run"));
                    }
                    traceEvent = (TraceEvent) traceRegistry.get("detectorTaskWithResource#run");
                }
                traceEvent.start();
                DetectionResult detectionResult;
                try {
                    detectionResult = mobileVisionBase.detector.process(imageInput);
                } catch (Throwable failure) {
                    try {
                        traceEvent.close();
                    } catch (Throwable closeFailure) {
                        try {
                            // If closing the trace also fails, that error is attached to the
                            // original as suppressed through reflection, and a failure of the
                            // reflection itself is ignored, so the detector's own exception is
                            // what propagates.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(failure, closeFailure);
                        } catch (Exception unused) {
                        }
                    }
                    throw failure;
                }
                // On success the trace is closed before returning; a failure while closing
                // propagates in place of the result.
                traceEvent.close();
                return detectionResult;
            case 10:
                return loadRows();
            case 11:
                return loadRows();
            case 12:
                return loadRows();
            default:
                // Default kind: inserts the single FolderEntity in spare inside a transaction and
                // returns the new row id as a Long.
                RoomDatabase roomDatabase = ((FolderDao) this.target).database;
                roomDatabase.beginTransaction();
                try {
                    DaoHolder inserter = ((FolderDao) this.target).insertAdapter;
                    FolderEntity folderEntity = (FolderEntity) this.spare;
                    // The statement is released in finally, so it goes back to the insert adapter
                    // even if binding or the insert throws.
                    SupportSQLiteStatement statement = inserter.acquire();
                    long rowId;
                    try {
                        inserter.bind(statement, folderEntity);
                        rowId = statement.executeInsert();
                    } finally {
                        inserter.release(statement);
                    }
                    ((FolderDao) this.target).database.setTransactionSuccessful();
                    // Returning after setTransactionSuccessful lets the outer endTransaction
                    // commit; an exception before that point skips it, and the insert is rolled
                    // back.
                    return Long.valueOf(rowId);
                } finally {
                    roomDatabase.endTransaction();
                }
        }
    }
}
