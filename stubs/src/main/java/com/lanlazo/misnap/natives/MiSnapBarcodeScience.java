/*
 * Stand-in for the capture library's native barcode science (libMiSnapBarcodeScience on a phone; not
 * served, and no native library loads here). It does the same work on the JVM: looks for a barcode
 * in the frame with ZXing (served), in every format ZXing reads.
 */
package com.lanlazo.misnap.natives;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class MiSnapBarcodeScience {

    /** Whether the science loaded: always, as nothing native is needed. */
    public static boolean didLoad = true;

    /**
     * The confidence (0 to 1000) that the frame holds a barcode: 1000 when one is decoded, else 0.
     * Formats as the detector codes them: 4 NV21 (its luminance plane is read), 5 RGBA bytes.
     */
    public long DetectBarcode(byte[] imageData, int width, int height, int format) {
        LuminanceSource source;
        if (format == 4) {
            source = new PlanarYUVLuminanceSource(imageData, width, height, 0, 0, width, height, false);
        } else if (format == 5) {
            int[] argb = new int[width * height];
            for (int i = 0; i < argb.length && 4 * i + 3 < imageData.length; i++) {
                argb[i] = ((imageData[4 * i + 3] & 0xff) << 24) | ((imageData[4 * i] & 0xff) << 16)
                        | ((imageData[4 * i + 1] & 0xff) << 8) | (imageData[4 * i + 2] & 0xff);
            }
            source = new RGBLuminanceSource(width, height, argb);
        } else {
            return 0;
        }
        try {
            new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return 1000;
        } catch (NotFoundException e) {
            return 0;
        }
    }
}
