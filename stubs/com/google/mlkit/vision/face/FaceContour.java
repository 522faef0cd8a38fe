// Stand-in for Google ML Kit's com.google.mlkit.vision.face.FaceContour: the points of one face
// contour.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.List;

public abstract class FaceContour {
    public abstract int getFaceContourType();

    public abstract List<PointF> getPoints();
}
