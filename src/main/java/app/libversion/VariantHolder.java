/*
 * Holds one target object plus an integer kind, and implements many unrelated listener, config and
 * factory interfaces by casting that target to whatever type each method needs. Constructors and
 * createTarget choose the kind and build, copy or adopt the target. A method called on a holder
 * whose target has another type fails with a ClassCastException. Among the instance methods only
 * j() reads kind, so the others rely on the caller pairing each method with a matching target.
 * Several methods lock on the target, or on one of its fields, before touching it.
 */
package app.libversion;


import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import b0.d0_2;
import b0.e0_2;
import b0.m0_2;
import b0.n0_2;
import b0.o_2;
import b0.p0_2;
import b0.q1_2;
import b0.s0_2;
import b0.w0_2;
import b0.y0_2;

import kotlin.jvm.internal.Intrinsics;

import d4.f_2;

import f0.j_2;

import app.mlkit.logging.p6_2;

import app.inference.fe_2;

import j7.a5_2;
import j7.l4_2;
import j7.r4_2;
import j7.u4_2;
import j7.v4_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.wrapper.c0_2;
import app.wrapper.n_2;
import app.wrapper.p_2;

import m2.l0_2;
import m2.o0_2;

import p4.m_2;

import q1.k_2;

import r4.i_2;

import app.camera.j1_2;
import app.camera.r2_2;
import app.camera.w_2;

import t4.b0_2;
import t4.g0_2;
import t4.h0_2;
import t4.x_2;

import te.q_2;

import u.r_2;

import y1.g_2;

import z.r0_2;

public final class VariantHolder implements c0_2, n_2, e0.c_2, q1_2, o_2, k_2, g_2, d.b_2, i5.a_2, t4.c_2, x_2, g0_2 {

    /**
     * Static slot for a shared instance; volatile makes a reference written by one thread visible
     * to readers on other threads.
     */
    public static volatile VariantHolder cachedInstance;

    public int kind;
    public final Object target;

