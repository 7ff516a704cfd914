/*
 * Runs grayscale frames through the BarcodeScanner library and turns what it finds into a
 * BarcodeAnalyzerResult. init registers the SDK and sets the active code types, scan direction,
 * speed, result type and minimum lengths, then subscribes to the EventBus. deinit removes the
 * subscription and releases the library. analyze only works after init: it stores the frame in
 * fields, scanBarcode reads them, and decodeResult turns the library's bytes into text.
 * Orientation and speed changes go straight to the library and apply to the next scan.
 */
package com.lanlazo.misnap.barcode.analyzer;

import android.content.Context;

import com.manateeworks.BarcodeScanner;
import com.lanlazo.misnap.barcode.R;
import com.lanlazo.misnap.barcode.events.BarcodeAnalyzerResult;
import com.lanlazo.misnap.barcode.events.SetBarcodeSpeedEvent;
import com.lanlazo.misnap.params.BarcodeParamMgr;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class BarcodeAnalyzer {
    protected Context appContext;
    protected boolean initialized;
    /**
     * Guards analyze against re-entry; it is set for one scan and cleared before the result is
     * returned.
     */
    protected boolean analyzing;
    protected BarcodeParamMgr paramMgr;
    /**
     * Frame of the scan in progress, written by analyze just before scanBarcode reads it.
     */
    protected byte[] imageData;
    protected int width;
    protected int height;
    protected int viewOrientation;
    protected int cameraOrientation;

    public BarcodeAnalyzer(Context context, JSONObject jsonParameters, int viewOrientation, int cameraOrientation) {
        // The application context is kept for later use in configureScanner, which reads the SDK
        // key resource and registers with it.
        appContext = context.getApplicationContext();
        paramMgr = new BarcodeParamMgr(jsonParameters);
        this.viewOrientation = viewOrientation;
        this.cameraOrientation = cameraOrientation;
    }

    public BarcodeAnalyzerResult analyze(byte[] imageData, int width, int height) {
        // Code 2 is returned until init has run and code 3 while another call is mid-scan; neither
        // case touches the frame fields.
        if (!initialized) return new BarcodeAnalyzerResult(2);
        if (analyzing) return new BarcodeAnalyzerResult(3);
        analyzing = true;

        this.width = width;
        this.height = height;
        this.imageData = imageData;

        BarcodeScanner.b barcodeResult = scanBarcode();
        BarcodeAnalyzerResult result = decodeResult(barcodeResult);

        this.analyzing = false;

        return result;
    }

    private BarcodeScanner.b scanBarcode() {
        // The frame goes to the library as grayscale; a null return skips both branches below and
        // yields null.
        final byte[] rawResult = BarcodeScanner.MWBscanGrayscaleImage(imageData, width, height);

        // Result type 2 is the one init selects; the raw bytes are parsed with BarcodeScanner.c,
        // and entry 0 is used only when its b field is positive.
        if (rawResult != null && BarcodeScanner.MWBgetResultType() == 2) {
            final BarcodeScanner.c zResults = new BarcodeScanner.c(rawResult);

            if (zResults.b > 0) {
                return zResults.a(0);
            }
        } else if (rawResult != null && BarcodeScanner.MWBgetResultType() == 1) {
            final BarcodeScanner.b zResult = new BarcodeScanner.b();
            zResult.b = rawResult;
            zResult.a = Arrays.toString(zResult.b);
            zResult.c = BarcodeScanner.MWBgetLastType();

            return zResult;
        }

        return null;
    }

    private BarcodeAnalyzerResult decodeResult(BarcodeScanner.b barcodeResult) {
        if (barcodeResult != null && barcodeResult.b != null) {
            String decodedString = null;

            byte[] resultBytes = barcodeResult.b;

            // Charsets are tried in order, and the first decoder that meets no malformed or
            // unmappable input wins; for bytes C3 28, UTF-8 throws and ISO-8859-1 gives "Ã(".
            String[] encodingComputer = {"UTF-8", "ISO-8859-1", "US-ASCII", "UTF-16"};
            for (String anEncodingComputer : encodingComputer) {
                try {
                    final Charset charset = Charset.forName(anEncodingComputer);
                    final CharsetDecoder decoder = charset.newDecoder();
                    decodedString = decoder.decode(ByteBuffer.wrap(barcodeResult.b)).toString();
                    break;
                } catch (CharacterCodingException e) {
                    e.printStackTrace();
                }
            }

            // If every charset fails, the library's a field is used as the text.
            if (decodedString == null) {
                decodedString = barcodeResult.a;
            }

            // A negative c field yields failure code 1 even though bytes were read; otherwise the
            // text and raw bytes come back labelled SuccessPDF417.
            if (barcodeResult.c >= 0) {
                return new BarcodeAnalyzerResult(decodedString, resultBytes, "SuccessPDF417");
            } else {
                return new BarcodeAnalyzerResult(1);
            }
        }

        // A missing result or missing bytes also maps to code 1.
        return new BarcodeAnalyzerResult(1);
    }

    public boolean init() {
        // initialized stays false during setup, so analyze rejects frames until every setting
        // below is applied.
        initialized = false;
        configureScanner();

        // EventBus rejects a second registration of the same object, so each init must be matched
        // by one deinit before init is called again.
        EventBus.getDefault().register(this);
        BarcodeScanner.MWBsetLevel(paramMgr.getBarcodeSpeed());
        // Result type 2 is the format that scanBarcode's first branch parses.
        BarcodeScanner.MWBsetResultType(2);
        // Minimum barcode length of 5 for several code types
        BarcodeScanner.MWBsetMinLength(256, 5);
        BarcodeScanner.MWBsetMinLength(8192, 5);
        BarcodeScanner.MWBsetMinLength(8, 5);
        BarcodeScanner.MWBsetMinLength(1024, 5);
        BarcodeScanner.MWBsetMinLength(4096, 5);

        initialized = true;
        return true;
    }

    public void deinit() {
        EventBus.getDefault().unregister(this);
        BarcodeScanner.MWBcleanupLib();
        initialized = false;
    }

    private void configureScanner() {
        // The SDK key comes from resources, and registration happens before the code-type and
        // direction settings.
        BarcodeScanner.MWBregisterSDK(appContext.getResources().getString(R.string.barcode_sdk_key), appContext);
        BarcodeScanner.MWBsetActiveCodes(paramMgr.getBarcodeTypes());
        BarcodeScanner.MWBsetDirection(computeDirection());
    }

    @Subscribe
    public void onEvent(final SetBarcodeSpeedEvent event) {
        setScanningSpeed(event.speed);
    }

    public void setScanningSpeed(int speed) {
        // Applies to later scans; a speed set before init is replaced by the configured speed when
        // init runs.
        BarcodeScanner.MWBsetLevel(speed);
    }

    public void updateOrientation(int viewOrientation, int cameraOrientation) {
        this.viewOrientation = viewOrientation;
        this.cameraOrientation = cameraOrientation;
        // The direction is recomputed and pushed to the library at once, so the next analyze uses
        // it.
        BarcodeScanner.MWBsetDirection(computeDirection());
    }

    private int computeDirection() {
        // Scan direction 2 when camera and view orientations are 1 and 2 in either order, otherwise 1
        int direction = 1;

        if (cameraOrientation == 2 &&
                viewOrientation == 2) {
            direction = 1;
        } else if (cameraOrientation == 1 &&
                viewOrientation == 1) {
            direction = 1;
        } else if (cameraOrientation == 1 &&
                viewOrientation == 2) {
            direction = 2;
        } else if (cameraOrientation == 2 &&
                viewOrientation == 1) {
            direction = 2;
        }
        return direction;
    }
}
