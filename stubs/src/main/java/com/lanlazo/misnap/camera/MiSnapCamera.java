/*
 * Stand-in for the capture library's camera (not served; a phone's camera): it films what the phone's camera stand-in
 * (stubs/camera/CameraFrames) shows its lens. While the preview runs, each frame handler gets the scene as an NV21
 * preview frame about ten times a second; takePicture hands them the scene as a JPEG. The frames come as a sensor
 * mounted a quarter turn from the display gives them (cameraRotationDegrees 90): the capture turns them upright.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;

import com.lanlazo.imaging.JPEGProcessor;
import com.lanlazo.imaging.PreviewFrameConverter;
import com.lanlazo.misnap.IFrameHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.camera.CameraFrames;

public class MiSnapCamera {
    private static final int FRAME_INTERVAL_MILLIS = 100;
    private static final int SENSOR_ROTATION_DEGREES = 90;

    private final Context context;
    private final int lensFacing;
    private final boolean frontCamera;
    private final List<IFrameHandler> frameHandlers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable previewTick = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = currentFrame();
            if (frame != null) {
                byte[] nv21 = PreviewFrameConverter.convertBitmapToNv21(frame);
                for (IFrameHandler frameHandler : frameHandlers) {
                    frameHandler.handlePreviewFrame(nv21, frame.getWidth(), frame.getHeight(),
                            ImageFormat.NV21, deviceOrientation(), SENSOR_ROTATION_DEGREES);
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MILLIS);
        }
    };

    MiSnapCamera(Context context, int lensFacing, boolean frontCamera) {
        this.context = context.getApplicationContext();
        this.lensFacing = lensFacing;
        this.frontCamera = frontCamera;
    }

    public void addFrameHandler(IFrameHandler frameHandler) {
        frameHandlers.add(frameHandler);
    }

    void startPreview() {
        handler.removeCallbacks(previewTick);
        handler.postDelayed(previewTick, FRAME_INTERVAL_MILLIS);
    }

    /** Stops the frames; the handlers are let go. */
    void release() {
        handler.removeCallbacks(previewTick);
        frameHandlers.clear();
    }

    /** The current scene as a JPEG to each handler (nothing when the lens sees nothing). */
    void takePicture() {
        Bitmap frame = currentFrame();
        if (frame == null) {
            return;
        }
        byte[] jpeg = JPEGProcessor.convertBitmapToJpeg(frame, 100);
        for (IFrameHandler frameHandler : frameHandlers) {
            frameHandler.handleManuallyCapturedFrame(jpeg, frame.getWidth(), frame.getHeight(),
                    deviceOrientation(), SENSOR_ROTATION_DEGREES);
        }
    }

    /** The scene turned back by the quarter turn the capture gives frames of this lens (pixel by pixel). */
    private Bitmap currentFrame() {
        Bitmap scene = CameraFrames.scene(lensFacing);
        if (scene == null) {
            return null;
        }
        boolean portrait = deviceOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int angle = JPEGProcessor.getRotationAngle(false, portrait, frontCamera);
        int width = scene.getWidth();
        int height = scene.getHeight();
        int[] pixels = new int[width * height];
        scene.getPixels(pixels, 0, width, 0, 0, width, height);
        if (angle == 0) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.setPixels(pixels, 0, width, 0, 0, width, height);
            return frame;
        }
        int[] turned = new int[pixels.length];
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                // a quarter turn back: 270 degrees is one clockwise, 90 one counterclockwise
                turned[y * height + x] = angle == 270 ? pixels[(height - 1 - x) * width + y] : pixels[x * width + (width - 1 - y)];
            }
        }
        Bitmap frame = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        frame.setPixels(turned, 0, height, 0, 0, height, width);
        return frame;
    }

    private int deviceOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
