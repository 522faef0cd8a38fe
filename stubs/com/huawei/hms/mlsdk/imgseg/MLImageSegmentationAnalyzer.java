// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (no
// on-device model here): a plain colour key. The pixels close to the colour of the frame's
// top-left pixel are the background, the rest is the subject. The foreground is the frame with
// the background transparent. The masks give class 0 to the background and 1 to the subject; the
// multi-class analyzer (type 1, which the app asks for the sky) gives the keyed pixels class 2
// (sky) and the rest class 1 (people).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    /** Largest difference in any channel from the key colour that still counts as background. */
    static final int TOLERANCE = 40;

    private final int analyzerType;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.analyzerType = setting.analyzerType;
    }

    /**
     * The task returned here is already complete, so its listeners run at once; in ML Kit the
     * analysis runs on the device model and the task completes later.
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.getPreviewBitmap();
        if (bitmap == null) return Tasks.fromResult(new MLImageSegmentation(null, null));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int key = pixels[0];
        byte background = (byte) (analyzerType == 1 ? 2 : 0);
        byte[] masks = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            boolean keyed = Math.abs(Color.red(p) - Color.red(key)) <= TOLERANCE
                    && Math.abs(Color.green(p) - Color.green(key)) <= TOLERANCE
                    && Math.abs(Color.blue(p) - Color.blue(key)) <= TOLERANCE;
            masks[i] = keyed ? background : 1;
            if (keyed) pixels[i] = Color.TRANSPARENT;
        }
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        return Tasks.fromResult(new MLImageSegmentation(foreground, masks));
    }

    /**
     * Empty here; in ML Kit stop releases the analyzer and its model.
     */
    public void stop() throws IOException {
    }
}
