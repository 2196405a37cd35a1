/*
 * Shows a camera preview through a TextureView. onSurfaceRequested creates and installs the view,
 * TextureListener reports the texture's lifetime, and setupSurface wraps the texture in a Surface
 * for the current SurfaceRequest. Setup needs both a texture and a request, so whichever arrives
 * second performs it. Detaching marks the texture pending so that onAttached can put a preserved
 * texture back.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceResolver;

import androidx.camera.core.SurfaceRequest;

public final class TextureViewImpl extends PreviewImpl {
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public completion.CompleterFuture surfaceFuture;
    public SurfaceRequest surfaceRequest;
    public boolean isPending;
    public SurfaceTexture pendingTexture;
    public AtomicReference completerRef;
    public release.SurfaceReleaser releaseCallback;

    @Override
    public final View getPreviewView() {
        return textureView;
    }

    @Override
    public final Bitmap captureBitmap() {
        TextureView textureView = this.textureView;
        if (textureView != null && textureView.isAvailable()) {
            return this.textureView.getBitmap();
        }
        return null;
    }

    @Override
    public final void onAttached() {
        if (isPending && this.pendingTexture != null) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            SurfaceTexture pending = this.pendingTexture;
            if (surfaceTexture != pending) {
                textureView.setSurfaceTexture(pending);
                this.pendingTexture = null;
                isPending = false;
            }
        }
    }

    @Override
    public final void onDetached() {
        isPending = true;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest, release.SurfaceReleaser callback) {
        size = surfaceRequest.resolution;
        releaseCallback = callback;
        FrameLayout container = this.container;
        container.getClass();
        ((Size) size).getClass();
        (textureView = new TextureView(container.getContext()))
                .setLayoutParams(new FrameLayout.LayoutParams(((Size) size).getWidth(), ((Size) size).getHeight()));
        textureView.setSurfaceTextureListener(new TextureListener(this));
        container.removeAllViews();
        container.addView(textureView);
        SurfaceRequest previous = this.surfaceRequest;
        if (previous != null) {
            previous.cancel();
        }
        this.surfaceRequest = surfaceRequest;
        Executor executor = content.ContextColor.mainExecutor(textureView.getContext());
        DispatchRunnable dispatch = new DispatchRunnable(this, 0, surfaceRequest);
        completion.SettableFutureBase completer = surfaceRequest.surfaceState.terminationFuture;
        if (completer != null) {
            completer.addListener(dispatch, executor);
        }
        setupSurface();
    }

    @Override
    public final futures.PendingFuture awaitNextFrame() {
        return resolver.Resolvers.resolve(new ActivityAnnotationBinding(this));
    }

    /**
     * Does nothing until size, surfaceTexture and surfaceRequest are all set. The texture's buffer
     * is sized to the resolution before the Surface wraps it, and SurfaceCleanup is attached to
     * the resulting future on the main executor before readiness is signalled.
     */
    public final void setupSurface() {
        Size size = (Size) this.size;
        if (size != null) {
            SurfaceTexture texture = surfaceTexture;
            if (texture != null && this.surfaceRequest != null) {
                texture.setDefaultBufferSize(size.getWidth(), ((Size) this.size).getHeight());
                Surface surface = new Surface(surfaceTexture);
                SurfaceRequest request = this.surfaceRequest;
                completion.CompleterFuture future = resolver.Resolvers.resolve(new SurfaceResolver(this, 7, surface));
                surfaceFuture = future;
                app.camera.SurfaceCleanup callback = new app.camera.SurfaceCleanup(this, surface, future, request, 5);
                Executor executor = content.ContextColor.mainExecutor(textureView.getContext());
                future.delegate.addListener(callback, executor);
                ready = true;
                notifySurfaceReady();
            }
        }
    }

    public TextureViewImpl(PreviewView view, PreviewTransform parent) {
        super(view, parent);
    }
}
