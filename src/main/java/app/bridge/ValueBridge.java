/*
 * Bundles many unrelated helpers behind two untyped slots, primary and secondary. The constructor
 * used decides what the slots hold and records it in the kind code. Each method casts the slots to
 * the types it needs, so calling a method on an instance built for another purpose fails with a
 * ClassCastException. The helpers write values as JSON through a Gson JsonWriter, read and insert
 * Room preference rows, hash cache keys to hex behind an LRU cache, look up settings through a
 * ContentResolver with generation-guarded caches, run a Retrofit call, register listeners and post
 * messages to a Handler. getFlagValue picks its lookup path from kind, and getOrComputeValue falls
 * back to digestToHex on a cache miss.
 */
package app.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.lifecycle.k0_2;

import listeners.ListenerRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import database.SqlDatabase;

import app.http.TaskRequest;

import com.google.android.gms.internal.auth.f_2;
import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p4_2;

import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;

import app.mlkit.logging.ScopeProvider;

import androidx.core.util.Preconditions;
import androidx.work.impl.model.Preference;

import collection.CollectionUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import net.ErrorReporter;
import retrofit2.Response;

import construct.ConstructorPool;
import construct.ErrorListener;

import app.camera.Listener;
import app.camera.Runner;

import futures.ResultCallback;

import tasks.Mapper;
import com.google.android.gms.tasks.Task;

import cache.HexUtils;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.MultiClassKey;

import androidx.core.util.Pools.Pool;

import digest.DigestHolder;

import key.CacheKey;

import message.MessageEvent;
import message.MessageHandler;


import dispatch.Dispatcher;

import androidx.collection.ArrayMap;

import factories.ValueCache;

import com.google.api.client.json.gson.GsonFactory;

import com.google.gson.stream.JsonWriter;

import com.google.api.client.json.JsonString;

import messaging.MessengerCompat;

import ranges.Range;

import session.SessionController;

import app.exec.DataCallable;

import executors.ExecutorHolder;

import app.util.CommonUtils;

import observer.ContentChangeObserver;

public final class ValueBridge implements ResultCallback, Mapper, ErrorListener {
    // selects which of the behaviours below this instance serves
    public final int kind;
    /**
     * What this holds depends on the constructor: for example the JsonWriter for kind 18, the
     * RoomDatabase for the Room constructor, the LruCache for kind 10, or the Callback used by
     * dispatchRequest.
     */
    public Object primary;
    public Object secondary;

