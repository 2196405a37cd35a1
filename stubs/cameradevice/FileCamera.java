// Stand-in for the camera device under CameraX (page capture and frames). There is no
// camera HAL here and CameraX's camera-testing is not served, so this is the seam CameraX itself offers
// for a camera implementation: a CameraXConfig (ProcessCameraProvider.configureInstance(config(context)),
// called by the test or start harness) whose factory serves one back camera built from the classes below.
// CameraX's own code does the rest as on a phone: ProcessCameraProvider.getInstance, bindToLifecycle,
// the use cases' stream specs, ImageCapture's pipeline (TakePictureManager, CaptureNode, ProcessingNode).
// Frames come from the image file named by the system property "camera.image": it is decoded with
// BitmapFactory and handed in as a JPEG frame, as a camera does, through the ImageReaderProxyProvider
// CameraX lets a camera's default use-case config name (a Robolectric ImageReader has no planes).
// A still capture request puts one such frame, tagged with the request's tag bundle, into that reader.
package cameradevice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.util.Size;
import android.view.Surface;
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.Executor;

public final class FileCamera {

    /** The CameraXConfig whose one back camera ("0") takes its frames from the file in "camera.image". */
    public static CameraXConfig config(Context context) {
        FileCamera camera = new FileCamera();
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((c, threads, limiter, timeout, cfg, calc) -> camera.factory)
                .setDeviceSurfaceManagerProvider((c, manager, ids) -> camera.surfaces)
                .setUseCaseConfigFactoryProvider(c -> new UseCaseConfigFactory() {
                    final UseCaseConfigFactory base = new Camera2UseCaseConfigFactory(c);
                    public void onCamerasUpdated(List<String> ids) { }
                    public Config getConfig(CaptureType type, int mode) {
                        MutableOptionsBundle options = MutableOptionsBundle.from(base.getConfig(type, mode));
                        if (type == CaptureType.IMAGE_CAPTURE) {
                            options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                                    (ImageReaderProxyProvider) (w, h, format, max, usage) -> camera.reader = new Reader(w, h, format));
                        } else if (type == CaptureType.IMAGE_ANALYSIS) {
                            // The analysis use case reads this camera's own reader too, which this camera
                            // does not stream to (a Robolectric ImageReader hands out blank frames without end).
                            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                                    (ImageReaderProxyProvider) (w, h, format, max, usage) -> new Reader(w, h, format));
                        }
                        return options;
                    }
                }).build();
    }

    Reader reader;
    final Size size;
    final Info info = new Info();
    final Control control = new Control();
    final Device device = new Device();

    FileCamera() {
        Bitmap frame = frame();
        size = new Size(frame.getWidth(), frame.getHeight());
    }

    /** The picture in the file named by "camera.image", as the sensor would see it. */
    static Bitmap frame() {
        String path = System.getProperty("camera.image");
        Bitmap bitmap = null;
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            // Left null: reported below.
        }
        if (bitmap == null) {
            throw new IllegalStateException("camera.image names no readable image: " + path);
        }
        return bitmap;
    }

    final CameraFactory factory = new CameraFactory() {
        public CameraInternal getCamera(String id) { return device; }
        public Set<String> getAvailableCameraIds() { return Collections.singleton("0"); }
        public CameraCoordinator getCameraCoordinator() { return coordinator; }
        public Object getCameraManager() { return null; }
        public void onCameraIdsUpdated(List<String> ids) { }
        public androidx.camera.core.impl.Observable<List<androidx.camera.core.CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(androidx.camera.core.CameraIdentifier.Companion.create("0")));
        }
    };

    final CameraCoordinator coordinator = new CameraCoordinator() {
        int mode;
        public void onCamerasUpdated(List<String> ids) { }
        public List<List<CameraSelector>> getConcurrentCameraSelectors() { return new ArrayList<>(); }
        public List<androidx.camera.core.CameraInfo> getActiveConcurrentCameraInfos() { return new ArrayList<>(); }
        public void setActiveConcurrentCameraInfos(List<androidx.camera.core.CameraInfo> infos) { }
        public String getPairedConcurrentCameraId(String id) { return null; }
        public int getCameraOperatingMode() { return mode; }
        public void setCameraOperatingMode(int m) { mode = m; }
        public void addListener(ConcurrentCameraModeListener l) { }
        public void removeListener(ConcurrentCameraModeListener l) { }
        public void shutdown() { }
    };

    /** Every use case gets the first of the sizes CameraX chose for it from the camera's list. */
    final CameraDeviceSurfaceManager surfaces = new CameraDeviceSurfaceManager() {
        public void onCamerasUpdated(List<String> ids) { }
        public SurfaceConfig transformSurfaceConfig(int mode, String id, int format, Size s, StreamUseCase use) {
            return SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, SurfaceConfig.ConfigSize.MAXIMUM);
        }
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> configs, boolean a, boolean b, boolean c, boolean d) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : configs.keySet()) {
                List<Size> sizes = configs.get(config);
                specs.put(config, StreamSpec.builder(sizes.isEmpty() ? size : sizes.get(0)).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }
    };

    final class Device implements CameraInternal {
        final LiveDataObservable<State> state = new LiveDataObservable<>();
        public void open() { state.postValue(State.OPEN); }
        public void close() { state.postValue(State.CLOSED); }
        public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
        public androidx.camera.core.impl.Observable<State> getCameraState() { return state; }
        public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onCameraControlReady();
                // This camera's session is open as soon as the use cases are attached.
                useCase.onSessionStart();
            }
        }
        public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStop();
            }
        }
        public void onUseCaseActive(UseCase u) { }
        public void onUseCaseInactive(UseCase u) { }
        public void onUseCaseUpdated(UseCase u) { }
        public void onUseCaseReset(UseCase u) { }
        public CameraControlInternal getCameraControlInternal() { return control; }
        public CameraInfoInternal getCameraInfoInternal() { return info; }
    }

    final class Info implements CameraInfoInternal {
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(1f, 4f, 1f, 0f));
        final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        public String getCameraId() { return "0"; }
        public Object getCameraCharacteristics() { return null; }
        public Object getPhysicalCameraCharacteristics(String id) { return null; }
        public void addSessionCaptureCallback(Executor e, CameraCaptureCallback c) { }
        public void removeSessionCaptureCallback(CameraCaptureCallback c) { }
        public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        public Timebase getTimebase() { return Timebase.UPTIME; }
        public Set<Integer> getSupportedOutputFormats() { return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)); }
        public List<Size> getSupportedResolutions(int format) { return Arrays.asList(size, new Size(320, 240)); }
        public List<Size> getSupportedHighResolutions(int format) { return new ArrayList<>(); }
        public Set<androidx.camera.core.DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(androidx.camera.core.DynamicRange.SDR); }
        public boolean isHighSpeedSupported() { return false; }
        public Set<android.util.Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return new HashSet<>(); }
        public Set<android.util.Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size s) { return new HashSet<>(); }
        public List<Size> getSupportedHighSpeedResolutions() { return new ArrayList<>(); }
        public List<Size> getSupportedHighSpeedResolutionsFor(android.util.Range<Integer> r) { return new ArrayList<>(); }
        public Rect getSensorRect() { return new Rect(0, 0, size.getWidth(), size.getHeight()); }
        public boolean isPreviewStabilizationSupported() { return false; }
        public boolean isVideoStabilizationSupported() { return false; }
        public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        public int getSensorRotationDegrees() { return 0; }
        public int getSensorRotationDegrees(int rotation) { return 0; }
        public boolean hasFlashUnit() { return true; }
        public LiveData<Integer> getTorchState() { return torch; }
        public LiveData<ZoomState> getZoomState() { return zoom; }
        public ExposureState getExposureState() { return null; }
        public LiveData<androidx.camera.core.CameraState> getCameraState() { return new MutableLiveData<>(); }
        public String getImplementationType() { return "file"; }
        public CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
    }

    final class Control implements CameraControlInternal {
        int flash;
        public int getFlashMode() { return flash; }
        public void setFlashMode(int mode) { flash = mode; }
        public void addZslConfig(SessionConfig.Builder b) { }
        public void clearZslConfig() { }
        public void setZslDisabledByUserCaseConfig(boolean d) { }
        public boolean isZslDisabledByByUserCaseConfig() { return true; }
        public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
        public void addInteropConfig(Config c) { }
        public void clearInteropConfig() { }
        public Config getInteropConfig() { return OptionsBundle.emptyBundle(); }
        public ListenableFuture<Void> enableTorch(boolean on) { info.torch.postValue(on ? 1 : 0); return Futures.immediateFuture(null); }
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction a) { return Futures.immediateFuture(FocusMeteringResult.create(true)); }
        public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        public ListenableFuture<Void> setZoomRatio(float ratio) { info.zoom.postValue(ImmutableZoomState.create(ratio, 4f, 1f, (ratio - 1f) / 3f)); return Futures.immediateFuture(null); }
        public ListenableFuture<Void> setLinearZoom(float linear) { return setZoomRatio(1f + 3f * linear); }
        public ListenableFuture<Integer> setExposureCompensationIndex(int i) { return Futures.immediateFuture(i); }

        /** Each request takes one frame from the file into ImageCapture's reader, tagged as the request asks. */
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> requests, int mode, int flashType) {
            List<Void> done = new ArrayList<>();
            for (CaptureConfig request : requests) {
                for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
                    callback.onCaptureStarted(request.getId());
                }
                reader.deliver(request.getTagBundle());
                for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
                    callback.onCaptureCompleted(request.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }
    }

    /** ImageCapture's reader: holds the JPEG frames the camera put in, until CameraX takes them. */
    static final class Reader implements ImageReaderProxy {
        final int width, height, format;
        final Deque<ImageProxy> frames = new ArrayDeque<>();
        OnImageAvailableListener listener;
        Executor executor;

        Reader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        void deliver(TagBundle tags) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap bitmap = frame();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            synchronized (frames) {
                frames.add(new Frame(new Jpeg(ByteBuffer.wrap(jpeg.toByteArray()), bitmap.getWidth(), bitmap.getHeight()),
                        ImmutableImageInfo.create(tags, System.nanoTime(), 0, new Matrix(), 0)));
            }
            OnImageAvailableListener l = listener;
            executor.execute(() -> l.onImageAvailable(this));
        }

        public ImageProxy acquireLatestImage() { synchronized (frames) { ImageProxy p = frames.pollLast(); frames.clear(); return p; } }
        public ImageProxy acquireNextImage() { synchronized (frames) { return frames.pollFirst(); } }
        public void close() { }
        public int getHeight() { return height; }
        public int getWidth() { return width; }
        public int getImageFormat() { return format; }
        public int getMaxImages() { return 4; }
        // The session's target for this reader; frames reach the reader by deliver(), not through it.
        final Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        public Surface getSurface() { return surface; }
        public void setOnImageAvailableListener(OnImageAvailableListener l, Executor e) { listener = l; executor = e; }
        public void clearOnImageAvailableListener() { listener = null; }
    }

    /** A JPEG frame as android.media.Image: one plane holding the compressed bytes, as a camera gives it. */
    static final class Jpeg extends Image {
        final Plane plane;
        final int width, height;

        Jpeg(ByteBuffer bytes, int width, int height) {
            this.width = width;
            this.height = height;
            this.plane = new Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return bytes; }
            };
        }

        public int getFormat() { return ImageFormat.JPEG; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public long getTimestamp() { return 0; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        public Plane[] getPlanes() { return new Plane[] {plane}; }
        public void close() { }
    }

    /** The ImageProxy over a Jpeg frame, as CameraX wraps a reader's image. */
    static final class Frame implements ImageProxy {
        final Jpeg image;
        final ImageInfo info;
        Rect crop;

        Frame(Jpeg image, ImageInfo info) {
            this.image = image;
            this.info = info;
            this.crop = new Rect(0, 0, image.width, image.height);
        }

        public void close() { }
        public Rect getCropRect() { return crop; }
        public void setCropRect(Rect rect) { crop = rect != null ? rect : crop; }
        public int getFormat() { return ImageFormat.JPEG; }
        public int getHeight() { return image.height; }
        public int getWidth() { return image.width; }
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return image.plane.getBuffer(); }
            }};
        }
        public ImageInfo getImageInfo() { return info; }
        public Image getImage() { return image; }
    }
}
