package com.lanlazo.misnap.params;

import org.json.JSONObject;

/**
 * The barcode settings of a capture job, read from the job settings like the other parameter
 * managers (keys named like those FacialCaptureFragment sets).
 */
public class BarcodeParamMgr extends BaseParamMgr {

    /** Job setting: the scanner's speed level (1 fastest to 5 most thorough). */
    public static final String BARCODE_SPEED = "MiSnapBarcodeSpeed";

    /** Job setting: the mask of the barcode types to look for (-1: every type). */
    public static final String BARCODE_TYPES = "MiSnapBarcodeTypes";

    public BarcodeParamMgr(JSONObject jobSettings) {
        super(jobSettings);
    }

    public int getBarcodeSpeed() {
        return getIntInRange(BARCODE_SPEED, 1, 5, 2);
    }

    public int getBarcodeTypes() {
        return getIntInRange(BARCODE_TYPES, -1, Integer.MAX_VALUE, -1);
    }
}
