/*
 * Stands in for a camera by loading one still image, either a YUV asset or a JPEG asset or
 * drawable, and replaying it. openCameraInstance runs loadFromSource. That fills frameData with
 * NV21 bytes for preview callbacks and currentBitmap with a display-sized bitmap for drawing and
 * pictures, and records the frame size that getParameters reports. startPreview then loops on a
 * main-thread handler, pushing the same frame to the callback and surface every 500 ms until
 * stopPreview. Cached camera-info flags are cleared at construction and at release so sizes are
 * recalculated.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.lanlazo.imaging.ImageLoader;
import com.lanlazo.imaging.JPEGProcessor;
import com.lanlazo.imaging.PreviewFrameConverter;
import com.lanlazo.misnap.storage.CameraInfoCacher;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrameLoader implements IFrameGenerator {
    /**
     * Display-sized image drawn on the preview surface each tick and compressed by takePicture;
     * replaced on every successful load.
     */
    protected Bitmap currentBitmap;
    /**
     * NV21 bytes handed unchanged to the preview callback; laid out as frameWidth by frameHeight.
     */
    protected byte[] frameData;
    protected String assetName;
    /**
     * Weak so the loader does not keep the Context alive; every use checks for null and then gives
     * up or skips scaling.
     */
    protected WeakReference contextRef;
    /**
     * Bound to the main looper, so preview ticks, callbacks and canvas drawing run on the UI
     * thread.
     */
    protected Handler handler;
    protected PreviewCallback previewCallback;
    protected SurfaceHolder surfaceHolder;
    protected int frameWidth;
    protected int frameHeight;
    protected boolean cameraOpened;
    protected int sourceType;
    protected int imageFormat;
    protected boolean useBackCamera;
    /**
     * 1 turns on a 90 degree rotation; any other value leaves frames as loaded.
     */
    protected int rotation;

    /**
     * Create a new cameraless instance for the specified context and image name.
     *
     * @param context               - An Android Context.
     * @param fileNameOrPath        - Either an Android asset name (i.e. "frame_001.yuv") or a drawable resource name.
     *                              <p/>
     *                              Note that if you use a YUV file asset, the filename must end with a size suffix in the
     *                              form "imgsize<width>x<height>.yuv" (i.e. "imgsize640x480.yuv") so that this method
     *                              can determine the frame size of the YUV data.
     * @param imageFormat           - The image format (100 for JPG data, 101 for YUV data).
     * @param sourceType            - The image source type (201 for an asset, 200 for a drawable resource).
     * @param useBackCamera         - Indicate whether this instance should pretend to use the back camera.
     * @param normalCameraRotation_degrees - Use 1 to rotate the frames by 90 degrees, or 0 for no rotation.
     */
    public FrameLoader(Context context, String fileNameOrPath, int imageFormat, int sourceType, boolean useBackCamera, int normalCameraRotation_degrees) {
        super();

        assetName = fileNameOrPath;
        this.imageFormat = imageFormat;
        this.sourceType = sourceType;
        this.useBackCamera = useBackCamera;
        this.rotation = normalCameraRotation_degrees;
        contextRef = new WeakReference(context);
        handler = new Handler(Looper.getMainLooper());
        // Clears the cached size flags for the facing this instance claims, so values cached
        // earlier for that facing are recalculated.
        invalidateCameraInfo();
    }

    private void invalidateCameraInfo() {
        // clear existing info stored in cache
        Context context = (Context) contextRef.get();
        if (null != context) {
            CameraInfoCacher cacher = new CameraInfoCacher(context.getApplicationContext(),
                    useBackCamera ? 0 : 1);
            cacher.setPreviewSizeCalculated(false);
            cacher.setPictureSizeCalculated(false);
            cacher.setResolutionCalculated(false);
        }
    }

    /**
     * With rotation on, frameData comes from the landscape orientation and the shown bitmap from
     * the portrait one. A 640x480 bitmap gives NV21 of 640x480 and is turned to 480x640 for
     * display. A 480x640 bitmap gives NV21 of its rotated 640x480 copy and stays 480x640. Both end
     * with frameWidth 640 and frameHeight 480; a square bitmap takes the first branch's else path.
     */
    private void loadBitmapFrame(Bitmap bitmap) {
        if (1 == rotation) {
            if (bitmap.getWidth() > bitmap.getHeight()) {
                frameData = PreviewFrameConverter.convertBitmapToNv21(bitmap);
                bitmap = rotateBitmap(bitmap);
            } else {
                frameData = PreviewFrameConverter.convertBitmapToNv21(rotateBitmap(bitmap));
            }
            frameWidth = bitmap.getHeight();
            frameHeight = bitmap.getWidth();
        } else {
            frameWidth = bitmap.getWidth();
            frameHeight = bitmap.getHeight();
            frameData = PreviewFrameConverter.convertBitmapToNv21(bitmap);
        }
        currentBitmap = scaleToDisplay(bitmap);
    }

    /**
     * Compresses at quality 100 over the whole frame; yuvData must be NV21 for the given width and
     * height.
     */
    private byte[] encodeYuvToJpeg(byte[] yuvData, int frameWidth, int frameHeight) {
        YuvImage yuvImage = new YuvImage(yuvData, ImageFormat.NV21, frameWidth, frameHeight, null);
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, stream);
        return stream.toByteArray();
    }

    /**
     * Reads the size from a name such as "dir/a_imgsize640x480.yuv", giving {640, 480}; the suffix
     * must end the name. Digits too large for an int raise NumberFormatException, which the caller
     * catches like a missing suffix.
     */
    private int[] parseAssetSize(String assetName) throws Exception {
        Pattern pattern = Pattern.compile(".*imgsize(\\d+)x(\\d+)\\.yuv");
        Matcher matcher = pattern.matcher(assetName);
        if (matcher.matches()) {
            int w = Integer.valueOf(matcher.group(1));
            int h = Integer.valueOf(matcher.group(2));
            return new int[]{w, h};
        }

        throw new Exception("Your asset filename " + assetName + " doesn't include \"imgsize<width>x<height>\" at the end of the filename.");
    }

    private Bitmap rotateBitmap(Bitmap scaledBitmap) {
        Matrix matrix = new Matrix();
        // A negative angle turns the image 90 degrees counterclockwise, swapping width and height.
        matrix.postRotate(-90);
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, false);
    }

    @Override
    public void autoFocus(AutoFocusCallback callback) {
        callback.onAutoFocus(true);
    }

    @Override
    public void cancelAutoFocus() {
        // unsupported
    }

    @Override
    public ICameraRequirements getCameraRequirements() {
        if (useBackCamera) {
            return new BackCameraRequirements();
        } else {
            return new FrontCameraRequirements();
        }
    }

    @Override
    public int getCurrentOpenedCameraId() {
        return useBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public CameraParametersWrapper getParameters() {
        return buildCameraParameters();
    }

    /**
     * The input is NV21 bytes, which are encoded to JPEG and decoded back to a bitmap. frameWidth
     * and frameHeight keep the given, unrotated size, while only the bitmap is rotated.
     */
    protected void loadJpegFrame(byte[] frameData, final int frameWidth, final int frameHeight) {
        currentBitmap = JPEGProcessor.convertJpegToBitmap(encodeYuvToJpeg(frameData, frameWidth, frameHeight));
        if (1 == rotation) {
            currentBitmap = rotateBitmap(currentBitmap);
        }
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        currentBitmap = scaleToDisplay(currentBitmap);
    }

    /**
     * Returns true only when a frame loaded. It returns false when the context is gone, the source
     * type is neither 201 nor 200, or the format fits neither branch. It also returns false when a
     * drawable is paired with YUV, the drawable name is not found, or the YUV name lacks its size
     * suffix.
     */
    protected boolean loadFromSource() {
        Context context = (Context) contextRef.get();
        if (null != context) {
            switch (sourceType) {
                case 201: { // asset
                    if (imageFormat == 101) { // YUV data
                        // Loaded before the name is checked, so frameData is already replaced even
                        // when the suffix is missing and false is returned.
                        frameData = ImageLoader.loadYUVFromAssets(context, assetName);
                        int[] imgSize = null;
                        try {
                            imgSize = parseAssetSize(assetName);
                        } catch (Exception e) {
                            // The toast shows the exception message, which names the expected
                            // suffix.
                            Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            return false;
                        }
                        loadJpegFrame(frameData, imgSize[0], imgSize[1]);
                        return true;
                    } else if (imageFormat == 100) { // JPG data
                        loadBitmapFrame(ImageLoader.loadBitmapFromAssets(context, assetName));
                        return true;
                    }
                    break;
                }
                case 200: { // drawable resource
                    if (imageFormat == 100) {
                        int resId = context.getResources().getIdentifier(assetName,
                                "drawable", context.getPackageName());
                        // getIdentifier returns 0 when no drawable of that name exists.
                        if (0 != resId) {
                            loadBitmapFrame(BitmapFactory.decodeResource(context.getResources(), resId));
                            return true;
                        }
                    }
                    break;
                }
            }
        }
        return false;
    }

    private CameraParametersWrapper buildCameraParameters() {
        // Offers exactly one preview size and one picture size, both equal to the loaded frame
        // size.
        List<CameraSize> previewSizes = new ArrayList<CameraSize>();
        List<CameraSize> pictureSizes = new ArrayList<CameraSize>();
        List<String> focusModes = new ArrayList<String>();
        List<String> flashModes = new ArrayList<String>();

        previewSizes.add(new CameraSize(frameWidth, frameHeight));
        pictureSizes.add(new CameraSize(frameWidth, frameHeight));

        focusModes.add("auto");
        focusModes.add("continuous-video");
        focusModes.add("continuous-picture");
        focusModes.add("fixed");
        focusModes.add("infinity");

        flashModes.add("torch");

        return new CameraParametersWrapper(previewSizes, pictureSizes, flashModes, focusModes);
    }

    /**
     * Stretches to the display's full pixel width and height, ignoring aspect ratio; with no
     * context the bitmap comes back unscaled.
     */
    private Bitmap scaleToDisplay(Bitmap scaledBitmap) {
        Context context = (Context) contextRef.get();
        if (null != context) {
            return Bitmap.createScaledBitmap(scaledBitmap,
                    context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels, true);
        }
        return scaledBitmap;
    }

    @Override
    public boolean isReady() {
        // True only after openCameraInstance loaded a frame; a later failed open resets it to
        // false.
        return cameraOpened;
    }

    @Override
    public void openCameraInstance() {
        cameraOpened = loadFromSource();
    }

    @Override
    public void release() {
        // The handler loop is not stopped here; stopPreview ends it.
        surfaceHolder = null;
        if (null != currentBitmap) {
            // currentBitmap keeps pointing at the recycled bitmap until the next load replaces it.
            currentBitmap.recycle();
        }
        invalidateCameraInfo();
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        // unsupported
    }

    @Override
    public void setParameters(CameraParametersWrapper parameters) {
        // unsupported
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        this.previewCallback = callback;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void startPreview() {
        // Both conditions are checked once, here; a loader that is not opened or has no callback
        // posts nothing. Each call starts another loop, so two calls deliver frames twice per
        // period.
        if (cameraOpened && previewCallback != null) {
            int delay = 500;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The same frameData goes out on every tick; nothing reloads it here.
                        previewCallback.onPreviewFrame(frameData);
                        // A null surface holder, before setPreviewDisplay or after release, throws
                        // here; the catch below lets the loop keep rescheduling.
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (null != canvas && null != currentBitmap) {
                            canvas.drawBitmap(currentBitmap, 0, 0, null);
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                    // Reposts itself every 500 ms until stopPreview removes it.
                    handler.postDelayed(this, 500);
                }
            }, delay);
        }
    }

    @Override
    public void stopPreview() {
        // Clears every pending runnable and message on this instance's own handler, which ends the
        // preview loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void takePicture(PictureCallback callback) {
        // Compresses the display-sized bitmap, not frameData, at quality 50 and hands the bytes
        // back synchronously.
        final int outputQuality = 50;
        callback.onPictureTaken(JPEGProcessor.convertBitmapToJpeg(currentBitmap, outputQuality));
    }
}
