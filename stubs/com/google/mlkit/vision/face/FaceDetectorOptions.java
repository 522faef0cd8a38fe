// Stand-in for Google ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions. The stand-in
// detector finds no faces whatever the options.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_ALL = 2;

    private FaceDetectorOptions() {
    }

    public static final class Builder {
        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        public Builder setContourMode(int contourMode) {
            return this;
        }

        public Builder enableTracking() {
            return this;
        }

        /**
         * No setting is kept here, unlike ML Kit, whose options keep each mode.
         */
        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
