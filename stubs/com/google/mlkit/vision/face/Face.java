// Stand-in for Google ML Kit's com.google.mlkit.vision.face.Face: a detected face. The stand-in
// detector never finds one.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.List;

public abstract class Face {
    public abstract Rect getBoundingBox();

    public abstract Integer getTrackingId();

    public abstract float getHeadEulerAngleX();

    public abstract float getHeadEulerAngleY();

    public abstract float getHeadEulerAngleZ();

    public abstract Float getSmilingProbability();

    public abstract Float getLeftEyeOpenProbability();

    public abstract Float getRightEyeOpenProbability();

    public abstract List<FaceContour> getAllContours();

    public abstract FaceLandmark getLandmark(int landmarkType);
}
