/*
 * Wraps a single object and answers whichever callback, factory, reader or writer interface it is
 * used through. Each constructor sets kind, a role number, and target, the one object that role
 * works on. Most methods cast target to the type their role needs, so calling a method meant for
 * another role fails with ClassCastException. The roles include a big-endian byte reader, a
 * protobuf field writer, image loader factories, camera session callbacks and a one-way binder
 * call. Where several roles share a method, such as onResult, onError and createLoader, a switch
 * on kind picks the branch.
 */
package app.wrapper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import cameracore.CreatePdfStateHandler;
import cameracore.ManagedSurface;
import cameracore.QuirkSet;
import cameracore.SessionSetup;
import cameracore.SurfaceClosedException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.m4_2;
import kotlin.jvm.internal.Intrinsics;

import app.mlkit.logging.LogUtils;
import app.mlkit.logging.Tasks;

import common.ActionRunnable;

import app.inference.Preconditions;

import camera.CameraController;
import camera.CaptureSession;
import camera.SessionCallbacks;
import camera.SessionRegistry;

import executor.HandlerExecutor;

import app.libversion.VariantHolder;

import pools.ObjectPool;
import executors.ExecutorHolder;
import collection.TypeRegistry;
import hex.HexUtils;
import emoji.PackageQueryHelper;
import androidx.core.provider.FontRequest;
import support.StatusCallback;
import support.StatusListener;
import support.ValueBundle;
import task.Mapper;
import com.google.android.gms.tasks.Task;
import task.TaskSource;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;
import future.ResultCallback;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;
import actions.ActionTask;
import analytics.EventListener;
import api.StatusException;
import async.PendingResult;
import async.PendingResultImpl;
import binder.BinderProxy;
import cameraapi.ProcessedSurface;
import cameraapi.StateError;
import client.ApiClient;
import client.BaseClient;
import client.RequestData;
import compat.Api28Impl;
import compat.BaseImpl;
import config.Settings;
import decode.PooledRequest;
import emojitext.TextViewHelper;
import engine.JobListener;
import engine.LoadJob;
import engine.ResourceListener;
import font.FontEntry;
import header.ByteReader;
import header.EndOfInputException;
import holder.Holder;
import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;
import menu.MenuHoverListener;
import parcel.ParcelCodec;
import pool.ObjectFactory;
import processing.ClosableOutput;
import processing.ProcessorApi;
import processing.SurfaceProcessor;
import profile.DiagnosticsCallback;
import profile.DiagnosticsLogger;
import quirks.CaptureQuirk;
import quirks.OverrideQuirk;
import remote.RemoteCall;
import result.ResultHolder;
import service.ServiceClient;
import service.ServiceProxy;
import workers.WorkerPool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public class MultiTypeAdapter implements StatusListener, StatusCallback, ResultCallback, MenuHoverListener, DiagnosticsCallback, ObjectFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ByteReader, RemoteCall, Mapper {
    /**
     * Role selector. Branches in onResult, updateState, onError and createLoader read it, and each
     * constructor sets it once.
     */
    public int kind;
    /**
     * The wrapped object. Its real type depends on kind and on which constructor built the
     * instance.
     */
    public Object target;

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MultiTypeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With i equal to 5, target holds the CaptureQuirk from the set. With any other value it holds
     * the OverrideQuirk's value, or null when the set has no OverrideQuirk.
     */
    public MultiTypeAdapter(QuirkSet quirks, int i) {
        this.kind = i;
        if (i != 5) {
            OverrideQuirk overrideQuirk = (OverrideQuirk) quirks.get(OverrideQuirk.class);
            if (overrideQuirk == null) {
                this.target = null;
                return;
            } else {
                this.target = overrideQuirk.value;
                return;
            }
        }
        this.target = (CaptureQuirk) quirks.get(CaptureQuirk.class);
    }

    /**
     * Checks the URL in three steps: the data:image prefix, a comma, then a header ending in
     * ;base64. Only then is the text after the first comma Base64-decoded with default flags. Each
     * failed check throws IllegalArgumentException before any decoding. Example: for
     * "data:image/png;base64,XYZ" the header is "data:image/png;base64" and "XYZ" is decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of the comma that ends the header.
        int iIndexOf = str.indexOf(44);
        if (iIndexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, iIndexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(str.substring(iIndexOf + 1), 0));
    }

    /**
     * A listener is added at most once: a second listener equal to one already stored returns
     * early and registers nothing. Only the duplicate check and the add run under the list lock.
     * Direct registration runs after the lock is released.
     */
    public final void addListener(EventListener listener) {
        d1_2 measurement = (d1_2) this.target;
        measurement.getClass();
        ArrayList arrayList = measurement.e;
        b1_2 wrapped;
        synchronized (arrayList) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    return;
                }
            }
            // The wrapper is paired with the original listener in the list, so the equality check
            // above can find the listener again.
            wrapped = new b1_2(listener);
            measurement.e.add(new Pair(listener, wrapped));
        }
        // Any of the listed failures is swallowed on purpose, and control falls through to the
        // queued path below.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapped);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
            }
        }
        // registering directly failed or no service yet, so queue the registration
        measurement.c(new f1_2(measurement, wrapped, 1));
    }

    @Override
    public final int readShort() throws EndOfInputException {
        // Reads two bytes big-endian, the first as the high byte. Example: bytes 0x12 then 0x34
        // give 0x1234, which is 4660. If only one byte remains, the second read throws
        // EndOfInputException.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public final short readUnsignedByte() throws EndOfInputException {
        if (((ByteBuffer) this.target).remaining() < 1) {
            throw new EndOfInputException();
        }
        // Masking with 255 turns signed bytes into 0..255. The byte 0xFF comes back as 255, not
        // -1.
        return (short) (((ByteBuffer) this.target).get() & 255);
    }

    @Override
    public final int readBytes(int i, byte[] bArr) {
        // Copies at most i bytes, capped by what remains in the buffer. Returns -1 rather than 0
        // when nothing can be copied, including when i is 0.
        int iMin = Math.min(i, ((ByteBuffer) this.target).remaining());
        if (iMin == 0) {
            return -1;
        }
        ((ByteBuffer) this.target).get(bArr, 0, iMin);
        return iMin;
    }

    @Override
    public final long skip(long j) {
        // The min is taken before the cast to int, and remaining() is an int, so a huge or
        // negative j never overflows the cast. A negative j moves the position backward.
        int iMin = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        Object obj = this.target;
        ((ByteBuffer) obj).position(((ByteBuffer) obj).position() + iMin);
        return iMin;
    }

    @Override
    public final void setResultCode2(int i, Object obj) {
        // The logger is told first, then the wrapped receiver gets the same code.
        DiagnosticsLogger.instance.setResultCode2(i, obj);
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Kind 18 gives an asset loader and kind 20 a resource loader that delegates to the
        // registry's Uri-to-AssetFileDescriptor loader. Every other kind gets a Uri loader. This
        // adapter is passed in as the fetcher factory where one is needed.
        switch (this.kind) {
            case 18:
                return new AssetLoader((AssetManager) this.target, this);
            case 20:
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void onStatusChanged(int i) {
    }

    @Override
    public void onStatus(int i) {
    }

    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Acts only when a CaptureQuirk was stored. First, sessions placed before session in the first
     * list get onSessionClosed. Then session is registered. Then sessions before it in the second
     * list get onSessionFinished. If session is missing from a list, every session in that list is
     * notified.
     */
    public final void notifyObservers(CaptureSession session, ArrayList arrayList, ArrayList arrayList2, SessionCallbacks callbacks) {
        if ((CaptureQuirk) this.target != null) {
            // The LinkedHashSet keeps list order and drops repeats, and the callbacks run only
            // after the scan has finished.
            Set<CaptureSession> earlierSessions = new LinkedHashSet<>();
            for (CaptureSession other : (ArrayList<CaptureSession>) arrayList) {
                if (other == session) {
                    break;
                }
                earlierSessions.add(other);
            }
            for (CaptureSession other : earlierSessions) {
                other.onSessionClosed(other);
            }
        }
        SessionRegistry.register(callbacks.registry, session);
        if ((CaptureQuirk) this.target != null) {
            Set<CaptureSession> earlierSessions = new LinkedHashSet<>();
            for (CaptureSession other : (ArrayList<CaptureSession>) arrayList2) {
                if (other == session) {
                    break;
                }
                earlierSessions.add(other);
            }
            for (CaptureSession other : earlierSessions) {
                other.onSessionFinished(other);
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Kinds 2 and 3 ignore the Void result and call updateState. Any other kind treats the
        // result as a processed surface.
        switch (this.kind) {
            case 2: {
                Void result = (Void) obj;
                updateState();
                break;
            }
            case 3: {
                Void result = (Void) obj;
                updateState();
                break;
            }
            default:
                ProcessedSurface surface = (ProcessedSurface) obj;
                surface.getClass();
                SurfaceProcessor processor = (SurfaceProcessor) (ProcessorApi) ((Holder) this.target).value;
                // A released processor never receives the surface. The surface is closed here
                // instead.
                if (processor.released.get()) {
                    ((ClosableOutput) surface).close();
                } else {
                    processor.execute(new ActionRunnable(processor, 25, surface), new ActionTask(15, surface));
                }
                break;
        }
    }

    /**
     * Acts only for kind 2. It moves the controller to state 5 only when the session status is 2
     * and the controller is in state 4. For any other kind, or any other pair of values, nothing
     * changes.
     */
    public final void updateState() {
        switch (this.kind) {
            case 2:
                if (((CameraController) this.target).session.status == 2 && ((CameraController) this.target).state == 4) {
                    ((CameraController) this.target).moveToState(5);
                }
                break;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((FontEntry) obj).enabled;
    }

    @Override
    public final int getLength(Object obj) {
        return ((FontEntry) obj).length;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createContentFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final Object create() {
        ValueBundle bundle = (ValueBundle) this.target;
        // Builds a new job on each call. The bundle slots must be filled in the order of the
        // LoadJob constructor parameters: four worker pools, two listeners, then the pool.
        return new LoadJob((WorkerPool) bundle.first, (WorkerPool) bundle.second, (WorkerPool) bundle.third, (WorkerPool) bundle.fourth, (JobListener) bundle.fifth, (ResourceListener) bundle.sixth, (ObjectPool) bundle.seventh);
    }

    @Override
    public final void onError(Throwable th) {
        SessionSetup failedSetup = null;
        switch (this.kind) {
            case 2:
                // For a closed surface, only the first attached setup whose surfaces contain it is
                // handled. Only that setup's first error listener is posted to the main thread. If
                // no setup matches, or the match has no listeners, the error is dropped silently.
                if (th instanceof SurfaceClosedException) {
                    CameraController controller = (CameraController) this.target;
                    ManagedSurface closedSurface = ((SurfaceClosedException) th).surface;
                    for (SessionSetup setup : (Collection<SessionSetup>) controller.attachState.getAttachedSetups()) {
                        if (setup.getSurfaces().contains(closedSurface)) {
                            failedSetup = setup;
                            break;
                        }
                    }
                    if (failedSetup != null) {
                        CameraController controller2 = (CameraController) this.target;
                        controller2.getClass();
                        HandlerExecutor handlerExecutor = ExecutorHolder.mainThreadExecutor();
                        List list = failedSetup.errorListeners;
                        if (!list.isEmpty()) {
                            CreatePdfStateHandler createPdfStateHandler = (CreatePdfStateHandler) list.get(0);
                            new Throwable();
                            controller2.debugLog("Posting surface closed");
                            handlerExecutor.execute(new ActionRunnable(createPdfStateHandler, 8, failedSetup));
                            return;
                        }
                    }
                    return;
                }
                // Cancellation is only logged and leaves the state alone. Other errors move the
                // controller to its error form only while it is in state 4.
                if (th instanceof CancellationException) {
                    ((CameraController) this.target).debugLog("Unable to configure camera cancelled");
                } else {
                    if (((CameraController) this.target).state == 4) {
                        ((CameraController) this.target).setState(4, new StateError(4, th), true);
                    }
                    if (th instanceof CameraAccessException) {
                        ((CameraController) this.target).debugLog("Unable to configure camera due to " + th.getMessage());
                    } else if (th instanceof TimeoutException) {
                        String cameraId = ((CameraController) this.target).cameraInfo.id;
                        LogUtils.log("Camera2CameraImpl");
                    }
                }
                return;
            case 3:
                LogUtils.log("ProcessingCaptureSession");
                android.support.v4.media.session.a_2.J(this.target);
                throw null;
            default:
                LogUtils.log("SurfaceProcessorNode");
                return;
        }
    }

    @Override
    public final void invokeRemote(ApiClient client, Object obj) {
        try {
            RequestData request = (RequestData) this.target;
            BaseClient baseClient = (ServiceClient) client;
            TaskSource taskSource = (TaskSource) obj;
            BinderProxy proxy = (ServiceProxy) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelCodec.flag;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // one-way transaction, so no reply parcel
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The int argument is ignored, so this builds the same kind 9 adapter as the two-argument
     * constructor.
     */
    public MultiTypeAdapter(Context context, Settings settings, int i) {
        this(context, settings);
    }

    public MultiTypeAdapter(ByteBuffer byteBuffer) {
        this.kind = 22;
        this.target = byteBuffer;
        // Sets the order on the wrapped buffer itself, so it also affects any multibyte reads
        // other code makes on the same buffer.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeAdapter(Context context, Settings settings) {
        this.kind = 9;
        this.target = new VariantHolder(context, settings);
    }

    /**
     * Kind 23 stores an empty deque, and kind 24 stores null. Every other kind stores a node
     * provider chosen by SDK level, 26 and up getting the newer one, and the provider is given
     * this adapter.
     */
    public MultiTypeAdapter(int i) {
        this.kind = i;
        if (i == 23) {
            char[] hexChars = HexUtils.hexChars;
            this.target = new ArrayDeque(0);
            return;
        }
        if (i != 24) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.target = new NodeProviderApi26(this);
                return;
            } else {
                this.target = new NodeProviderBase(this);
                return;
            }
        }
        this.target = null;
    }

    public MultiTypeAdapter(TextView textView) {
        this.kind = 13;
        // A null view throws here, before any helper is created.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public MultiTypeAdapter() {
        this.kind = 12;
        // The implementation is picked once, at construction, from the running SDK level: 28 and
        // up, or older.
        this.target = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new BaseImpl();
    }

    public MultiTypeAdapter(CodedOutputStream output) {
        this.kind = 11;
        Charset charset = androidx.datastore.preferences.protobuf.e0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Stores this adapter back on the stream, so writeGroup can pass output.c to the schema
        // and nested fields write through the same adapter.
        output.c = this;
    }

    public NodeInfo getPlaceholderAt(int i) {
        return null;
    }

    public NodeInfo getFallback(int i) {
        return null;
    }

    /**
     * Both arguments are null-checked before the pending result is completed with a
     * PurchasesResult pairing them.
     */
    public final void setEmojiConfig(BillingResult billingResult, List list) {
        Intrinsics.checkNotNull(billingResult);
        Intrinsics.checkNotNull(list);
        PurchasesResult update = new PurchasesResult(billingResult, list);
        ((PendingResultImpl) (PendingResult) this.target).complete(update);
    }

    @Override
    public final void scheduleDelayed(MenuModel menu, MenuEntry entry) {
        Handler handler = ((AnnotationStateHandler) this.target).handler;
        handler.removeCallbacksAndMessages(null);
        int size = ((AnnotationStateHandler) this.target).menus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((FirstItemLoadListener) ((AnnotationStateHandler) this.target).menus.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        i++;
        FirstItemLoadListener next = i < ((AnnotationStateHandler) this.target).menus.size() ? (FirstItemLoadListener) ((AnnotationStateHandler) this.target).menus.get(i) : null;
        HoverRunnable hoverRunnable = new HoverRunnable(this, next, entry, menu, 0);
        // The runnable is posted 200 ms ahead with menu as its token, so cancelPending for that
        // menu can remove just this one.
        long uptime = SystemClock.uptimeMillis() + 200L;
        ((AnnotationStateHandler) this.target).handler.postAtTime(hoverRunnable, menu, uptime);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((CodedOutputStream) this.target).I(i, z);
    }

    public final void writeBytes(int i, ByteString byteString) throws IOException {
        ((CodedOutputStream) this.target).K(i, byteString);
    }

    /**
     * Raw bits keep the exact NaN pattern instead of folding all NaNs into one.
     */
    public final void writeDouble(int i, double d) throws IOException {
        ((CodedOutputStream) this.target).O(i, Double.doubleToRawLongBits(d));
    }

    /**
     * The float comes first here, unlike the other writers, which take the field number first.
     */
    public final void writeFloat(float f, int i) throws IOException {
        ((CodedOutputStream) this.target).M(i, Float.floatToRawIntBits(f));
    }

    /**
     * Int32 and enum share one stream call, as do fixed32 and sfixed32, fixed64 and sfixed64, and
     * int64 and uint64.
     */
    public final void writeInt32(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).Q(i, i2);
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).M(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).O(i, j);
    }

    public final void writeEnum(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).Q(i, i2);
    }

    public final void writeInt64(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).Z(i, j);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).M(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).O(i, j);
    }

    /**
     * ZigZag maps signed values to unsigned ones so that small negatives stay short: 0 becomes 0,
     * -1 becomes 1, 1 becomes 2, -2 becomes 3. The arithmetic shift by 31 spreads the sign bit
     * across the whole word.
     */
    public final void writeSInt32(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).X(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * The 64-bit form of the same ZigZag mapping, with the sign spread by a shift of 63.
     */
    public final void writeSInt64(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).Z(i, (j >> 63) ^ (j << 1));
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).X(i, i2);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).Z(i, j);
    }

    /**
     * The message body is written between the field number paired with 3 and with 4, the protobuf
     * start-group and end-group wire types. The body is written through the adapter stored on the
     * stream.
     */
    public final void writeGroup(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        b_2 message = (b_2) obj;
        output.W(i, 3);
        schema.c(message, output.c);
        output.W(i, 4);
    }

    public final void writeMessage(int i, Schema schema, Object obj) throws IOException {
        ((CodedOutputStream) this.target).S(i, (b_2) obj, schema);
    }

    public final Object queryToMap() {
        Cursor cursorQuery;
        m4_2 cache = (m4_2) this.target;
        // Column 0 of each row becomes a key and column 1 its value.
        cursorQuery = cache.n.query(cache.p, m4_2.D, null, null, null);
        // A null cursor or one with zero rows gives an immutable empty map, so callers must not
        // add to it.
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use the registry map sized to the row count. Larger results use a
            // HashMap with load factor 1.0, whose threshold is at least count, so filling it never
            // triggers a resize. In the HashMap a repeated key keeps the value from the later row.
            Map typeRegistry = count <= 256 ? new TypeRegistry(count) : new HashMap(count, 1.0f);
            while (cursorQuery.moveToNext()) {
                typeRegistry.put(cursorQuery.getString(0), cursorQuery.getString(1));
            }
            return typeRegistry;
        } finally {
            // Closing in finally also covers the early return for zero rows.
            cursorQuery.close();
        }
    }

    @Override
    public final Task toFuture(Object obj) {
        AtomicReference atomicReference = (AtomicReference) this.target;
        Void unused = (Void) obj;
        if (atomicReference.get() != null) {
            return Tasks.forResult((ResultHolder) atomicReference.get());
        }
        return Tasks.forException(new StatusException(Status.C));
    }

    @Override
    public final void cancelPending(MenuModel menu, MenuItem menuItem) {
        ((AnnotationStateHandler) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Every signature of the provider package goes into one certificate set, wrapped as the only
     * entry of the outer list. A missing package throws NameNotFoundException from the lookup.
     */
    public final FontRequest buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((PackageQueryHelper) this.target).getSignatures(packageManager, packageName);
        ArrayList list = new ArrayList();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(list);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    /**
     * Key and value are cleared before the request goes back on the queue, so a pooled object
     * holds no earlier data. The method is synchronized on the adapter.
     */
    public final synchronized void recycle(PooledRequest request) {
        request.key = null;
        request.value = null;
        ((Queue) this.target).offer(request);
    }
}
