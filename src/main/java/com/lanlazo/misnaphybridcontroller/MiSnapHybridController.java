/*
 * Turns a stream of camera frames into one finished capture. start registers the controller with
 * the frame source, each accepted frame is analyzed on the executor thread, and the first good
 * frame or any manual capture ends the session. For each preview frame the code sets orientations,
 * tries to decode a PDF417 barcode until one succeeds, scores the frame, posts results whose
 * status is not 2 to EventBus, and calls finishCapture on a good frame. finishCapture stops the
 * executor, releases all three analyzers and posts the cropped image, corners and barcode to the
 * result LiveData. The busy and accepting flags and the stored barcodeResult are shared between
 * the frame callbacks and the executor thread.
 */
package com.lanlazo.misnaphybridcontroller;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.lanlazo.imaging.ImageUtils;
import com.lanlazo.misnap.FrameHandler;
import com.lanlazo.misnap.FrameSource;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzerResult;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzerResultUtils;
import com.lanlazo.misnap.barcode.analyzer.BarcodeAnalyzer;
import com.lanlazo.misnap.barcode.analyzer.DocumentDetector;
import com.lanlazo.misnap.barcode.result.BarcodeResult;
import com.lanlazo.misnap.mibidata.MibiData;
import com.lanlazo.misnap.params.CaptureParameters;
import com.lanlazo.misnap.utils.FrameHandlingUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Runs the MiSnapAnalyzer and the barcode analyzer on incoming frames and publishes the captured result.
 * EventBus events from this class are posted from a secondary thread.
 */
public class MiSnapHybridController implements FrameHandler
{
    private static final String logTag = MiSnapHybridController.class.getCanonicalName();

    // Set while a frame is being processed; preview frames arriving meanwhile are dropped.
    private volatile boolean busy = false;

    // Cleared once a capture has finished; no further frames are accepted after that.
    private volatile boolean accepting = true;

    /**
     * Held weakly so the controller does not keep the context alive; once it has been collected,
     * queued frames are skipped without analysis.
     */
    private WeakReference<Context> contextRef;
    private MiSnapAnalyzer analyzer;
    private BarcodeAnalyzer barcodeAnalyzer;
    private DocumentDetector documentDetector;
    private FrameSource frameSource;
    private CaptureParameters params;
    /**
     * A single worker by default, so frames are analyzed one at a time in submit order; after
     * finishCapture shuts it down, submits throw RejectedExecutionException, which the frame
     * handlers catch and log.
     */
    private ExecutorService executor;

    /**
     * Receives a value only from finishCapture; postValue lets the executor thread set it, and
     * observers are notified on the main thread.
     */
    private MutableLiveData<MiSnapHybridControllerResult> result;
    /**
     * Empty extracted text means no barcode yet; the preview path keeps trying to decode until
     * this holds a successful PDF417 result, and end restores this empty value.
     */
    private BarcodeResult barcodeResult = new BarcodeResult("", "".getBytes(), "SuccessPDF417");

    /**
     * Zero until the first good frame; the throttle measures the stable period from this time.
     */
    private long firstDetectionTime;
    /**
     * Static, so one value governs every instance; a value of 0 or less turns the throttle off.
     */
    private static long stableMillis = 1000;

    public MiSnapHybridController(Context context, FrameSource frameSource, MiSnapAnalyzer analyzer, BarcodeAnalyzer barcodeAnalyzer, DocumentDetector documentDetector, JSONObject jsonParams)
    {
        contextRef = new WeakReference<>(context);
        this.frameSource = frameSource;
        this.analyzer = analyzer;
        this.barcodeAnalyzer = barcodeAnalyzer;
        this.documentDetector = documentDetector;
        params = new CaptureParameters(jsonParams);
        executor = Executors.newSingleThreadExecutor();
        result = new MutableLiveData<>();
    }

    public MiSnapHybridController(Context context, FrameSource frameSource, MiSnapAnalyzer analyzer, BarcodeAnalyzer barcodeAnalyzer, DocumentDetector documentDetector, JSONObject jsonParams, ExecutorService executor)
    {
        this(context, frameSource, analyzer, barcodeAnalyzer, documentDetector, jsonParams);
        // The caller's executor replaces the single-thread executor that the other constructor
        // built.
        this.executor = executor;
    }

    public void start()
    {
        // From here on the frame source delivers frames to handlePreviewFrame and
        // handleManuallyCapturedFrame.
        frameSource.setFrameHandler(this);
    }

    public void end()
    {
        // The null checks cover components that were passed in as null; clearing barcodeResult
        // afterwards makes a new capture start decoding again.
        if (analyzer != null) {
            analyzer.release();
        }
        if (barcodeAnalyzer != null) {
            barcodeAnalyzer.release();
        }
        if (documentDetector != null) {
            documentDetector.release();
        }
        barcodeResult = new BarcodeResult("", "".getBytes(), "SuccessPDF417");
    }

