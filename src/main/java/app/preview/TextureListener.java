/*
 * Relays TextureView surface-texture callbacks into the owning TextureViewImpl, keeping its
 * surfaceTexture field current and deciding who releases a destroyed texture.
 */
package app.preview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.google.android.gms.internal.measurement.p4_2;

import app.mlkit.logging.LogUtils;

import java.util.Objects;

public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final TextureViewImpl owner;

    public TextureListener(TextureViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LogUtils.debug("TextureViewImpl");
        TextureViewImpl impl = owner;
        impl.surfaceTexture = surfaceTexture;
        if (impl.surfaceFuture != null) {
            impl.surfaceRequest.getClass();
            Objects.toString(impl.surfaceRequest);
            LogUtils.debug("TextureViewImpl");
            impl.surfaceRequest.resetHandle.trigger();
        } else {
            impl.setupSurface();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TextureViewImpl impl = owner;
        impl.surfaceTexture = null;
        completion.CompleterFuture future = impl.surfaceFuture;
        if (future != null) {
            callbacks.FutureCallbacks.addCallback(future, new p4_2(this, 4, surfaceTexture), content.ContextColor.mainExecutor(impl.textureView.getContext()));
            impl.pendingTexture = surfaceTexture;
            return false;
        }
        LogUtils.debug("TextureViewImpl");
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        LogUtils.debug("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
        // getAndSet(null) lets only the first frame after a completer is stored complete it.
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer andSet = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) owner.completerRef.getAndSet(null);
        if (andSet != null) {
            andSet.set(null);
        }
    }
}
