// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting: keeps the
// analyzer type (0 body, 1 multi-class, 2 hair, as the app's callers use them) for the stand-in
// colour-key analyzer; the exact mode changes nothing.
package com.huawei.hms.mlsdk.imgseg;

public final class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;

    final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public static final class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        /**
         * Ignored here; in ML Kit true selects fine segmentation and false a faster, coarser one.
         */
        public Factory setExact(boolean exact) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