    /**
     * Wraps a remote binder in whichever messenger type its interface descriptor names. Exactly
     * one of primary or secondary is set and the other stays null, so code using this instance has
     * to test which slot is non-null.
     */
    public ValueBridge(IBinder token) throws RemoteException {
        this.kind = 13;
        // getInterfaceDescriptor can itself throw RemoteException when the remote process has
        // gone.
        String desc = token.getInterfaceDescriptor();
        if (ScopeProvider.matches(desc, "android.os.IMessenger")) {
            this.primary = new Messenger(token);
        } else if (ScopeProvider.matches(desc, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(token);
        } else {
            String str = "Invalid interface descriptor: ".concat(String.valueOf(desc));
            throw new RemoteException();
        }
    }
    /**
     * Looks up the setting named by secondary through the content resolver of the context held in
     * primary's field p, consulting the static cache on f_2 first. Only kind 14 reaches this
     * method, through getFlagValue.
     */
    private String queryGservicesValue() {
        m_2 authContextHolder = (m_2) this.primary;
        String str = (String) this.secondary;
        ContentResolver contentResolver = ((Context) authContextHolder.p).getContentResolver();
        Object obj;
        String str2;
        // All the cache state is static, so the whole check-and-reset runs under the f_2 class
        // lock. The first call creates the map and registers a content observer on the settings
        // URI. Later calls clear every cache and start a new generation object when the flag in d
        // was set.
        synchronized (f_2.class) {
            if (f_2.e == null) {
                f_2.d.set(false);
                f_2.e = new HashMap<>();
                f_2.j = new Object();
                contentResolver.registerContentObserver(f_2.a, true, new com.google.android.gms.internal.auth.e_2());
            } else if (f_2.d.getAndSet(false)) {
                f_2.e.clear();
                f_2.f.clear();
                f_2.g.clear();
                f_2.h.clear();
                f_2.i.clear();
                f_2.j = new Object();
            }
            // The generation object is read under the lock and is handed to f_2.a together with
            // the queried value after the lock is released.
            obj = f_2.j;
            boolean containsKey = f_2.e.containsKey(str);
            str2 = null;
            // A cached key returns at once, including a cached null, so a key already known to be
            // absent is not queried again.
            if (containsKey) {
                String str3 = (String) f_2.e.get(str);
                return str3 != null ? str3 : null;
            }
            if (f_2.k.length != 0) {
            }
        }
        // The query runs outside the lock and passes the key as the only selection argument. The
        // value is read from column 1 of the first row.
        Cursor query = contentResolver.query(f_2.a, (String[]) null, (String) null, new String[]{str}, (String) null);
        // A null cursor returns null without passing anything to f_2.a, so the next call queries
        // again.
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null && string.equals((Object) null)) {
                        string = null;
                    }
                    f_2.a(str, string, obj);
                    if (string != null) {
                        str2 = string;
                    }
                } else {
                    f_2.a(str, (String) null, obj);
                }
            } finally {
                // Closing in finally releases the cursor even if reading the row or f_2.a throws.
                query.close();
            }
        }
        return str2;
    }
    @Override
    public final void onError(Throwable error) {
    }

    /**
     * Kind 18: secondary keeps the factory and primary the writer that writeJsonValue emits into.
     */
    public ValueBridge(GsonFactory encoder, JsonWriter writer) {
        this.kind = 18;
        this.secondary = encoder;
        this.primary = writer;
    }
    /**
     * Registers a listener together with the executor it should run on. Adding the same listener
     * again replaces its record. Secondary must be a Map keyed by listener.
     */
    public final void addListener(Executor executor, Listener onSuccessListener) {
        synchronized (((Map) this.secondary)) {
            ListenerRecord previous = (ListenerRecord) ((Map) this.secondary).get(onSuccessListener);
            if (previous != null) {
                // The replaced record's active flag is cleared before the new record takes its
                // place.
                previous.active.set(false);
            }
            ListenerRecord record = new ListenerRecord(executor, onSuccessListener);
            ((Map) this.secondary).put(onSuccessListener, record);
            // The previous record (null for a first registration) and the new record are handed to
            // a Runner on the shared executor while the map lock is still held.
            ExecutorHolder.executor().execute(new Runner(5, this, previous, record));
        }
    }

    /**
     * Hashes a cache key and returns the digest as hex text, two characters per byte. Secondary is
     * a pool of DigestHolder objects; one is borrowed for the call and released in the finally
     * block even if hashing throws.
     */
    public final String digestToHex(CacheKey cacheKey) {
        Object pooled = ((Pool) this.secondary).acquire();
        com.bumptech.glide.c_2.b(pooled);
        DigestHolder digestHolder = (DigestHolder) pooled;
        String str;
        try {
            cacheKey.update(digestHolder.digest);
            byte[] digest = digestHolder.digest.digest();
            // HexUtils.buffer is one shared array, so the conversion is serialised on it. new
            // String(buffer) copies the whole array, so its length must be exactly twice the
            // digest length.
            char[] buffer = HexUtils.buffer;
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int offset = i * 2;
                    char[] hexDigits = HexUtils.hexDigits;
                    // Each byte becomes its high nibble and then its low nibble. A byte 0xAB gives
                    // index (0xAB & 255) >>> 4 = 10 and index 0xAB & 15 = 11 into hexDigits. The &
                    // 255 keeps a negative byte from sign-extending before the shift.
                    buffer[offset] = hexDigits[(value & 255) >>> 4];
                    buffer[offset + 1] = hexDigits[value & 15];
                }
                str = new String(buffer);
            }
        } finally {
            ((Pool) this.secondary).release(digestHolder);
        }
        return str;
    }

    /**
     * Reads long_value from the Preference row whose key matches, with primary as the
     * RoomDatabase. Returns null when no row exists or when the column is SQL NULL.
     */
    public final Long getLongPreference(String str) {
        SqlDatabase statement = SqlDatabase.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        ((RoomDatabase) this.primary).assertNotMainThread();
        Cursor query = com.bumptech.glide.c_2.l((RoomDatabase) this.primary, statement);
        try {
            return (query.moveToFirst() && !query.isNull(0)) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Returns the hex digest for a key from the LruCache in primary, computing it with digestToHex
     * on a miss. The lookup and the store take the lock separately, so hashing does not block
     * other threads. Two threads missing the same key may both hash it, which only stores the same
     * string twice.
     */
    public final String getOrComputeValue(CacheKey cacheKey) {
        String str;
        synchronized (((LruCache) this.primary)) {
            str = (String) ((LruCache) this.primary).get(cacheKey);
        }
        if (str == null) {
            str = digestToHex(cacheKey);
        }
        // The store also runs after a hit, putting the same entry back.
        synchronized (((LruCache) this.primary)) {
            ((LruCache) this.primary).put(cacheKey, str);
        }
        return str;
    }

    /**
     * Inserts a preference row through the adapter in secondary, inside a transaction on the
     * database in primary. If insert throws, endTransaction runs without setTransactionSuccessful
     * and the transaction is rolled back.
     */
    public final void insertEntity(Preference preference) {
        ((RoomDatabase) this.primary).assertNotMainThread();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.secondary).insert(preference);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Runs the Runnable held in primary; the delivered result is not used.
     */
    @Override
    public final void onResult(Object obj) {
        ((Runnable) this.primary).run();
    }

    /**
     * Builds the containers each kind needs: two hash maps for kind 9, an LruCache and a value
     * cache for kind 10, an atomic reference with an ArrayMap for kind 11, nothing for kind 12,
     * and a k0_2 with a hash map for any other kind.
     */
    public ValueBridge(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 10:
                // 1000 is the cache's maximum size. With the default size of one per entry, that
                // is 1000 keys for getOrComputeValue.
                this.primary = new LruCache(1000L);
                // No caller builds kind 10 (Glide's key digest pool); its digest factory was a kind
                // of the R8-merged app.libversion.VariantHolder, which stays out of the build.
                this.secondary = ValueCache.create(10, null);
                return;
            case 11:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                return;
            case 12:
                return;
            default:
                this.primary = new k0_2();
                this.secondary = new HashMap();
                return;
        }
    }

    /**
     * Runs the Retrofit call in secondary and reports the outcome to the callback in primary. A
     * failure of execute goes to onFailure. An exception thrown by onResponse is only reported and
     * printed, so onFailure is never called after onResponse for the same call.
     */
    public final void dispatchRequest(TaskRequest request) {
        Response response;
        try {
            // execute is synchronous and blocks the calling thread until the call completes.
            response = ((Call) this.secondary).execute();
        } catch (Throwable error) {
            ErrorReporter.report(error);
            reportFailure(error);
            return;
        }
        try {
            ((Callback) this.primary).onResponse((Call) this.secondary, response);
        } catch (Throwable error) {
            ErrorReporter.report(error);
            error.printStackTrace();
        }
    }

    /**
     * Passes the error to the callback's onFailure. Anything onFailure throws is reported and
     * printed rather than propagated.
     */
    public final void reportFailure(Throwable error) {
        try {
            ((Callback) this.primary).onFailure((Call) this.secondary, error);
        } catch (Throwable nested) {
            ErrorReporter.report(nested);
            nested.printStackTrace();
        }
    }

    /**
     * Posts the event to the Handler in secondary, so the work runs on that Handler's thread. Code
     * 0 carries the payload into a MessageHandler. Any other code goes to a Dispatcher as an int,
     * without the payload.
     */
    public final void handleMessage(MessageEvent message) {
        int i = message.what;
        if (i == 0) {
            Object libVersionRegistrar = this.primary;
            ((Handler) this.secondary).post(new MessageHandler(0, this, libVersionRegistrar, message.payload));
            return;
        }
        Object libVersionRegistrar2 = this.primary;
        ((Handler) this.secondary).post(new Dispatcher(this, libVersionRegistrar2, i, 5, 0));
    }

    /**
     * Stores a list in the ArrayMap in secondary, under a key built from the three classes. A
     * later call with the same three classes replaces the earlier list. The lock on the map guards
     * concurrent registration.
     */
    public final void registerEntries(Class cls, Class cls2, Class cls3, List list) {
        synchronized (((ArrayMap) this.secondary)) {
            ((ArrayMap) this.secondary).put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Writes one value into the JsonWriter in primary, recursing into arrays, iterables, maps and
     * objects. A null argument writes nothing at all, and map entries with null values are skipped
     * along with their names. Data null sentinels become JSON null, and with asString set numbers
     * are written as quoted text.
     */
    public final void writeJsonValue(Object obj, boolean asString) throws IOException {
        int i;
        boolean notFinite;
        Object next;
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (Data.isNull(obj)) {
                ((JsonWriter) this.primary).nullValue();
            } else if (obj instanceof String) {
                String str = (String) obj;
                ((JsonWriter) this.primary).value(str);
            } else {
                boolean finite = false;
                if (obj instanceof Number) {
                    // For example, a Long 42 with asString set writes the string "42" instead of
                    // the number 42.
                    if (asString) {
                        String text = obj.toString();
                        ((JsonWriter) this.primary).value(text);
                    } else {
                        if (obj instanceof BigDecimal) {
                            BigDecimal bigDecimal = (BigDecimal) obj;
                            ((JsonWriter) this.primary).value(bigDecimal);
                        } else if (obj instanceof java.math.BigInteger) {
                            java.math.BigInteger bigInteger = (java.math.BigInteger) obj;
                            ((JsonWriter) this.primary).value(bigInteger);
                        } else if (obj instanceof Long) {
                            long longValue = ((Long) obj).longValue();
                            ((JsonWriter) this.primary).value(longValue);
                        } else if (obj instanceof Float) {
                            float floatValue = ((Number) obj).floatValue();
                            // NaN or infinite floats fail the checkArgument before anything is
                            // written, since JSON has no literal for them.
                            if (!Float.isInfinite(floatValue) && !Float.isNaN(floatValue)) {
                                notFinite = false;
                            } else {
                                notFinite = true;
                            }
                            CommonUtils.checkArgument(!notFinite);
                            ((JsonWriter) this.primary).value(floatValue);
                        } else if ((obj instanceof Integer) || (obj instanceof Short) || (obj instanceof Byte)) {
                            int intValue = ((Number) obj).intValue();
                            ((JsonWriter) this.primary).value(intValue);
                        } else {
                            // Double and any other Number subclass reach this branch and are
                            // written through doubleValue, with the same finiteness check.
                            double doubleValue = ((Number) obj).doubleValue();
                            if (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue)) {
                                finite = true;
                            }
                            CommonUtils.checkArgument(finite);
                            ((JsonWriter) this.primary).value(doubleValue);
                        }
                    }
                } else if (obj instanceof Boolean) {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    ((JsonWriter) this.primary).value(booleanValue);
                } else if (obj instanceof DateTime) {
                    String stringValue = ((DateTime) obj).toStringRfc3339();
                    ((JsonWriter) this.primary).value(stringValue);
                } else if ((obj instanceof Iterable) || cls.isArray()) {
                    ((JsonWriter) this.primary).beginArray();
                    // CollectionUtils.toIterable lets arrays and iterables share one loop. Each
                    // element keeps the caller's asString flag.
                    for (Object element : CollectionUtils.toIterable(obj)) {
                        writeJsonValue(element, asString);
                    }
                    ((JsonWriter) this.primary).endArray();
                } else {
                    if (cls.isEnum()) {
                        // An enum is written as the name FieldInfo gives its constant, or as null
                        // when that name is null.
                        String name = FieldInfo.of((Enum) obj).getName();
                        if (name == null) {
                            ((JsonWriter) this.primary).nullValue();
                        } else {
                            ((JsonWriter) this.primary).value(name);
                        }
                    } else {
                        ((JsonWriter) this.primary).beginObject();
                        // plain maps carry the caller's flag; other objects are inspected field by field
                        if (!(obj instanceof Map) || (obj instanceof GenericData)) {
                            i = 0;
                        } else {
                            i = 1;
                        }
                        // For non-map objects the ClassInfo is fetched so that each field's
                        // annotations can be checked. It stays null for plain maps, where it is
                        // never read.
                        ClassInfo classInfo;
                        if (i != 0) {
                            classInfo = null;
                        } else {
                            classInfo = ClassInfo.of(cls, false);
                        }
                        // Data.mapOf presents the object or map as name-to-value entries. Keys are
                        // cast to String, so they must be Strings.
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) Data.mapOf(obj)).entrySet()) {
                            Object value = entry.getValue();
                            if (value != null) {
                                String fieldName = (String) entry.getKey();
                                if (i != 0) {
                                    next = Boolean.valueOf(asString);
                                } else {
                                    FieldInfo fieldInfo = classInfo.getFieldInfo(fieldName);
                                    Field field;
                                    if (fieldInfo == null) {
                                        field = null;
                                    } else {
                                        field = fieldInfo.getField();
                                    }
                                    // A field annotated with JsonString gets its numbers quoted: a
                                    // field id holding Long 7 writes "id":"7". Fields without the
                                    // annotation, and names with no matching field, are written
                                    // unquoted whatever flag the caller passed.
                                    if (field != null && field.getAnnotation(JsonString.class) != null) {
                                        next = Boolean.TRUE;
                                    } else {
                                        next = Boolean.FALSE;
                                    }
                                }
                                ((JsonWriter) this.primary).name(fieldName);
                                // next is compared by identity with Boolean.FALSE. This holds
                                // because both branches yield the shared Boolean.TRUE or
                                // Boolean.FALSE instances, either from valueOf or from the
                                // constants.
                                writeJsonValue(value, next != Boolean.FALSE);
                            }
                        }
                        ((JsonWriter) this.primary).endObject();
                    }
                }
            }
        }
    }

    /**
     * Returns a setting string for the key held in secondary. Kind 14 delegates to
     * queryGservicesValue. Every other kind uses the shared h4_2 instance from d4_2.a and the
     * context held in primary's field p.
     */
    public final Object getFlagValue() {
        switch (this.kind) {
            case 14:
                return queryGservicesValue();
            default: {
                p4_2 measurementContextHolder = (p4_2) this.primary;
                String str = (String) this.secondary;
                ContentResolver contentResolver = ((Context) measurementContextHolder.p).getContentResolver();
                h4_2 gservicesSettings = (h4_2) d4_2.a;
                // A missing resolver throws IllegalStateException before any cache state is
                // touched.
                if (contentResolver == null) {
                    gservicesSettings.getClass();
                    throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
                }
                Object generation;
                String result;
                // Setup and reset run under the instance lock. The first call creates the map and
                // registers a ContentChangeObserver. When the flag in a was set, all five maps are
                // cleared, a new generation object is made and the bulk-load flag h is reset.
                synchronized (gservicesSettings) {
                    if (gservicesSettings.b == null) {
                        gservicesSettings.a.set(false);
                        gservicesSettings.b = new HashMap<>(16, 1.0F);
                        gservicesSettings.g = new Object();
                        contentResolver.registerContentObserver(g4_2.a, true, new ContentChangeObserver(gservicesSettings, 3));
                    } else if (gservicesSettings.a.getAndSet(false)) {
                        gservicesSettings.b.clear();
                        gservicesSettings.c.clear();
                        gservicesSettings.d.clear();
                        gservicesSettings.e.clear();
                        gservicesSettings.f.clear();
                        gservicesSettings.g = new Object();
                        gservicesSettings.h = false;
                    }
                    // The generation read here is compared again after the unlocked query below,
                    // to decide whether that query's result may be cached.
                    generation = gservicesSettings.g;
                    boolean containsKey = gservicesSettings.b.containsKey(str);
                    result = null;
                    // A cached entry, including a cached null, answers the call without touching
                    // the resolver.
                    if (containsKey) {
                        String cached = (String) gservicesSettings.b.get(str);
                        if (cached != null) {
                            result = cached;
                        }
                        return result;
                    }
                    String[] prefixes = gservicesSettings.i;
                    for (String prefix : prefixes) {
                        // A key starting with any configured prefix is served only from one bulk
                        // load of all prefixes, done once per generation unless the load throws.
                        // Such keys never reach the single-key query below, so a missing one
                        // yields null.
                        if (str.startsWith(prefix)) {
                            if (!gservicesSettings.h) {
                                String[] prefixesToLoad = gservicesSettings.i;
                                loadPrefixes: {
                                    HashMap loaded;
                                    try {
                                        gservicesSettings.j.getClass();
                                        loaded = o0_2.c(contentResolver, prefixesToLoad);
                                    } catch (j4_2 e) {
                                        // On j4_2 the load is abandoned without setting h, so the
                                        // next call for a prefixed key tries again.
                                        break loadPrefixes;
                                    }
                                    if (!loaded.isEmpty()) {
                                        // Removing through keySet removes the entries from loaded
                                        // itself, so keys already present in the other four maps
                                        // are kept out of b.
                                        Set keySet = loaded.keySet();
                                        keySet.removeAll(gservicesSettings.c.keySet());
                                        keySet.removeAll(gservicesSettings.d.keySet());
                                        keySet.removeAll(gservicesSettings.e.keySet());
                                        keySet.removeAll(gservicesSettings.f.keySet());
                                    }
                                    if (!loaded.isEmpty()) {
                                        // An empty b is replaced by the loaded map itself rather
                                        // than copied into.
                                        if (gservicesSettings.b.isEmpty()) {
                                            gservicesSettings.b = loaded;
                                        } else {
                                            gservicesSettings.b.putAll(loaded);
                                        }
                                    }
                                    gservicesSettings.h = true;
                                }
                                if (gservicesSettings.b.containsKey(str)) {
                                    String cached = (String) gservicesSettings.b.get(str);
                                    if (cached != null) {
                                        result = cached;
                                    }
                                    return result;
                                }
                            }
                            return result;
                        }
                    }
                }
                String value;
                try {
                    gservicesSettings.j.getClass();
                    // The single-key lookup runs outside the lock so other callers are not held
                    // up. On j4_2 it returns null without caching anything.
                    value = o0_2.b(contentResolver, str);
                } catch (j4_2 e) {
                    return result;
                }
                if (value != null && value.equals((Object) null)) {
                    value = null;
                }
                synchronized (gservicesSettings) {
                    // only cache the value if no reset happened meanwhile
                    if (generation == gservicesSettings.g) {
                        gservicesSettings.b.put(str, value);
                    }
                }
                if (value != null) {
                    result = value;
                }
                return result;
            }
        }
    }

    /**
     * Submits a kind 6 DataCallable, carrying this bridge and the Boolean, to the dispatcher of
     * the SessionController in secondary, and returns the resulting Task.
     */
    @Override
    public final Task mapBoolean(Object flag) {
        Boolean bool = (Boolean) flag;
        SessionController controller = (SessionController) this.secondary;
        return controller.dispatcher.submit(new DataCallable(this, 6, bool));
    }

    /**
     * Creates an instance of the Class held in primary through ConstructorPool. Any failure is
     * rethrown as a RuntimeException that names the class and keeps the original exception as its
     * cause.
     */
    @Override
    public final Object createInstance() {
        try {
            return ConstructorPool.instance.create((Class) this.primary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.primary) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Kind 1 wraps a TextView. The getClass call throws a NullPointerException at once for a null
     * view.
     */
    public ValueBridge(TextView textView) {
        this.kind = 1;
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Argument order matters: this constructor stores the first object in secondary and the last
     * in primary, the reverse of the constructor below.
     */
    public ValueBridge(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * primary takes the first object and secondary the second.
     */
    public ValueBridge(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 6 pairs the database with an identity-based set, whose membership compares references
     * rather than equals. Any other kind gets a PreferenceInsertAdapter, which insertEntity
     * inserts through.
     */
    public ValueBridge(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        if (i != 6) {
            this.primary = roomDatabase;
            this.secondary = new PreferenceInsertAdapter(this, roomDatabase, 1);
            return;
        }
        this.primary = roomDatabase;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        this.secondary = newSetFromMap;
    }

    /**
     * Kind 17 holds two ranges. The getClass calls reject a null argument with a
     * NullPointerException.
     */
    public ValueBridge(Range range, Range range2) {
        this.kind = 17;
        range.getClass();
        range2.getClass();
        Preconditions.checkArgument(0.0f <= 0.0f);
        this.primary = range;
        this.secondary = range2;
    }
}
