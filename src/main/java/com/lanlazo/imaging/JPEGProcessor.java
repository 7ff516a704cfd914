package com.lanlazo.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns a captured frame into the capture's final picture: upright, no side longer than the
 * job's maximum and encoded as a JPEG of the job's quality.
 */
public final class JPEGProcessor {
    public JPEGProcessor() {
    }

    /**
     * The JPEG with the capture's MIBI record in a comment segment after its start marker (as much
     * of it as a segment holds); bytes that are no JPEG come back unchanged.
     */
    public byte[] addMibiData(byte[] jpeg, String mibiData) {
        if (jpeg == null || jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
            return jpeg;
        }
        byte[] text = mibiData.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int length = Math.min(text.length, 0xFFFF - 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream(jpeg.length + length + 4);
        out.write(jpeg, 0, 2);
        out.write(0xFF);
        out.write(0xFE);
        out.write((length + 2) >> 8);
        out.write((length + 2) & 0xFF);
        out.write(text, 0, length);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    /** Keeps a copy of the JPEG in the app's temporary files when [allowed]. */
    public void saveJpegIfAllowed(byte[] jpeg, boolean allowed) {
        if (!allowed) {
            return;
        }
        try {
            java.io.File file = java.io.File.createTempFile("capture", ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                out.write(jpeg);
            }
        } catch (java.io.IOException e) {
            android.util.Log.e("JPEGProcessor", "Unable to save the JPEG", e);
        }
    }

    /**
     * Degrees clockwise a frame is turned to appear upright: a quarter turn in portrait (three for
     * the front camera, whose picture is mirrored), none in landscape, and half a turn more when
     * the device is held the other way up.
     */
    public static int getRotationAngle(boolean rotateBy180Degrees, boolean portrait, boolean frontCamera) {
        int angle = portrait ? (frontCamera ? 270 : 90) : 0;
        if (rotateBy180Degrees) {
            angle += 180;
        }
        return angle % 360;
    }

    /** The final JPEG of a picture the camera took as a JPEG (a manual capture). */
    public static byte[] getFinalJpegFromManuallyCapturedFrame(byte[] jpeg, int quality, int maxDimension, int rotationDegrees) {
        Bitmap bitmap = convertJpegToBitmap(jpeg);
        if (bitmap == null) {
            return jpeg;
        }
        return toFinalJpeg(bitmap, quality, maxDimension, rotationDegrees);
    }

    /** The final JPEG of a live preview frame (NV21). */
    public static byte[] getFinalJpegFromPreviewFrame(byte[] nv21, int width, int height, int quality, int maxDimension, int rotationDegrees) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, out);
        return getFinalJpegFromManuallyCapturedFrame(out.toByteArray(), quality, maxDimension, rotationDegrees);
    }

    /** The JPEG decoded as a bitmap. */
    public static Bitmap convertJpegToBitmap(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The JPEG's pixels as RGBA bytes (four a pixel, row by row). */
    public static byte[] convertJpgToRGBA(byte[] jpeg) {
        Bitmap bitmap = convertJpegToBitmap(jpeg);
        if (bitmap == null) {
            return new byte[0];
        }
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] rgba = new byte[argb.length * 4];
        for (int i = 0; i < argb.length; i++) {
            rgba[4 * i] = (byte) (argb[i] >> 16);
            rgba[4 * i + 1] = (byte) (argb[i] >> 8);
            rgba[4 * i + 2] = (byte) argb[i];
            rgba[4 * i + 3] = (byte) (argb[i] >>> 24);
        }
        return rgba;
    }

    /** The bitmap encoded as a JPEG of the given quality. */
    public static byte[] convertBitmapToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static byte[] toFinalJpeg(Bitmap bitmap, int quality, int maxDimension, int rotationDegrees) {
        Matrix matrix = new Matrix();
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxDimension > 0 && longest > maxDimension) {
            float scale = (float) maxDimension / longest;
            matrix.postScale(scale, scale);
        }
        matrix.postRotate(rotationDegrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return convertBitmapToJpeg(result, quality);
    }
}
