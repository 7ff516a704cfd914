/*
 * Each scanner from getClient keeps a format mask; every process overload turns its input into an
 * InputImage, luminance draws a gray source from its media image, bitmap or byte buffer, and
 * decode hands that to ZXing's multiple-code reader with the mask turned into possible formats.
 * Each ZXing Result is wrapped in a Found, which Barcode reads for its fields. The FORMATS table
 * serves both ways: decode maps ML Kit flags to ZXing formats, and Found.getFormat maps a decoded
 * format back to its ML Kit flag.
 */
package com.talrador.drive.android.app.route;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hooks ML Kit's barcode scanning to ZXing (served) on the test phone, where the scanner's engine (its
 * native library) does not load: BarcodeScanning.getClient(options) gives a scanner that reads the
 * input's pixels (a camera frame's luminance plane, or a bitmap) and decodes the formats the options
 * ask for. Each code found is one Barcode with its raw value and bytes, format, bounding box and
 * corners; structured data (driver licence, contact, ...) is left to the app (null).
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient() {
        return new Scanner(Barcode.FORMAT_ALL_FORMATS);
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // Whatever int options.zza() returns becomes the scanner's format mask, tested against
        // each FORMATS entry in decode.
        return new Scanner(options.zza());
    }

    /**
     * Each pair is an ML Kit format flag and the matching ZXing BarcodeFormat's ordinal; the
     * ordinal is read back with BarcodeFormat.values(). A ZXing format absent from this table is
     * neither asked for nor mapped back (getFormat gives FORMAT_UNKNOWN).
     */
    private static final int[][] FORMATS = {
        {Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128.ordinal()}, {Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39.ordinal()},
        {Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93.ordinal()}, {Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR.ordinal()},
        {Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX.ordinal()}, {Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13.ordinal()},
        {Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8.ordinal()}, {Barcode.FORMAT_ITF, BarcodeFormat.ITF.ordinal()},
        {Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE.ordinal()}, {Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A.ordinal()},
        {Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E.ordinal()}, {Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417.ordinal()},
        {Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC.ordinal()},
    };

    private static final class Scanner implements BarcodeScanner {
        /**
         * Either FORMAT_ALL_FORMATS or an OR of ML Kit format flags.
         */
        private final int formats;

        Scanner(int formats) {
            this.formats = formats;
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            // A runtime failure while reading the pixels, such as a BufferUnderflowException from
            // a byte buffer shorter than width × height, comes back as a failed task rather than
            // being thrown to the caller.
            try {
                return Tasks.forResult(decode(luminance(image)));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            // MlImage input is not read: the task always fails.
            return Tasks.forException(new UnsupportedOperationException("MlImage input"));
        }

        @Override public Task<List<Barcode>> process(Bitmap bitmap, int rotation) { return process(InputImage.fromBitmap(bitmap, rotation)); }
        @Override public Task<List<Barcode>> process(Image image, int rotation) { return process(InputImage.fromMediaImage(image, rotation)); }
        /**
         * The matrix is dropped; only the rotation is passed on.
         */
        @Override public Task<List<Barcode>> process(Image image, int rotation, Matrix matrix) { return process(image, rotation); }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotation, format));
        }

        @Override public int getDetectorType() { return TYPE_BARCODE_SCANNING; }
        @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() { }

        /**
         * Inputs are tried in order: a camera frame's media image, then a bitmap, then a raw byte
         * buffer.
         */
        private LuminanceSource luminance(InputImage image) {
            Image media = image.getMediaImage();
            if (media != null) {
                // Plane 0 of a YUV media image is its luminance plane; its row stride can exceed
                // the width when rows are padded, so the stride is passed on separately.
                Image.Plane plane = media.getPlanes()[0];
                return planar(plane.getBuffer(), plane.getRowStride(), media.getWidth(), media.getHeight());
            }
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap != null) {
                // The bitmap's ARGB pixels, row by row; RGBLuminanceSource turns each into a gray
                // value.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            }
            // NV21 / YV12 byte buffers start with the full-size luminance plane.
            return planar(image.getByteBuffer(), image.getWidth(), image.getWidth(), image.getHeight());
        }

        /**
         * Copies height rows of width bytes each into a packed array, skipping each row's padding.
         * With width 640 and rowStride 704, row 2 is read from offset 1408 and written at 1280.
         * Working on a duplicate leaves the caller's buffer position unchanged.
         */
        private static LuminanceSource planar(ByteBuffer buffer, int rowStride, int width, int height) {
            ByteBuffer source = buffer.duplicate();
            byte[] y = new byte[width * height];
            for (int row = 0; row < height; row++) {
                source.position(row * rowStride);
                source.get(y, row * width, width);
            }
            // The whole frame is the crop, not mirrored.
            return new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
        }

        private List<Barcode> decode(LuminanceSource source) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> wanted = new ArrayList<>();
            for (int[] format : FORMATS) {
                // The all-formats value is matched by equality, not by a bit test, so it selects
                // every table entry. A mask of QR_CODE | EAN_13 gives [EAN_13, QR_CODE], in table
                // order.
                if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & format[0]) != 0) wanted.add(BarcodeFormat.values()[format[1]]);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
            // TRY_HARDER makes ZXing search the frame more thoroughly, at a cost in speed.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            List<Barcode> found = new ArrayList<>();
            // GenericMultipleBarcodeReader can return several codes from one frame; a frame with
            // none throws NotFoundException, so the result is then an empty list and the task
            // still succeeds.
            try {
                for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
                    found.add(new Barcode(new Found(result)));
                }
            } catch (NotFoundException none) {
                // No code in this frame.
            }
            return found;
        }
    }

    /** One decoded code as the Barcode's source. */
    private static final class Found implements BarcodeSource {
        private final Result result;
        private final Point[] corners;

        Found(Result result) {
            this.result = result;
            // ZXing may give no result points; an empty corner array then stands in.
            ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
            corners = new Point[points.length];
            // Float positions are truncated to whole pixels.
            for (int i = 0; i < points.length; i++) corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
        }

        @Override
        public int getFormat() {
            // Reverse lookup of FORMATS by ZXing ordinal.
            for (int[] format : FORMATS) if (format[1] == result.getBarcodeFormat().ordinal()) return format[0];
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public Rect getBoundingBox() {
            // Without corners there is no box.
            if (corners.length == 0) return null;
            // The box starts as the first corner's zero-size rectangle and grows with each corner:
            // corners (10,20), (50,20), (50,60) give Rect(10, 20, 50, 60).
            Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point corner : corners) box.union(corner.x, corner.y);
            return box;
        }

        /**
         * Every code is reported as plain text, whatever its content.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public String getRawValue() { return result.getText(); }
        @Override public String getDisplayValue() { return result.getText(); }
        /**
         * Built from the decoded text in ISO-8859-1, one byte per character.
         */
        @Override public byte[] getRawBytes() { return result.getText().getBytes(StandardCharsets.ISO_8859_1); }
        /**
         * A copy, so a caller cannot change the stored corners.
         */
        @Override public Point[] getCornerPoints() { return corners.clone(); }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
