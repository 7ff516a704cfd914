/*
 * Stand-in for ML Kit face detection's Face result.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Holds only the bounding box, head angles and classification probabilities, all fixed when built;
 * unlike ML Kit's Face, it has no landmarks, contours or tracking id.
 */
public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;

    Face(Rect boundingBox, float x, float y, float z, Float leftEye, Float rightEye, Float smiling) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = x;
        this.headEulerAngleY = y;
        this.headEulerAngleZ = z;
        this.leftEyeOpenProbability = leftEye;
        this.rightEyeOpenProbability = rightEye;
        this.smilingProbability = smiling;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getHeadEulerAngleX() { return headEulerAngleX; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
    /** Null unless classification was asked for. */
    public Float getLeftEyeOpenProbability() { return leftEyeOpenProbability; }
    public Float getRightEyeOpenProbability() { return rightEyeOpenProbability; }
    public Float getSmilingProbability() { return smilingProbability; }
}
