/*
 * Robolectric shadows route CameraX's provider, analysis, preview, still capture and YuvImage JPEG
 * calls to CameraFrames instead of hardware. Two static fields are shared by the shadows. The
 * bound lens is read by the preview and capture shadows. A binding counter goes up on each bind or
 * unbind, so frame posts from an older binding end themselves. Frames go from a main-looper post
 * to the analyzer's executor wrapped in Frame, and closing a Frame posts the request for the next
 * one, so each analysis use case has at most one frame in flight. An analyzer must be set before
 * bindToLifecycle, because frames start only there.
 */
package com.talrador.drive.android.app.inquiry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.YuvImage;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import stubs.camera.CameraFrames;

/**
 * Hooks CameraX to the camera stand-in (stubs.camera.CameraFrames) on the test phone, which has no
 * camera: the process camera provider has the lenses the stand-in has a scene for; binding an analysis
 * use case to a lens hands its analyzer that lens's frames, the next one once the analyzer closed the
 * last (as STRATEGY_KEEP_ONLY_LATEST does), until unbound or the owner is destroyed; the preview view's
 * bitmap is what the bound lens sees; a still capture to a file writes what the bound lens sees as a JPEG.
 */
public final class ShadowCameraX {

    /**
     * Lens facing of the last bindToLifecycle, or null before any bind and after unbindAll;
     * volatile so reads on other threads see the latest write.
     */
    private static volatile Integer boundLens;
    /**
     * Generation number. Example: a bind makes it 1, unbindAll makes it 2, and a feed chain
     * holding 1 returns at its next post without taking a frame.
     */
    private static volatile int binding;

    private ShadowCameraX() {}

