/*
 * Wraps the native MiSnapBarcodeScience detector, which scores whether a frame holds a barcode.
 * init creates the native object once and records whether its library loaded, and detectBarcode
 * answers false before init and after deinit.
 */
package com.lanlazo.misnap.barcode.analyzer;

import android.graphics.ImageFormat;
import android.util.Log;

import com.lanlazo.imaging.JPEGProcessor;
import com.lanlazo.misnap.natives.MiSnapBarcodeScience;

public class MiSnapBarcodeDetector
{
    private static final String TAG = MiSnapBarcodeDetector.class.getName();
    private MiSnapBarcodeScience science;
    private boolean loaded;

    /**
     * Maps Android ImageFormat codes to native codes: NV21 (17) becomes 4 and JPEG (256) becomes
     * 5, values 0 to 5 pass through, and anything else, e.g. YV12, becomes -1.
     */
    private int toNativeCode(int code) {
        if (code == ImageFormat.NV21) return 4;
        if (code == ImageFormat.JPEG) return 5;

        if (code >= 0 && code <= 5) {
            return code;
        } else {
            return -1;
        }
    }

    public void deinit() {
        Log.d(TAG, "Deinit MiSnapBarcodeDetector");
        loaded = false;
        science = null;
    }

    public boolean detectBarcode(byte[] imageData, int width, int height, int imageFormat) {
        if (!loaded) return false;

        if (imageFormat == ImageFormat.JPEG) {
            // JPEG bytes are expanded to RGBA before the native call; width and height are passed
            // unchanged.
            imageData = JPEGProcessor.convertJpgToRGBA(imageData);
        }

        long ret = science.DetectBarcode(imageData, width, height, toNativeCode(imageFormat));
        // A native score of 500 or more counts as a detection.
        return ret >= 500;
    }

    public boolean init() {
        Log.d(TAG, "Initializing MiSnapBarcodeDetector");
        if (science == null) science = new MiSnapBarcodeScience();
        // loaded mirrors the static didLoad flag, so a failed native load makes every
        // detectBarcode call return false.
        loaded = MiSnapBarcodeScience.didLoad;

        return loaded;
    }
}
