// Stand-in for the camera device under CameraX (page capture and frames). There is no
// camera HAL here and CameraX's camera-testing is not served, so this is the seam CameraX itself offers
// for a camera implementation: a CameraXConfig (ProcessCameraProvider.configureInstance(config(context)),
// called by the test or start harness) whose factory serves one back camera built from the classes below.
// CameraX's own code does the rest as on a phone: ProcessCameraProvider.getInstance, bindToLifecycle,
// the use cases' stream specs, ImageCapture's pipeline (TakePictureManager, CaptureNode, ProcessingNode).
// Frames come from the image file named by the system property "camera.image": it is decoded with
// BitmapFactory and handed in as a camera does, through the ImageReaderProxyProvider CameraX lets a
// camera's default use-case config name (a Robolectric ImageReader has no planes): a still capture
// request puts one JPEG frame, tagged with the request's tag bundle, into ImageCapture's reader, and while
// the analysis use case is attached a YUV_420_888 frame goes to its reader every 100 ms, as a stream runs.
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
import androidx.camera.core.ImageAnalysis;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves CameraX one back camera with fixed capabilities, whose frames are decoded from the
 * "camera.image" file rather than read from a sensor. Many controls answer at once with success or
 * a fixed value instead of acting on a device.
 */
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
                            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                                    (ImageReaderProxyProvider) (w, h, format, max, usage) -> camera.analysis = new Reader(w, h, format));
                        }
                        return options;
                    }
                }).build();
    }

    Reader reader;
    volatile Reader analysis;
    ScheduledExecutorService stream;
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
            // Gives JPEG at MAXIMUM size for every format and size passed in, unlike Camera2's
            // surface manager, which derives the surface type and size from them.
            return SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, SurfaceConfig.ConfigSize.MAXIMUM);
        }
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> configs, boolean a, boolean b, boolean c, boolean d) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : configs.keySet()) {
                List<Size> sizes = configs.get(config);
                // Takes the first candidate size, or the file's size when there is none, without
                // the supported-stream-combination check Camera2 makes before it suggests specs.
                specs.put(config, StreamSpec.builder(sizes.isEmpty() ? size : sizes.get(0)).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }
    };

    final class Device implements CameraInternal {
        final LiveDataObservable<State> state = new LiveDataObservable<>();
        public void open() { state.postValue(State.OPEN); }
        public void close() { state.postValue(State.CLOSED); }
        /**
         * Completes at once, with no device to close first.
         */
        public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
        public androidx.camera.core.impl.Observable<State> getCameraState() { return state; }
        public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onCameraControlReady();
                // This camera's session is open as soon as the use cases are attached.
                useCase.onSessionStart();
                if (useCase instanceof ImageAnalysis) {
                    stream(true);
                }
            }
        }
        public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStop();
                if (useCase instanceof ImageAnalysis) {
                    stream(false);
                }
            }
        }
        public void onUseCaseActive(UseCase u) { }
        public void onUseCaseInactive(UseCase u) { }
        public void onUseCaseUpdated(UseCase u) { }
        public void onUseCaseReset(UseCase u) { }
        public CameraControlInternal getCameraControlInternal() { return control; }
        public CameraInfoInternal getCameraInfoInternal() { return info; }
    }

    /** Starts or stops the frames to the analysis use case's reader. */
    synchronized void stream(boolean on) {
        if (on && stream == null) {
            stream = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "FileCamera frames");
                thread.setDaemon(true);
                return thread;
            });
            stream.scheduleWithFixedDelay(() -> analysis.deliver(TagBundle.emptyBundle()), 100, 100, TimeUnit.MILLISECONDS);
        } else if (!on && stream != null) {
            stream.shutdownNow();
            stream = null;
        }
    }

    final class Info implements CameraInfoInternal {
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(1f, 4f, 1f, 0f));
        final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        public String getCameraId() { return "0"; }
        /**
         * Null here, unlike Camera2, whose camera info returns the device's CameraCharacteristics.
         */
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
        /**
         * Null here, unlike CameraX's camera info, which returns an ExposureState object.
         */
        public ExposureState getExposureState() { return null; }
        /**
         * A fresh LiveData that never gets a value on each call, unlike CameraX, which returns one
         * LiveData tracking the camera's state.
         */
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
        /**
         * ZSL is always reported as disabled by the use-case config.
         */
        public boolean isZslDisabledByByUserCaseConfig() { return true; }
        public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
        public void addInteropConfig(Config c) { }
        public void clearInteropConfig() { }
        public Config getInteropConfig() { return OptionsBundle.emptyBundle(); }
        public ListenableFuture<Void> enableTorch(boolean on) { info.torch.postValue(on ? 1 : 0); return Futures.immediateFuture(null); }
        /**
         * Reports focus success at once without metering anything, where a real camera completes
         * only after the focus scan ends.
         */
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction a) { return Futures.immediateFuture(FocusMeteringResult.create(true)); }
        public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        /**
         * The ratio is neither clamped nor range-checked, unlike CameraX, which fails the future
         * for a ratio outside the zoom range. The linear zoom maps 1 to 4 onto 0 to 1, so a ratio
         * of 2.5 gives (2.5 - 1) / 3 = 0.5.
         */
        public ListenableFuture<Void> setZoomRatio(float ratio) { info.zoom.postValue(ImmutableZoomState.create(ratio, 4f, 1f, (ratio - 1f) / 3f)); return Futures.immediateFuture(null); }
        public ListenableFuture<Void> setLinearZoom(float linear) { return setZoomRatio(1f + 3f * linear); }
        /**
         * Echoes the index back without applying it or checking it against the exposure range.
         */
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

    /** A use case's reader: holds the frames the camera put in (JPEG, or YUV for analysis), until CameraX takes them. */
    static final class Reader implements ImageReaderProxy {
        final int width, height, format;
        final Deque<ImageProxy> frames = new ArrayDeque<>();
        OnImageAvailableListener listener;
        Executor executor;
        ByteBuffer[] yuv;

        Reader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        void deliver(TagBundle tags) {
            Picture picture;
            if (format == ImageFormat.YUV_420_888) {
                if (yuv == null) {
                    // The scaled YUV planes are built once for each reader and then shared through
                    // duplicate(). JPEG captures read and decode the file again on every request.
                    yuv = yuv(Bitmap.createScaledBitmap(frame(), width, height, true));
                }
                // Planar chroma uses pixel stride 1 and row stride width / 2, so a width of 641
                // gives 320-byte chroma rows.
                picture = new Picture(ImageFormat.YUV_420_888, width, height, new ByteBuffer[] {yuv[0].duplicate(), yuv[1].duplicate(), yuv[2].duplicate()}, new int[] {width, width / 2, width / 2}, 1);
            } else {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                Bitmap bitmap = frame();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
                picture = new Picture(ImageFormat.JPEG, bitmap.getWidth(), bitmap.getHeight(), new ByteBuffer[] {ByteBuffer.wrap(jpeg.toByteArray())}, new int[] {0}, 0);
            }
            synchronized (frames) {
                frames.add(new Frame(picture, ImmutableImageInfo.create(tags, System.nanoTime(), 0, new Matrix(), 0)));
            }
            OnImageAvailableListener l = listener;
            if (l != null) {
                executor.execute(() -> l.onImageAvailable(this));
            }
        }

        /** The picture's Y, U and V planes (BT.601, one chroma sample for each 2x2 block of pixels). */
        static ByteBuffer[] yuv(Bitmap bitmap) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            ByteBuffer y = ByteBuffer.allocateDirect(width * height);
            ByteBuffer u = ByteBuffer.allocateDirect(width / 2 * (height / 2));
            ByteBuffer v = ByteBuffer.allocateDirect(width / 2 * (height / 2));
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int pixel = argb[row * width + col];
                    int r = pixel >> 16 & 0xff, g = pixel >> 8 & 0xff, b = pixel & 0xff;
                    // For white (255, 255, 255), luma is (56100 + 128) >> 8 = 219, plus 16 = 235.
                    // Both chroma values are (0 + 128) >> 8 + 128 = 128.
                    y.put(row * width + col, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                    if (row % 2 == 0 && col % 2 == 0 && row / 2 < height / 2 && col / 2 < width / 2) {
                        int at = row / 2 * (width / 2) + col / 2;
                        u.put(at, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                        v.put(at, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                    }
                }
            }
            return new ByteBuffer[] {y, u, v};
        }

        /**
         * Returns the newest frame and drops every older one without closing it.
         */
        public ImageProxy acquireLatestImage() { synchronized (frames) { ImageProxy p = frames.pollLast(); frames.clear(); return p; } }
        public ImageProxy acquireNextImage() { synchronized (frames) { return frames.pollFirst(); } }
        /**
         * Does nothing, unlike an ImageReader's close, which frees its images.
         */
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

    /** A frame as android.media.Image, as a camera gives it: a JPEG's compressed bytes in one plane, or YUV planes. */
    static final class Picture extends Image {
        final Plane[] planes;
        final int format, width, height;

        Picture(int format, int width, int height, ByteBuffer[] bytes, int[] rowStrides, int pixelStride) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.planes = new Plane[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                ByteBuffer buffer = bytes[i];
                int rowStride = rowStrides[i];
                planes[i] = new Plane() {
                    public int getRowStride() { return rowStride; }
                    public int getPixelStride() { return pixelStride; }
                    public ByteBuffer getBuffer() { return buffer; }
                };
            }
        }

        public int getFormat() { return format; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        /**
         * Always 0 here, while the frame's ImageInfo carries the System.nanoTime value taken when
         * it was queued.
         */
        public long getTimestamp() { return 0; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        public Plane[] getPlanes() { return planes; }
        public void close() { }
    }

    /** The ImageProxy over a Picture, as CameraX wraps a reader's image. */
    static final class Frame implements ImageProxy {
        final Picture image;
        final ImageInfo info;
        Rect crop;

        Frame(Picture image, ImageInfo info) {
            this.image = image;
            this.info = info;
            this.crop = new Rect(0, 0, image.width, image.height);
        }

        /**
         * Does nothing, unlike a reader's image, whose close frees its buffers and its slot in the
         * reader.
         */
        public void close() { }
        public Rect getCropRect() { return crop; }
        public void setCropRect(Rect rect) { crop = rect != null ? rect : crop; }
        public int getFormat() { return image.format; }
        public int getHeight() { return image.height; }
        public int getWidth() { return image.width; }
        public PlaneProxy[] getPlanes() {
            PlaneProxy[] planes = new PlaneProxy[image.planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = image.planes[i];
                planes[i] = new PlaneProxy() {
                    public int getRowStride() { return plane.getRowStride(); }
                    public int getPixelStride() { return plane.getPixelStride(); }
                    public ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return planes;
        }
        public ImageInfo getImageInfo() { return info; }
        public Image getImage() { return image; }
    }
}