    public VariantHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a new kind-5 holder over the profiles only on API 33 or higher, and only when the
     * camera reports a non-null REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES value; in every other
     * case it returns the shared v.d_2.a object instead.
     */
    public static VariantHolder fromCameraCharacteristics(r_2 cameraCharacteristics) {
        int sdk = Build.VERSION.SDK_INT;
        VariantHolder dynamicRangesCompat = null;
        if (sdk >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                fe_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33);
                dynamicRangesCompat = new VariantHolder(5, new v.c_2(dynamicRangeProfiles));
            }
        }
        return dynamicRangesCompat == null ? v.d_2.a : dynamicRangesCompat;
    }

    @Override
    public final e0_2 B() {
        return y0_2.q;
    }

    /**
     * Locks on the set itself so the wrapping lines up with other code that synchronizes on the
     * same set, as LibraryVersionInfo.describe does. The result is a read-only live view, so later
     * additions show through, and iterating it after return runs outside the lock.
     */
    public final Set snapshotSet() {
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    @Override
    public final Object D(b0.c_2 option, d0_2 priority) {
        return android.support.v4.media.session.a_2.p(this, option, priority);
    }

    /**
     * Holds the lock in the target's a field while it stops the r2_2 in e.p and maps the target's
     * l field through w_2.h. Only for mapped values 3, 5 or 6, and only when the throwable is not
     * a CancellationException, does it pass "CaptureSession" to p6_2.b and call b() on the target,
     * so a cancelled result never reaches b().
     */
    @Override
    public final void G(Throwable result) {
        synchronized (((j1_2) target).a) {
            ((r2_2) ((j1_2) target).e.p).stop();
            int state = w_2.h(((j1_2) target).l);
            if ((state == 3 || state == 5 || state == 6) && !(result instanceof CancellationException)) {
                int sessionState = ((j1_2) target).l;
                p6_2.b("CaptureSession");
                ((j1_2) target).b();
            }
        }
    }

    @Override
    public final void H(Object value) {
        android.support.v4.media.session.a_2.J(value);
        throw null;
    }

    @Override
    public final t4.w_2 J(b0_2 factory) {
        return new h0_2(this);
    }

    /**
     * Builds the m0_2 from the target config passed through y0_2.a; createImageConfig calls this
     * only after writing the format default, so the default is included.
     */
    @Override
    public final m0_2 h0() {
        return new m0_2(y0_2.a((w0_2) target));
    }

    @Override
    public final boolean M(b0.c_2 option) {
        return android.support.v4.media.session.a_2.a(this, option);
    }

    /**
     * Reports true whether or not the window has a callback to receive the open event.
     */
    @Override
    public final boolean N(p_2 menu) {
        Window.Callback callback = ((g.h0_2) target).H.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public final Object O(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public final Set P() {
        return android.support.v4.media.session.a_2.l(this);
    }

    @Override
    public final w0_2 T() {
        return (w0_2) target;
    }

    @Override
    public final void U(p_2 menu) {
        n_2 callback = ((ActionMenuView) target).S;
        if (callback != null) {
            callback.U(menu);
        }
    }

    public final void registerListener(f_2 result) {
        Intrinsics.checkNotNull(result);
        ((te.r_2) (q_2) target).T(result);
    }

    public final ArrayList copyItems() {
        ArrayList arraylist = new ArrayList<>();
        Iterator iterator = ((List) target).iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.session.a_2.J(iterator.next());
            throw null;
        }
        return arraylist;
    }

    @Override
    public final void Z(y1.f_2 value) {
        d5.d_2.w(value);
        throw null;
    }

    /**
     * Turns each Boolean in the map's value order into PERMISSION_GRANTED or PERMISSION_DENIED; a
     * null value would fail on unboxing. It then takes the oldest queued request from the target's
     * C deque and hands its n field to c.n. With an empty deque, pollFirst gives null and nothing
     * is delivered.
     */
    @Override
    public final void a(Object result) {
        Map<String, Boolean> _map = (Map<String, Boolean>) result;
        int[] _grant_result = null;
        String[] _perms = _map.keySet().toArray(new String[0]);
        ArrayList<Boolean> _result = new ArrayList<Boolean>(_map.values());
        _grant_result = new int[_result.size()];
        for (int i = 0; i < _result.size(); ++i) {
            _grant_result[i] = _result.get(i) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        l0_2 request = (l0_2) ((o0_2) target).C.pollFirst();
        if (request != null) {
            ((o0_2) target).c.n(request.n);
        }
    }

    /**
     * -1 is refused through fe_2.f; other values are wrapped in s0_2 and appended to the target
     * LinkedHashSet, whose insertion order fixes the order in which filters come out later.
     */
    public final void addLensFacing(int lensFacing) {
        fe_2.f("The specified lens facing is invalid.", lensFacing != -1);
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.target;
        linkedHashSet.add(new s0_2(lensFacing));
    }

    @Override
    public final Class b() {
        return InputStream.class;
    }

    /**
     * First picks a logger from the target's h() result by looking up event_type - 1 in u4_2.a, so
     * event_type 1 reads the first entry and values past the table length fail on the index. For
     * table values 2 and 3, modify wins over zipped, and neither flag selects a third logger. The
     * size of data then picks the call: 1, 2 or 3 items are passed as arguments, and any other
     * count, including an empty list or more than three items, logs only the message.
     */
    public final void logEvent(int event_type, String message, List data, boolean modify, boolean zipped) {
        int[] levels = u4_2.a;
        if (event_type == 0) {
            throw null;
        }
        jd.q_2 logger;
        switch (levels[event_type - 1]) {
            case 1:
                logger = ((r4_2) this.target).h().I;
                break;
            case 2:
                logger = modify ? ((r4_2) this.target).h().B : zipped ? ((r4_2) this.target).h().A : ((r4_2) this.target).h().C;
                break;
            case 3:
                logger = modify ? ((r4_2) this.target).h().E : zipped ? ((r4_2) this.target).h().D : ((r4_2) this.target).h().F;
                break;
            case 4:
                logger = ((r4_2) this.target).h().K;
                break;
            default:
                logger = ((r4_2) this.target).h().H;
                break;
        }
        switch (data.size()) {
            case 2:
                logger.c(message, data.get(0), data.get(1));
                return;
            case 3:
                logger.d(message, data.get(0), data.get(1), data.get(2));
                return;
            case 1:
                logger.a(data.get(0), message);
                return;
            default:
                logger.b(message);
                return;
        }
    }

    /**
     * Hands the target set to the selector without copying, so filters added afterwards through
     * addLensFacing also appear in the returned selector.
     */
    public final z.r_2 toSelectionSet() {
        Object defaultSelector = z.r_2.b;
        LinkedHashSet filters = (LinkedHashSet) this.target;
        z.r_2 selector = new z.r_2();
        selector.a = filters;
        return selector;
    }

    @Override
    public final void d(p_2 menu, boolean allMenusAreClosing) {
        ((g.h0_2) target).o(menu);
    }

    @Override
    public final d0_2 e0(b0.c_2 option) {
        return android.support.v4.media.session.a_2.f(this, option);
    }

    @Override
    public final void g(Object o) {
    }

    /**
     * Kind 21 builds an m_2 from the p and q fields of a t.q1_2 target. Every other kind returns a
     * new i_2 over a fresh SHA-256 digest, so each caller gets separate digest state. Java
     * platforms are required to provide SHA-256, so the catch only rewraps an unexpected failure.
     */
    @Override
    public final Object j() {
        switch (kind) {
            case 21:
                {
                    t.q1_2 holder = (t.q1_2) this.target;
                    return new m_2((m6.k_2) holder.p, (p1.d_2) holder.q);
                }
            default:
                try {
                    return new i_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    public final void storeCampaignData(Bundle params, String referringApp) {
        v4_2 scheduler = ((a5_2) target).E;
        a5_2.i(scheduler);
        scheduler.B();
        // Everything below is skipped when the target's j() is true; the scheduler steps above
        // still run in that case.
        if (!((a5_2) target).j()) {

            String campaignParamsString;
            if (params.isEmpty()) {
                campaignParamsString = null;
            } else {
                // A null or empty referring app becomes "auto" as the URI path, and each bundle
                // key becomes a query parameter; for example, null with {utm_source=x} gives
                // "auto?utm_source=x". An empty bundle yields null, so nothing is stored.
                String source = (referringApp == null || referringApp.isEmpty()) ? "auto" : referringApp;
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.path(source);
                for (String paramName : params.keySet()) {
                    uriBuilder.appendQueryParameter(paramName, params.getString(paramName));
                }
                campaignParamsString = uriBuilder.build().toString();
            }

            if (!TextUtils.isEmpty(campaignParamsString)) {
                l4_2 storage = ((a5_2) target).C;
                a5_2.f(storage);
                storage.U.g(campaignParamsString);
                l4_2 storage2 = ((a5_2) target).C;
                a5_2.f(storage2);
                // The timestamp is written only together with the parameter string, so a positive
                // stored time implies stored parameters.
                long currentTimeMillis = System.currentTimeMillis();
                storage2.V.b(currentTimeMillis);
            }
        }
    }

    public final boolean hasStoredCampaignData() {
        l4_2 storage = ((a5_2) target).C;
        a5_2.f(storage);
        // A stored time of zero or less counts as having no campaign data.
        return storage.V.a() > 0L;
    }

    @Override
    public final Object l(b0.c_2 option, Object defaultValue) {
        return android.support.v4.media.session.a_2.o(this, option, defaultValue);
    }

    /**
     * Reports false when nothing is stored. Otherwise it compares the milliseconds elapsed since
     * the stored time against the limit the target's B returns for j7.x_2.U; for example, stored
     * 1000, now 5000 and a limit of 3000 give 4000 > 3000, which is expired.
     */
    public final boolean isCampaignExpired() {
        if (!hasStoredCampaignData()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        l4_2 storage = ((a5_2) target).C;
        a5_2.f(storage);
        return currentTimeMillis - storage.V.a() > ((a5_2) target).B.I(null, j7.x_2.U);
    }

    @Override
    public final boolean n(p_2 menu, MenuItem menuItem) {
        m.q_2 listener = ((ActionMenuView) target).x0;
        // Without a listener the click is not consumed; otherwise the result of the Toolbar's
        // R0.L() is returned.
        return listener != null && ((Toolbar) ((yb.b_2) listener).p).R0.L();
    }

    @Override
    public final void o(t.l0_2 callback) {
        android.support.v4.media.session.a_2.b(this, callback);
    }

    @Override
    public final Set p(b0.c_2 option) {
        return android.support.v4.media.session.a_2.g(this, option);
    }

    public final r0_2 createImageConfig() {
        y0_2 config = (w0_2) this.target;
        b0.c_2 formatOption = m0_2.y;
        Object size = null;
        Object format = null;
        // Each empty catch below treats an IllegalArgumentException from s as an unset option, so
        // the fallback value applies.
        try {
            format = config.s(formatOption);
        } catch (IllegalArgumentException e) {}
        Integer formatValue = (Integer) format;
        // The format must be written back before h0() copies the config, otherwise the copy would
        // lack it; when unset, 256 is used.
        if (formatValue != null) {
            ((w0_2) this.target).g(n0_2.e, formatValue);
        } else {
            ((w0_2) this.target).g(n0_2.e, 256);
        }
        m0_2 useCaseConfig = h0();
        b0.o0_2.e(useCaseConfig);
        r0_2 imageCapture = new r0_2(useCaseConfig);
        y0_2 config2 = (w0_2) this.target;
        b0.c_2 resolutionOption = p0_2.k;
        try {
            size = config2.s(resolutionOption);
        } catch (IllegalArgumentException e) {}
        Size androidSize = (Size) size;
        // When a resolution is configured, the aspect ratio is built from its width and height,
        // e.g. 1920x1080 gives a Rational of 1920 over 1080; otherwise q is left as it was.
        if (androidSize != null) {
            imageCapture.q = new Rational(androidSize.getWidth(), androidSize.getHeight());
        }
        y0_2 config3 = (w0_2) this.target;
        b0.c_2 executorOption = f0.g_2.q0;
        Object executor = c0.q_2.e();
        try {
            executor = config3.s(executorOption);
        } catch (IllegalArgumentException e) {}
        // Fails only when neither the config nor c0.q_2.e() supplies an executor.
        fe_2.e((Executor) executor, "The IO executor can't be null");
        y0_2 config4 = (w0_2) this.target;
        b0.c_2 flashModeOption = m0_2.q;
        // An absent flash mode is not checked; a present one must be 0, 1 or 2. This check runs
        // after the r0_2 is built, so a bad value throws without returning it.
        if (config4.n.containsKey(flashModeOption)) {
            Integer flashMode = (Integer) ((w0_2) this.target).s(flashModeOption);
            if (flashMode == null || flashMode.intValue() != 0 && flashMode.intValue() != 1 && flashMode.intValue() != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }
        return imageCapture;
    }

    @Override
    public final Object s(b0.c_2 option) {
        return android.support.v4.media.session.a_2.n(this, option);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 t(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) target, uri);
    }

    public VariantHolder(f7.n_2 target) {
        kind = 12;
        this.target = target;
    }

    public VariantHolder(WorkDatabase workDatabase) {
        kind = 19;
        // Throws on a null database before anything is stored.
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Kind 9 also runs applyTargetDefaults, matching the w0_2 constructor, so both paths leave the
     * same defaults in the config.
     */
    public VariantHolder(int kind) {
        this(kind, createTarget(kind));
        if (kind == 9) {
            applyTargetDefaults();
        }
    }

    // Selects the initial target for the given kind.
    private static Object createTarget(int kind) {
        // Kind 8 gives the empty LinkedHashSet that addLensFacing and toSelectionSet expect, kind
        // 9 a fresh w0_2, and kind 10 a b0.d_2 built over a new plain Object. Kinds 6, 7 and 11
        // take whatever w.k_2.a.b or g0.b_2.a.b returns for the class. Any other kind gets an
        // empty HashSet.
        switch (kind) {
            case 6:
                return (w.o_2) w.k_2.a.b(w.o_2.class);
            case 7:
                return (w.m_2) w.k_2.a.b(w.m_2.class);
            case 8:
                return new LinkedHashSet<>();
            case 9:
                return w0_2.b();
            case 10:
                {
                    Object object = new Object();
                    return new b0.d_2(object);
                }
            case 11:
                return (g0.a_2) g0.b_2.a.b(g0.a_2.class);
            default:
                return new HashSet<>();
        }
    }

    public VariantHolder(ViewGroup target) {
        kind = 18;
        // Keeps the view's overlay, not the view itself.
        this.target = target.getOverlay();
    }

    public VariantHolder(List source) {
        kind = 3;
        target = new ArrayList<>();
        for (Object obj : source) {
            android.support.v4.media.session.a_2.J(obj);
            ((List) target).add(null);
        }
    }

    public VariantHolder(LinkedHashSet target) {
        kind = 8;
        // Copies the caller's set in order, so later changes on either side stay separate.
        this.target = new LinkedHashSet<>(target);
    }

    public VariantHolder(Context target, GestureDetector.OnGestureListener listener) {
        kind = 14;
        // A null handler makes the detector use the calling thread's Looper, so this must run on a
        // thread that has one.
        this.target = new GestureDetector(target, listener, null);
    }

    public VariantHolder(w0_2 config) {
        kind = 9;
        target = config;
        applyTargetDefaults();
    }

    // Checks the configured target class and fills in a default target name.
    private void applyTargetDefaults() {
        w0_2 config = (w0_2) this.target;
        b0.c_2 targetClassOption = j_2.s0;
        Object targetName = null;
        Object targetClassValue = null;
        try {
            targetClassValue = config.s(targetClassOption);
        } catch (IllegalArgumentException e) {}
        Class targetClass = (Class) targetClassValue;
        // An existing target class other than r0_2 is refused; unset or r0_2 passes, and r0_2 is
        // then written, so the option is always present afterwards.
        if (targetClass != null && !targetClass.equals(r0_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        ((w0_2) this.target).g(j_2.s0, r0_2.class);
        y0_2 config2 = (w0_2) this.target;
        b0.c_2 targetNameOption = j_2.r0;
        try {
            targetName = config2.s(targetNameOption);
        } catch (IllegalArgumentException e) {}
        // Only an unset name is filled in, so a caller-supplied name survives; each generated name
        // ends in a fresh random UUID and differs per call.
        if (targetName == null) {
            String name = r0_2.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((w0_2) this.target).g(j_2.r0, name);
        }
    }
}
