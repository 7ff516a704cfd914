/*
 * Immutable holder for one finished capture: the processed frame, the four corners from the
 * analyzer, and the decoded barcode as text and raw bytes. The arrays are stored and returned as
 * they are passed in, so the receiver shares them with whoever built the result.
 */
package com.lanlazo.misnaphybridcontroller;

public class MiSnapHybridControllerResult
{
    private final byte[] finalFrame;
    private final int[][] fourCorners;
    private final String extractedBarcode;
    private final byte[] rawBarcode;

    public MiSnapHybridControllerResult(byte[] finalFrame, int[][] fourCorners, String extractedBarcode, byte[] rawBarcode)
    {
        this.finalFrame = finalFrame;
        this.fourCorners = fourCorners;
        this.extractedBarcode = extractedBarcode;
        this.rawBarcode = rawBarcode;
    }

    public byte[] getFinalFrame()
    {
        return finalFrame;
    }

    public int[][] getFourCorners()
    {
        return fourCorners;
    }

    public String getExtractedBarcode()
    {
        return extractedBarcode;
    }

    public byte[] getRawBarcode()
    {
        return rawBarcode;
    }
}
