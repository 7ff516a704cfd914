package com.lanlazo.misnap.params;

import org.json.JSONObject;

/**
 * The camera settings of a capture job (keys named like those FacialCaptureFragment sets): how the
 * picture is taken (by the user's button or automatically from the live video feed) and the final
 * picture's quality and size, read from the job settings like the other parameter managers.
 */
public class CameraParamMgr extends BaseParamMgr {

    /** Job setting that says how the picture is taken. */
    public static final String CAPTURE_MODE = "MiSnapCaptureMode";

    /** The user takes the picture with the capture button. */
    public static final int CAPTURE_MODE_MANUAL = 1;

    /** The picture is taken automatically from the live video feed. */
    public static final int CAPTURE_MODE_VIDEO = 2;

    /** Job setting: the JPEG quality of the final picture (1 to 100). */
    public static final String IMAGE_QUALITY = "MiSnapImageQuality";

    /** Job setting: the longest side of the final picture in pixels (0: as taken). */
    public static final String IMAGE_DIMENSION_MAX = "MiSnapImageDimensionMax";

    /** Job setting: the kind of document the capture is for, as the caller names it. */
    public static final String DOCUMENT_TYPE = "MiSnapDocumentType";

    /** Job setting: 1 to take the picture with the front camera, 0 with the back one. */
    public static final String USE_FRONT_CAMERA = "MiSnapUseFrontCamera";

    public CameraParamMgr(JSONObject jobSettings) {
        super(jobSettings);
    }

    /** The capture mode, automatic ({@link #CAPTURE_MODE_VIDEO}) when unset or invalid. */
    public int getCaptureMode() {
        return getIntInRange(CAPTURE_MODE, CAPTURE_MODE_MANUAL, CAPTURE_MODE_VIDEO, CAPTURE_MODE_VIDEO);
    }

    /** Whether the picture is taken automatically from the video feed. */
    public boolean isCurrentModeVideo() {
        return getCaptureMode() == CAPTURE_MODE_VIDEO;
    }

    /** The JPEG quality of the final picture. */
    public int getImageQuality() {
        return getIntInRange(IMAGE_QUALITY, 1, 100, 80);
    }

    /** The longest side of the final picture in pixels, 0 to keep the size it was taken at. */
    public int getImageDimensionMax() {
        return getIntInRange(IMAGE_DIMENSION_MAX, 0, 4000, 1600);
    }

    /** The document type as given in the job settings ("" when unset). */
    public String getRawDocumentType() {
        return getParams().optString(DOCUMENT_TYPE, "");
    }

    /** 1 when the front camera takes the picture, else 0 (the back camera). */
    public int getUseFrontCamera() {
        return getIntInRange(USE_FRONT_CAMERA, 0, 1, 0);
    }
}
