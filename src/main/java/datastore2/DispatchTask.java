/*
 * Bundles five unrelated no-argument actions into one Function0, with the kind field choosing
 * which one runs and deciding what target and arg must be. Kind 0 returns the preferences file for
 * a DataStoreProperty. Every other kind calls execute(), switches on kind again, and returns Unit.
 * Kind 1 removes a listener from a registry, kind 2 shows a signature tooltip, kind 3 passes
 * HTTP/2 settings to the connection listener, and any other kind hands a new stream to that
 * listener. Target and arg must match the kind, otherwise the casts throw ClassCastException.
 */
package datastore2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import app.adapter.ImagePreviewAdapter;

import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import http2.Http2Connection;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.http2.Http2Stream;

import kotlin.jvm.functions.Function0;

import platform.Platform;

import transform.DefaultTransformer;

import reflection.FunctionBase;
import reflection.ObjectHolder;

import listener.Listener;
import listener.ListenerHolder;

import registry.ListenerRegistry;

import kotlin.Unit;

public final class DispatchTask extends FunctionBase implements Function0 {
    // Selects which of the bundled actions this task runs
    public final int kind;
    /**
     * A Context for kind 0, a ListenerHolder for 1, an AnnotationActivity for 2, and an
     * Http2Connection for 3 and above.
     */
    public final Object target;
    /**
     * A DataStoreProperty for kind 0, a Listener for 1, a View for 2, an ObjectHolder wrapping
     * Settings for 3, and an Http2Stream otherwise.
     */
    public final Object arg;

    public DispatchTask(Object target, int kind, Object arg) {
        // Passes arity 0, matching the parameterless invoke of Function0.
        super(0);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Context applicationContext = (Context) this.target;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                DataStoreProperty dataStoreProperty = (DataStoreProperty) this.arg;
                String name = dataStoreProperty.name;
                Intrinsics.checkNotNullParameter(name, "name");
                // For a name of "settings" the file name is "settings.preferences_pb", and the
                // path becomes filesDir/datastore/settings.preferences_pb.
                String A = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(A, "fileName");
                return new File(applicationContext.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", A));
            }
            // Each of these branches calls execute(), which selects the actual action by kind a
            // second time.
            case 1: {
                execute();
                return unit;
            }
            case 2: {
                execute();
                return unit;
            }
            case 3: {
                execute();
                return unit;
            }
            default: {
                execute();
                return unit;
            }
        }
    }

    public final void execute() {
        switch (this.kind) {
            case 1:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                ListenerRegistry listenerRegistry = listenerHolder.registry;
                Listener listener = (Listener) this.arg;
                listenerRegistry.getClass();
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Holding the registry's lock makes the removal and the emptiness check a single
                // step.
                synchronized (listenerRegistry.lock) {
                    // Release happens only when this call really removed the listener and left the
                    // registry empty, so removing a listener that is absent never triggers a
                    // release.
                    if (listenerRegistry.listeners.remove(listener) && listenerRegistry.listeners.isEmpty()) {
                        listenerRegistry.release();
                    }
                }
                return;
            case 2:
                AnnotationActivity annotationActivity = (AnnotationActivity) this.target;
                ImagePreviewAdapter imagePreviewAdapter = annotationActivity.signatureAdapter;
                // Nothing is shown when the adapter is null or holds no images.
                if (imagePreviewAdapter != null && imagePreviewAdapter.images.size() >= 1) {
                    Dialog dialog = AppUtils.dialog;
                    View view = (View) this.arg;
                    String string = annotationActivity.getResources().getString(R.string.sign_list_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = annotationActivity.getResources().getString(R.string.signature_tt_content);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AppUtils.showTooltip(annotationActivity, view, string, string2, "signaturesTTss", new DefaultTransformer(), null);
                    return;
                }
                return;
            case 3:
                Http2Connection http2Connection = (Http2Connection) this.target;
                // The Settings object is taken from the holder's value field.
                http2Connection.listener.onSettings(http2Connection, (Settings) ((ObjectHolder) this.arg).value);
                return;
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Http2Connection http2Connection2 = (Http2Connection) this.target;
                    Http2Stream stream = (Http2Stream) this.arg;
                    http2Connection2.listener.onStream(stream);
                } catch (IOException e) {
                    Platform platform = Platform.INSTANCE;
                    Platform platform1 = Platform.INSTANCE;
                    String str = "Http2Connection.Listener failure for " + ((Http2Connection) this.target).hostname;
                    platform1.getClass();
                    Platform.log(str, 4, e);
                    Http2Stream stream = (Http2Stream) this.arg;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException unused) {
                    }
                }
        }
    }
}
