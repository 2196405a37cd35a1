/*
 * Lazily builds one PreferenceDataStore for each instance the first time it is read as a property
 * of a Context, then caches it. The first read happens under a lock. It asks produceMigrations for
 * a migration list from the application context and wraps that list in a single DataMigration. It
 * then chooses the corruption handler, or a DefaultTransformer when none was given. A FileProducer
 * backed by a kind-0 DispatchTask resolves the file path from this object's name, and all of these
 * go into a DataStoreCore. The volatile store field is shared across threads, and later reads
 * return it without taking the lock.
 */
package datastore2;

import datastore.DataMigration;

import datastore.DataStoreCore;

import datastore.Transformer;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import handler.CorruptionHandler;

import androidx.datastore.preferences.core.PreferenceDataStore;

import preferences.FileProducer;

import common.CollectionUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

import transform.DefaultTransformer;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreProperty {
    public final CorruptionHandler corruptionHandler;
    public final String name;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built store once it has
     * been assigned.
     */
    public volatile PreferenceDataStore store;
    /**
     * Private monitor used only during creation, so that only one store is built even when several
     * threads read at once.
     */
    public final Object lock;

    /**
     * Only name is null-checked here. A null corruptionHandler is allowed and is replaced by a
     * DefaultTransformer, while produceMigrations and the scope are first used inside getValue.
     */
    public DataStoreProperty(String name, CorruptionHandler corruptionHandler, Function1 produceMigrations, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = coroutineScope;
        this.lock = new Object();
    }

    // Creates the store on first access, guarded by double-checked locking
    public final PreferenceDataStore getValue(Object obj, KProperty propertyMeta) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(propertyMeta, "property");
        PreferenceDataStore dataStoreImpl = this.store;
        if (dataStoreImpl == null) {
            synchronized (this.lock) {
                // Checked again inside the lock, because another thread may have built the store
                // between the unlocked check and acquiring the monitor.
                if (this.store == null) {
                    Context applicationContext = context.getApplicationContext();
                    Transformer transformer = this.corruptionHandler;
                    Function1 bitmapSource = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // The result is cast to List, so a producer that returns anything else throws
                    // ClassCastException here and leaves store null.
                    List list = (List) bitmapSource.invoke(applicationContext);
                    CoroutineScope coroutineScope = this.scope;
                    // The path is not computed here; it is deferred to a kind-0 DispatchTask that
                    // reads this object's name.
                    FileProducer fileProducer = new FileProducer(new DispatchTask(applicationContext, 0, this), 0);
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    if (transformer == null) {
                        transformer = new DefaultTransformer();
                    }
                    DataStoreCore core = new DataStoreCore(fileProducer, CollectionUtils.singletonList(new DataMigration(list, null)), transformer, coroutineScope);
                    this.store = new PreferenceDataStore(core);
                }
                // Re-read from the field because the local copy is still null for a thread that
                // reached this point through the slow path.
                dataStoreImpl = this.store;
                Intrinsics.checkNotNull(dataStoreImpl);
            }
        }
        return dataStoreImpl;
    }
}
