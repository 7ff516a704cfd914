/*
 * Stand-in for the vendor barcode SDK's BarcodeScanner (com.manateeworks, not served here). Decoding
 * is handed to ZXing (served). Only the members the app calls. State (level, result type, direction,
 * minimum lengths, last type) is kept per process as the vendor SDK's statics are.
 *
 * Result type 1 answers the decoded bytes as they are; type 2 answers a list that {@link c} reads
 * back (this stand-in's own layout: count, then per result type, length, bytes).
 */
package com.manateeworks;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BarcodeScanner {
    private static int level = 2;
    private static int resultType = 1;
    private static int direction = 1;
    private static int activeCodes = -1;
    private static int lastType = -1;
    private static final Map<Integer, Integer> minLengths = new TreeMap<>();

    private BarcodeScanner() {
    }

    /** One decoded barcode: a text, b bytes, c type (the ZXing format's ordinal here). */
    public static class b {
        public String a;
        public byte[] b;
        public int c = -1;
    }

    /** Results list read from a type-2 answer: b count, a(i) the i-th result. */
    public static class c {
        private final List<BarcodeScanner.b> results = new ArrayList<>();
        public int b;

        public c(byte[] raw) {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(raw))) {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    BarcodeScanner.b r = new BarcodeScanner.b();
                    r.c = in.readInt();
                    r.b = new byte[in.readInt()];
                    in.readFully(r.b);
                    r.a = new String(r.b, StandardCharsets.UTF_8);
                    results.add(r);
                }
            } catch (IOException e) {
                results.clear();
            }
            b = results.size();
        }

        public BarcodeScanner.b a(int index) {
            return results.get(index);
        }
    }

    public static synchronized int MWBregisterSDK(String key, Context context) {
        return key == null || key.isEmpty() ? -1 : 0;
    }

    public static synchronized void MWBsetLevel(int newLevel) {
        level = newLevel;
    }

    public static synchronized void MWBsetResultType(int type) {
        resultType = type;
    }

    public static synchronized int MWBgetResultType() {
        return resultType;
    }

    public static synchronized int MWBgetLastType() {
        return lastType;
    }

    public static synchronized void MWBsetMinLength(int codeMask, int length) {
        minLengths.put(codeMask, length);
    }

    public static synchronized void MWBsetActiveCodes(int codeMask) {
        activeCodes = codeMask;
    }

    public static synchronized void MWBsetDirection(int newDirection) {
        direction = newDirection;
    }

    public static synchronized void MWBcleanupLib() {
        level = 2;
        resultType = 1;
        direction = 1;
        activeCodes = -1;
        lastType = -1;
        minLengths.clear();
    }

    /**
     * Decodes an 8-bit grayscale frame; null when no barcode is found (or no code is active). Direction 2
     * also tries the frame turned by 90 degrees; level 3 and up decodes harder.
     */
    public static synchronized byte[] MWBscanGrayscaleImage(byte[] gray, int width, int height) {
        if (gray == null || activeCodes == 0 || gray.length < width * height) return null;
        Result result = decode(gray, width, height);
        if (result == null && direction == 2) result = decode(rotate(gray, width, height), height, width);
        if (result == null) return null;
        byte[] bytes = result.getText() != null ? result.getText().getBytes(StandardCharsets.UTF_8) : result.getRawBytes();
        int min = 0;
        for (int m : minLengths.values()) min = Math.max(min, m);
        if (bytes == null || (isLinear(result) && bytes.length < min)) {
            return null;
        }
        lastType = result.getBarcodeFormat().ordinal();
        if (resultType != 2) return bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(1);
            data.writeInt(lastType);
            data.writeInt(bytes.length);
            data.write(bytes);
            data.flush();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isLinear(Result result) {
        switch (result.getBarcodeFormat()) {
            case QR_CODE: case DATA_MATRIX: case AZTEC: case PDF_417: case MAXICODE:
                return false;
            default:
                return true;
        }
    }

    private static Result decode(byte[] gray, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (level >= 3) hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static byte[] rotate(byte[] gray, int width, int height) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + (height - 1 - y)] = gray[y * width + x];
            }
        }
        return out;
    }
}