    /**
     * Called whenever a preview frame arrives.  Runs the analysis on a secondary thread
     * and publishes the result; a good frame finishes the capture.
     */
    @Override
    public void handlePreviewFrame(final byte[] imageData, final int imageWidth, final int imageHeight, final int rowLength, final int analyzerOrientation, final int mibiDataOrientation) {

        // Frames that arrive while one is being analyzed, or after the capture has finished, are
        // dropped rather than queued.
        if (busy || !accepting) {
            return;
        }

        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Cleared in the finally block, so an exception from any analyzer still
                        // lets later frames through.
                        busy = true;
                        Context context = contextRef.get();
                        if (context != null) {
                            // Calculate the orientations used by the document analyzer and by the barcode analyzer
                            int dlDocumentOrientation = OrientationUtils.getDlDocumentOrientation(context, params.getDocumentType());
                            int dlDeviceOrientation = OrientationUtils.getDlDeviceOrientation(context);
                            int barcodeDocumentOrientation = OrientationUtils.getBarcodeDocumentOrientation(context, params.getDocumentType());
                            int barcodeDeviceOrientation = OrientationUtils.getBarcodeDeviceOrientation(context);

                            // Set orientations on algorithms prior to processing each frame.
                            analyzer.setOrientation(dlDocumentOrientation, dlDeviceOrientation);
                            barcodeAnalyzer.setOrientation(barcodeDeviceOrientation, barcodeDocumentOrientation);

                            // Skips detection and decoding once a barcode is stored, so the
                            // decoder runs only until its first success.
                            if (barcodeResult.getExtractedBarcode().isEmpty()) {
                                // Decoding runs only on frames where the detector finds a
                                // document.
                                if (documentDetector.detect(imageData, imageWidth, imageHeight, rowLength)) {
                                    BarcodeResult currentResult = barcodeAnalyzer.decode(imageData, imageWidth, imageHeight);
                                    // Only a "SuccessPDF417" status replaces the stored result; a
                                    // null status or any other status leaves it empty, so the next
                                    // frame tries again.
                                    if (currentResult.getStatus() != null && currentResult.getStatus().equals("SuccessPDF417")) {
                                        barcodeResult = currentResult;
                                        MibiData.getInstance().addEvent("DB");
                                    }
                                }
                            }

                            // Analyze frame
                            MiSnapAnalyzerResult miSnapAnalyzerResult = analyzer.analyzeFrame(imageData, imageWidth, imageHeight, rowLength);

                            // Throttle result
                            if (miSnapAnalyzerResult.isGoodFrame()) {
                                // Example with stableMillis 1000: the first good frame at 10,000
                                // ms records that time and gets directive 5, and a good frame at
                                // 10,600 ms (600 < 1000) also gets 5. A good frame at 11,200 ms
                                // keeps the analyzer's own directive. With stableMillis 0, neither
                                // branch changes anything, because time elapsed since 0 is never
                                // below 0.
                                if (firstDetectionTime == 0 && stableMillis > 0) {
                                    firstDetectionTime = System.currentTimeMillis();
                                    miSnapAnalyzerResult.setDirective(5);
                                } else if ((System.currentTimeMillis() - firstDetectionTime) < stableMillis) {
                                    miSnapAnalyzerResult.setDirective(5);
                                }
                            }

                            // Results with status 2 are not published
                            if (miSnapAnalyzerResult.getStatus() != 2) {
                                // A mirror setting of 1 means the frame is mirrored horizontally.
                                publishResult(miSnapAnalyzerResult, imageWidth, imageHeight, mibiDataOrientation, analyzerOrientation, params.getMirrorSetting() == 1);
                            }

                            // Checked after publishing, so the good frame's result goes out before
                            // the session ends.
                            if (miSnapAnalyzerResult.isGoodFrame()) {
                                finishCapture(false, miSnapAnalyzerResult, imageWidth, imageHeight, analyzerOrientation, imageData, mibiDataOrientation, params.getCropWidth(), params.getCropHeight(), params.getMirrorSetting() == 1, barcodeResult);
                            }
                        }
                    } finally {
                        busy = false;
                    }
                }
            });
        } catch (RejectedExecutionException rejex) {
            // Reached once finishCapture has shut the executor down; the frame is only logged and
            // dropped.
            Log.d(logTag, rejex.toString());
        }
    }

    /*
     * Process a manually captured frame.
     */
    @Override
    public void handleManuallyCapturedFrame (final byte[] imageData, final int imageWidth, final int imageHeight, final int analyzerOrientation, final int mibiDataOrientation) {

        // Unlike the preview path, busy is not checked, so a manual frame is queued even while a
        // preview frame is being analyzed.
        if (!accepting){
            return;
        }

        try {
            executor.submit(new Runnable() {

                @Override
                public void run() {
                    // analyzeCapturedFrame gets only the bytes; the size and orientation are used
                    // afterwards for cropping.
                    MiSnapAnalyzerResult miSnapAnalyzerResult = analyzer.analyzeCapturedFrame(imageData);
                    // A manual frame always finishes the capture, with whatever barcode is stored
                    // so far, which may be the empty one.
                    finishCapture(true, miSnapAnalyzerResult, imageWidth, imageHeight, analyzerOrientation, imageData, mibiDataOrientation, params.getCropWidth(), params.getCropHeight(), params.getMirrorSetting() == 1, barcodeResult);
                }
            });
        } catch (RejectedExecutionException rejex) {
            Log.d(logTag, rejex.toString());
        }
    }

    /**
     * This method publishes MiSnap image quality results.
     */
    private void publishResult(MiSnapAnalyzerResult miSnapAnalyzerResult, int imageWidth, int imageHeight, int mibiDataOrientation, int analyzerOrientation, boolean mirrorHorizontal)
    {
        int documentOrientation = FrameHandlingUtil.toDocumentOrientation(mibiDataOrientation);
        // Orientations 1 and 9 count as portrait; every other value is treated as landscape.
        boolean portrait = (1 == analyzerOrientation) || (9 == analyzerOrientation);

        int captureMode = ImageUtils.getCaptureMode(documentOrientation, portrait, mirrorHorizontal);

        // Adjusts the analyzer result for the capture mode, frame size and mirroring before it is
        // posted.
        MiSnapAnalyzerResultUtils.orient(miSnapAnalyzerResult,
                captureMode,
                imageWidth, imageHeight,
                mirrorHorizontal);

        // Posted on the executor thread, not on the main thread.
        EventBus.getDefault().post(miSnapAnalyzerResult);
    }

    /**
     * Stops the analysis and posts the final frame together with the barcode result.
     *
     * @param socrop true for a manually captured frame
     */
    private void finishCapture(boolean socrop, MiSnapAnalyzerResult miSnapAnalyzerResult, int width, int height, int deviceOrientation, byte[] imageData, int orientation, int cropWidth, int cropHeight, boolean mirrorHorizontal, BarcodeResult barcode) {

        int captureMode;

        boolean portrait = (1 == deviceOrientation)
                || (9 == deviceOrientation);

        // Combine the document orientation with the device orientation:
        captureMode = ImageUtils.getCaptureMode(FrameHandlingUtil.toDocumentOrientation(orientation), portrait, mirrorHorizontal);
        // Records the capture-state events before anything is released.
        reportCaptureState(socrop, deviceOrientation);

        // Order matters: accepting is cleared first so the frame callbacks return early, then the
        // executor stops taking tasks, and only then are the analyzers released.
        accepting = false;
        // shutdown does not interrupt the running task, so this method, which runs on that
        // executor, still completes.
        executor.shutdown();
        analyzer.release();
        barcodeAnalyzer.release();
        documentDetector.release();

        byte[] finalImageData;
        if (socrop) {

            // The manual path posts the analyzer result here because it never goes through
            // publishResult.
            EventBus.getDefault().post(miSnapAnalyzerResult);
            // A captured frame is cropped to cropWidth by cropHeight using only the capture mode,
            // while the preview path below also needs the frame's width and height.
            finalImageData = ImageUtils.processCapturedFrame(imageData,
                    cropWidth,
                    cropHeight,
                    captureMode);
        } else {

            finalImageData = ImageUtils.processPreviewFrame(imageData,
                    width,
                    height,
                    cropWidth,
                    cropHeight,
                    captureMode);
        }

        // The barcode fields are empty when no PDF417 was decoded before the capture ended.
        result.postValue(new MiSnapHybridControllerResult(finalImageData, miSnapAnalyzerResult.getFourCorners(), barcode.getExtractedBarcode(), barcode.getRawBarcode()));
    }

    /**
     * Sends a short code for the device orientation to MiBi data.
     */
    private void reportOrientation(int orientationConfiguration) {
        String deviceOrientation;
        // Example: orientation 9 records "PD"; 0 and any unlisted value record "DL".
        switch (orientationConfiguration) {

            case 8:
                deviceOrientation = "DR";
                break;

            case 1:
                deviceOrientation = "PU";
                break;

            case 9:
                deviceOrientation = "PD";
                break;

            case 0:
            default:
                deviceOrientation = "DL";
        }
        MibiData.getInstance().addEvent(deviceOrientation);
    }

    /**
     * Sends the capture mode ("ST" for manual, "MT" for automatic) and the device orientation to MiBi data.
     */
    private void reportCaptureState(boolean socrop, int orientationConfiguration) {
        if (false == socrop) {
            MibiData.getInstance().addEvent("MT");
        } else {
            MibiData.getInstance().addEvent("ST");
        }
        // The orientation event always follows the mode event.
        reportOrientation(orientationConfiguration);
    }

    public MutableLiveData<MiSnapHybridControllerResult> getResult()
    {
        return result;
    }
}
