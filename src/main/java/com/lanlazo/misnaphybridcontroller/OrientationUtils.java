package com.lanlazo.misnaphybridcontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;

import com.lanlazo.misnap.utils.Utils;

/**
 * Utilities class to convert between the orientation values used by the camera, the device and the native code
 */
@SuppressWarnings("unused") // part of public API
public class OrientationUtils {

    /**
     * @param cameraRotation The angle of the camera rotation 0, 90, 180, 270 returned from Utils
     * @return The native landscape orientation with which a camera frame was read
     */
    public static int cameraRotationToNativeOrientation(int cameraRotation) {
        // Any angle other than 90, 180 or 270 falls through default into case 0, so it maps to
        // native orientation 0 instead of failing. For example, 90 maps to 1 and 270 maps to 3.
        switch (cameraRotation) {
            default:
            case 0:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
        }
    }

    /**
     * Converts a device screen orientation to the native landscape orientation
     *
     * @param basicOrientation One of the screen orientation values 0, 1, 8, 9
     * @return 0, 1, 2, 3 as per the native modes described above
     */
    public static int deviceOrientationToNativeOrientation(int basicOrientation) {
        // Values other than 1, 8 and 9 also fall through to 0. For example, 8 maps to 2 and 9 maps
        // to 3.
        switch (basicOrientation) {
            default:
            case 0:
                return 0;
            case 1:
                return 1;
            case 8:
                return 2;
            case 9:
                return 3;
        }
    }

    /**
     * Get the current device orientation for this barcode object
     *
     * @param context Your current context
     * @return The basic device orientation, for example Configuration.ORIENTATION_LANDSCAPE
     */
    public static int getBarcodeDeviceOrientation(Context context) {
        return Utils.getDeviceBasicOrientation(context);
    }

    /**
     * Calculate the appropriate orientation to set camera before starting the activity
     *
     * @param context               Application context
     * @param barcodeOrientationHint Rotation hint for the document
     * @return Configuration.ORIENTATION_LANDSCAPE or Configuration.ORIENTATION_PORTRAIT
     */
    public static int getBarcodeDocumentOrientation(Context context, int barcodeOrientationHint) {
        int deviceBasic = Utils.getDeviceBasicOrientation(context);

        // Portrait is returned only when the device is portrait and the hint is ROTATION_270 or
        // ROTATION_180. Every other combination, including a portrait device with ROTATION_0 or
        // ROTATION_90, gives landscape.
        if (deviceBasic == Configuration.ORIENTATION_PORTRAIT) {
            if (barcodeOrientationHint == Surface.ROTATION_270 || barcodeOrientationHint == Surface.ROTATION_180) {
                return Configuration.ORIENTATION_PORTRAIT;
            }
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @param context The current context
     * @return The native landscape orientation with which a camera frame was read
     */
    public static int getDlDeviceOrientation(Context context) {
        return cameraRotationToNativeOrientation(Utils.getCameraRotationDegrees(context));
    }

    /**
     * Get the native landscape orientation in which the document should be read
     *
     * @param documentOrientationHint Rotation hint for the document
     * @return One of the native orientations 0, 1, 2, 3
     */
    public static int getDlDocumentOrientation(Context context, int documentOrientationHint) {
        int documentOrientation = cameraRotationToNativeOrientation(Utils.getCameraRotationDegrees(context));
        boolean rotate = shouldRotateOrientation90(context, documentOrientationHint);
        // A rotation moves one native step forward and wraps with modulo 4. For example, a camera
        // at 270 gives 3, adding one gives 4, and 4 wraps to 0.
        if (rotate) {
            documentOrientation++;
            documentOrientation = documentOrientation % 4;
        }

        return documentOrientation;
    }

    /**
     * Utility to calculate whether or not an image should have been written or will read be with
     * native pixel coordinates of portrait rather than landscape
     *
     * @return true if the image will be handled as portrait <BR>
     * false if it will be treated as landscape, or is landscape
     */
    public static boolean shouldRotateOrientation90(Context context, int documentOrientationHint) {
        // Only the ROTATION_270 and ROTATION_180 hints can ask for a rotation, and only on a
        // portrait device. For other hints the device orientation is never read.
        if (documentOrientationHint == Surface.ROTATION_270 || documentOrientationHint == Surface.ROTATION_180) {
            return Utils.getDeviceBasicOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
        }
        return false;
    }

}