    /**
     * Kotlin callers reach getInstance through the provider's Companion object, so the companion
     * is shadowed too and gives the same result as the static method.
     */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ProviderCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws ClassNotFoundException {
            return provider();
        }
    }

    /**
     * Calls the provider's constructor that takes a LifecycleCameraProviderImpl, passing null, and
     * wraps the result in an already-completed future so listeners run without waiting;
     * Class.forName throws ClassNotFoundException if that class is absent.
     */
    private static ListenableFuture<ProcessCameraProvider> provider() throws ClassNotFoundException {
        Class<?> impl = Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl");
        return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                ReflectionHelpers.ClassParameter.from(impl, null)));
    }

    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws ClassNotFoundException {
            return provider();
        }

        @Implementation
        protected boolean hasCamera(CameraSelector selector) {
            Integer lens = selector.getLensFacing();
            // A selector with no lens facing, or a lens with no scene, counts as no camera;
            // bindToLifecycle refuses the same cases.
            return lens != null && CameraFrames.scene(lens) != null;
        }

        @Implementation
        protected void unbindAll() {
            // Raising the generation makes pending frame posts of the old binding return; the null
            // lens makes the preview bitmap null and a still capture fail with
            // ERROR_CAMERA_CLOSED.
            binding++;
            boundLens = null;
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            Integer lens = selector.getLensFacing();
            if (lens == null || CameraFrames.scene(lens) == null) throw new IllegalArgumentException("No camera for " + lens);
            boundLens = lens;
            // Each analysis chain started below keeps this generation.
            int current = ++binding;
            for (UseCase useCase : useCases) {
                // Preview and capture use cases are served through boundLens instead. An analysis
                // whose analyzer is set only after this call gets no frames from this binding.
                if (useCase instanceof ImageAnalysis) {
                    Analysis analysis = Shadow.extract(useCase);
                    if (analysis.analyzer != null) feed(owner, lens, current, analysis);
                }
            }
            // Every method of the returned Camera answers false, zero or null through defaultOf.
            return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[] {Camera.class},
                    (proxy, method, args) -> defaultOf(method.getReturnType()));
        }
    }

    @Implements(ImageAnalysis.class)
    public static class Analysis {
        /**
         * Set by the screen and read by feed on each post; a null analyzer ends the frame chain.
         */
        Executor executor;
        ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        @Implementation
        protected void clearAnalyzer() {
            analyzer = null;
        }
    }

    @Implements(PreviewView.class)
    public static class Preview extends ShadowViewGroup {
        @Implementation
        protected Bitmap getBitmap() {
            Integer lens = boundLens;
            Bitmap scene = lens == null ? null : CameraFrames.scene(lens);
            // An immutable copy is returned, so changes to it leave the scene used by later frames
            // and captures untouched.
            return scene == null ? null : scene.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** A still capture to a file: the bound lens's scene, written as a JPEG on the caller's executor. */
    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            // Lens and scene are read when takePicture is called, not when the task runs, so an
            // unbind after the call still yields the picture.
            Integer lens = boundLens;
            Bitmap scene = lens == null ? null : CameraFrames.scene(lens);
            executor.execute(() -> {
                if (scene == null) {
                    callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera is bound", null));
                    return;
                }
                // A failed open or write reports ERROR_FILE_IO and returns before onImageSaved.
                try (OutputStream out = new FileOutputStream(options.getFile())) {
                    scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
                    return;
                }
                callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile())));
            });
        }
    }

    /** The phone's JPEG encoder for camera frames: an NV21 frame (BT.601) as RGB, written by the bitmap's JPEG encoder. */
    @Implements(YuvImage.class)
    public static class Jpeg {
        @RealObject private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
            int w = image.getWidth(), h = image.getHeight();
            byte[] yuv = image.getYuvData();
            int[] argb = new int[w * h];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    // Luma comes from the first w*h bytes, less the BT.601 offset of 16.
                    int y = (yuv[row * w + col] & 0xff) - 16;
                    // NV21 keeps one interleaved V,U pair for each 2x2 block after the luma plane.
                    // Example: w=4, h=2, row 1, col 3 gives 8 + 0*4 + 1*2 = 10, so V is byte 10
                    // and U is byte 11.
                    int vu = w * h + row / 2 * w + col / 2 * 2;
                    // When the pair lies past the data, chroma is zero and the pixel is grey at
                    // its luma.
                    int v = vu + 1 < yuv.length ? (yuv[vu] & 0xff) - 128 : 0, u = vu + 1 < yuv.length ? (yuv[vu + 1] & 0xff) - 128 : 0;
                    // Fixed-point coefficients scaled by 256: +128 rounds and >>8 divides back.
                    // Example: Y byte 235 with zero chroma gives y=219, and (298*219+128)>>8 =
                    // 65390>>8 = 255; Y byte 16 gives 128>>8 = 0.
                    int r = clamp((298 * y + 409 * v + 128) >> 8), g = clamp((298 * y - 100 * u - 208 * v + 128) >> 8), b = clamp((298 * y + 516 * u + 128) >> 8);
                    argb[row * w + col] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
            return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }

    /** Hands [analysis] the lens's next frame; the frame's close asks for the one after it. */
    private static void feed(LifecycleOwner owner, int lens, int current, Analysis analysis) {
        // Every step runs on the main looper, so frames advance only as the test idles that
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            ImageAnalysis.Analyzer analyzer = analysis.analyzer;
            // A newer binding, a cleared analyzer or a destroyed owner ends the chain without
            // taking a frame; only a new bind starts another.
            if (current != binding || analyzer == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            Image image = CameraFrames.frame(lens, System.nanoTime());
            // No frame for the lens also ends the chain until the next bind.
            if (image == null) return;
            try {
                // The Frame's close starts the next round, so a frame the analyzer never closes
                // stops the stream.
                analysis.executor.execute(() -> analyzer.analyze(new Frame(image, () -> feed(owner, lens, current, analysis))));
            } catch (RejectedExecutionException closed) {
                image.close(); // the screen shut its analysis executor down: the camera stops
            }
        });
    }

    /**
     * Zero for primitive return types, false for boolean and null otherwise, including void and
     * boxed types; used by the Camera and ImageInfo proxies.
     */
    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class || type == long.class || type == float.class || type == double.class
                || type == short.class || type == byte.class || type == char.class) {
            return ReflectionHelpers.defaultValueForType(type.getName());
        }
        return null;
    }

    /** One analysis frame: the stand-in's image, upright (rotation 0). */
    private static final class Frame implements ImageProxy {
        private final Image image;
        private final Runnable onClose;
        /**
         * Starts as the full frame; setCropRect(null) resets it to the full frame.
         */
        private Rect crop;
        private boolean closed;

        Frame(Image image, Runnable onClose) {
            this.image = image;
            this.onClose = onClose;
            this.crop = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        /**
         * Synchronized with the flag, so repeated closes, even from different threads, close the
         * image and request the next frame only once.
         */
        @Override
        public synchronized void close() {
            if (closed) return;
            closed = true;
            image.close();
            onClose.run();
        }

        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect; }
        @Override public int getFormat() { return image.getFormat(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public int getWidth() { return image.getWidth(); }

        @Override
        public PlaneProxy[] getPlanes() {
            Image.Plane[] planes = image.getPlanes();
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return plane.getRowStride(); }
                    @Override public int getPixelStride() { return plane.getPixelStride(); }
                    @Override public java.nio.ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            // Only getTimestamp answers from the image; the timestamp is read once, when the info
            // is built.
            long timestamp = image.getTimestamp();
            return (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[] {ImageInfo.class},
                    (proxy, method, args) -> method.getName().equals("getTimestamp") ? timestamp : defaultOf(method.getReturnType()));
        }

        @Override public Image getImage() { return image; }
    }
}
