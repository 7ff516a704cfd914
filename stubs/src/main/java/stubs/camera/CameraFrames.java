/*
 * Stand-in for the phone's camera sensors (the test phone has no camera): what each lens sees now, a scene
 * someone holding the phone (a test) puts in front of it. The camera library's stand-in hooks read from it:
 * the preview shows the scene, and each analysis frame is the scene as a YUV_420_888 image (full-size
 * luminance plane, half-size chroma planes computed from the scene's pixels).
 */
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CameraFrames {
    private static final Map<Integer, Bitmap> SCENES = new ConcurrentHashMap<>();

    private CameraFrames() {}

    /** Puts [scene] in front of the lens (CameraSelector.LENS_FACING_*); null takes it away (no such lens). */
    public static void show(int lensFacing, Bitmap scene) {
        if (scene == null) SCENES.remove(lensFacing); else SCENES.put(lensFacing, scene);
    }

    /** What the lens sees now, or null when the phone has no such lens. */
    public static Bitmap scene(int lensFacing) {
        return SCENES.get(lensFacing);
    }

    /** The lens's current scene as an analysis frame taken at [timestampNanos], or null without that lens. */
    public static Image frame(int lensFacing, long timestampNanos) {
        Bitmap scene = SCENES.get(lensFacing);
        return scene == null ? null : new YuvFrame(scene, timestampNanos);
    }

    /** A YUV_420_888 image of a scene: planar Y (w x h) and U, V (w/2 x h/2), BT.601. */
    private static final class YuvFrame extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private final Plane[] planes;
        private boolean closed;

        YuvFrame(Bitmap scene, long timestamp) {
            this.width = scene.getWidth();
            this.height = scene.getHeight();
            this.timestamp = timestamp;
            int[] argb = new int[width * height];
            scene.getPixels(argb, 0, width, 0, 0, width, height);
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[cw * ch];
            byte[] v = new byte[cw * ch];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = argb[row * width + col];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    y[row * width + col] = (byte) clamp((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if (row % 2 == 0 && col % 2 == 0) {
                        u[row / 2 * cw + col / 2] = (byte) clamp((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                        v[row / 2 * cw + col / 2] = (byte) clamp((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    }
                }
            }
            planes = new Plane[] {new YuvPlane(y, width), new YuvPlane(u, cw), new YuvPlane(v, cw)};
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }

        @Override
        public Plane[] getPlanes() {
            if (closed) throw new IllegalStateException("Image is already closed");
            return planes.clone();
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final byte[] bytes;
        private final int rowStride;

        YuvPlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes).asReadOnlyBuffer(); }
    }
}
