package com.lanlazo.misnap.barcode.events;

/**
 * What the barcode analyzer made of one frame: a code (1 nothing found, 2 not initialized,
 * 3 busy with another frame) or, for a barcode, its text, its bytes and a status.
 */
public class BarcodeAnalyzerResult {
    public final int resultCode;
    public final String decodedText;
    public final byte[] rawBytes;
    public final String status;

    public BarcodeAnalyzerResult(int resultCode) {
        this.resultCode = resultCode;
        this.decodedText = null;
        this.rawBytes = null;
        this.status = null;
    }

    public BarcodeAnalyzerResult(String decodedText, byte[] rawBytes, String status) {
        this.resultCode = 0;
        this.decodedText = decodedText;
        this.rawBytes = rawBytes;
        this.status = status;
    }
}
