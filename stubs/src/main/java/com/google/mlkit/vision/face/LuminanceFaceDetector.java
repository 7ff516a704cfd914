/*
 * Stand-in detector behind FaceDetection.getClient (the ML Kit model is not served here). It works on
 * the frame it gets, without a model: the frame's luminance is sampled on a small grid, cells that
 * differ from the frame's border (the background) are marked, and the largest connected region, if
 * at least minFaceSize of the frame wide, is reported as one face. A blank or uniform frame has no
 * face. Head angles come from where the region's mass sits in its box; with classification on, eye
 * and smile "probabilities" are the local contrast of the eye and mouth bands.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LuminanceFaceDetector implements FaceDetector {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int GRID = 64;
    private static final int THRESHOLD = 24;

    private final FaceDetectorOptions options;
    private volatile boolean closed;

    LuminanceFaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("Detector closed"));
        return Tasks.call(EXECUTOR, () -> detect(image));
    }

    @Override
    public void close() {
        closed = true;
    }

    List<Face> detect(InputImage image) {
        int w = image.getWidth(), h = image.getHeight();
        if (w <= 0 || h <= 0) return Collections.emptyList();
        int gw = Math.min(GRID, w), gh = Math.max(1, Math.min(GRID, h * gw / w));
        int[] lum = sample(image, w, h, gw, gh);
        if (lum == null) return Collections.emptyList();

        long border = 0;
        int n = 0;
        for (int x = 0; x < gw; x++) { border += lum[x] + lum[(gh - 1) * gw + x]; n += 2; }
        for (int y = 0; y < gh; y++) { border += lum[y * gw] + lum[y * gw + gw - 1]; n += 2; }
        int background = (int) (border / n);

        boolean[] mark = new boolean[gw * gh];
        for (int i = 0; i < mark.length; i++) mark[i] = Math.abs(lum[i] - background) > THRESHOLD;

        // Largest 4-connected region of marked cells.
        int[] label = new int[mark.length];
        int best = 0, bestSize = 0, next = 0;
        for (int i = 0; i < mark.length; i++) {
            if (!mark[i] || label[i] != 0) continue;
            int size = 0;
            next++;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(i);
            label[i] = next;
            while (!queue.isEmpty()) {
                int c = queue.poll();
                size++;
                int cx = c % gw, cy = c / gw;
                int[] nb = {cx > 0 ? c - 1 : -1, cx < gw - 1 ? c + 1 : -1, cy > 0 ? c - gw : -1, cy < gh - 1 ? c + gw : -1};
                for (int d : nb) {
                    if (d >= 0 && mark[d] && label[d] == 0) { label[d] = next; queue.add(d); }
                }
            }
            if (size > bestSize) { bestSize = size; best = next; }
        }
        if (bestSize < Math.max(4, mark.length / 50)) return Collections.emptyList();

        int minX = gw, minY = gh, maxX = -1, maxY = -1;
        long sumX = 0, sumY = 0;
        for (int i = 0; i < label.length; i++) {
            if (label[i] != best) continue;
            int x = i % gw, y = i / gw;
            minX = Math.min(minX, x); maxX = Math.max(maxX, x);
            minY = Math.min(minY, y); maxY = Math.max(maxY, y);
            sumX += x; sumY += y;
        }
        int boxW = maxX - minX + 1, boxH = maxY - minY + 1;
        if (boxW < options.minFaceSize * gw) return Collections.emptyList();

        Rect box = new Rect(minX * w / gw, minY * h / gh, (maxX + 1) * w / gw, (maxY + 1) * h / gh);
        float cx = (float) sumX / bestSize, cy = (float) sumY / bestSize;
        float yaw = ((cx - (minX + maxX) / 2f) / boxW) * 90f;
        float pitch = ((cy - (minY + maxY) / 2f) / boxH) * 90f;
        Float leftEye = null, rightEye = null, smile = null;
        if (options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
            int eyeTop = minY + boxH / 4, eyeBottom = minY + boxH / 2, midX = minX + boxW / 2;
            leftEye = contrast(lum, gw, minX, eyeTop, midX, eyeBottom);
            rightEye = contrast(lum, gw, midX, eyeTop, maxX + 1, eyeBottom);
            smile = contrast(lum, gw, minX + boxW / 4, minY + boxH * 2 / 3, maxX + 1 - boxW / 4, minY + boxH * 7 / 8);
        }
        List<Face> faces = new ArrayList<>(1);
        faces.add(new Face(box, pitch, yaw, 0f, leftEye, rightEye, smile));
        return faces;
    }

    /** Standard deviation of luminance in the cell range, scaled to 0..1. */
    private static float contrast(int[] lum, int gw, int x0, int y0, int x1, int y1) {
        long sum = 0, sq = 0;
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int v = lum[y * gw + x];
                sum += v; sq += (long) v * v; n++;
            }
        }
        if (n == 0) return 0f;
        double mean = (double) sum / n;
        double sd = Math.sqrt(Math.max(0, (double) sq / n - mean * mean));
        return (float) Math.min(1.0, sd / 64.0);
    }

    /** Luminance (0..255) on a gw x gh grid, or null when the image's pixels can't be read. */
    private static int[] sample(InputImage image, int w, int h, int gw, int gh) {
        int[] out = new int[gw * gh];
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            for (int gy = 0; gy < gh; gy++) {
                for (int gx = 0; gx < gw; gx++) {
                    int p = bitmap.getPixel(gx * w / gw, gy * h / gh);
                    out[gy * gw + gx] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
                }
            }
            return out;
        }
        ByteBuffer buffer;
        int rowStride = w;
        Image.Plane[] planes = image.getPlanes();
        if (planes != null && planes.length > 0) {
            buffer = planes[0].getBuffer();
            rowStride = planes[0].getRowStride();
        } else {
            buffer = image.getByteBuffer();
        }
        if (buffer == null) return null;
        // NV21, YV12 and YUV_420_888 all start with the full-size Y (luminance) plane.
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int idx = (gy * h / gh) * rowStride + gx * w / gw;
                out[gy * gw + gx] = idx < buffer.limit() ? buffer.get(idx) & 0xff : 0;
            }
        }
        return out;
    }
}
