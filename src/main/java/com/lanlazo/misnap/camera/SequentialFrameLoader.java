package com.lanlazo.misnap.camera;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;

import com.lanlazo.misnap.events.ShutdownEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Replays a directory of numbered frames in sequence. Each preview tick draws the current frame
 * and then loads the next one, so the whole directory plays back over about 10 seconds.
 */
public class SequentialFrameLoader extends FrameLoader {
    protected String assetDir;
    protected int frameIndex;
    protected int frameCount;

    /**
     * Create a new cameraless instance for the specified context and asset directory name.
     *
     * @param context               - An Android Context.
     * @param directoryName         - An Android asset directory name containing one file per frame, named
     *                              "frame_<3-digit index>..." and ending in "yuv" or "jpg".
     * @param imageFormat           - The image format (100 for JPG data, 101 for YUV data).
     * @param sourceType            - The image source type; only the asset type (201) can be handled.
     * @param useBackCamera         - Indicate whether this instance should pretend to use the back camera.
     * @param normalCameraRotation_degrees - Use 1 to rotate the frames by 90 degrees, or 0 for no rotation.
     */
    public SequentialFrameLoader(Context context, String directoryName, int imageFormat, int sourceType, boolean useBackCamera, int normalCameraRotation_degrees) {
        // The directory name is only a placeholder asset name; the first loadFromSource call
        // replaces it with a frame path.
        super(context, directoryName, imageFormat, sourceType, useBackCamera, normalCameraRotation_degrees);

        this.assetDir = directoryName;
        // Numbering starts at 1, so the first file looked up is "frame_001".
        this.frameIndex = 1;
    }

    /**
     * Index 7 becomes "frame_007". Indexes of 1000 and above format to four digits. Lists the
     * directory again on every call.
     */
    private String findFrameAsset(int frameIndex, String extension) {
        final String indexString = String.format("%03d", frameIndex);
        Context context = (Context) contextRef.get();
        if (null != context) {
            try {
                AssetManager assetManager = context.getAssets();
                String assetNames[] = assetManager.list(this.assetDir);
                // Counts every entry in the directory, including files that match no index, and is
                // updated as a side effect of each lookup.
                frameCount = assetNames.length;
                for (String assetName : assetNames) {
                    boolean matches = assetName.startsWith("frame_" + indexString);
                    boolean hasExtension = assetName.endsWith(extension); // has to end in the correct extension
                    if (matches && hasExtension) {
                        return this.assetDir + "/" + assetName;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected boolean loadFromSource() {
        String extension = imageFormat == 101 ? "yuv" : "jpg";
        // The post-increment makes the next call look for the following index.
        this.assetName = findFrameAsset(frameIndex++, extension);
        if (this.assetName == null) {
            // No file matches this index, so replay has run past the last frame. Listeners are
            // told to shut down with code 5.
            EventBus.getDefault().post(new ShutdownEvent(5, "RESULT_ERROR_REPLAY_FINISHED"));
        }
        return super.loadFromSource();
    }

    @Override
    public void startPreview() {
        if (cameraOpened && previewCallback != null) {
            // Integer division: 50 files give 200 ms per frame. With no lookup done yet,
            // frameCount is 0 and the delay falls back to 500 ms.
            final int delay = (frameCount > 0) ? 10000 / frameCount : 500; // for 10 sec. replay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loop stops for good once either of these is null, for example after
                    // release clears the surface holder.
                    if (null != previewCallback && null != surfaceHolder) {
                        previewCallback.onPreviewFrame(frameData);
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (null != canvas) {
                            canvas.drawBitmap(currentBitmap, 0, 0, null);
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }

                        // The return value is ignored, and cameraOpened is not updated by later
                        // loads.
                        loadFromSource();// Automatically load next frame
                        handler.postDelayed(this, delay);
                    }
                }
            }, delay);
        }
    }
}
