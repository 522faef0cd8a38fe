// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (no
// on-device model here): every analysed frame succeeds with the whole frame, a copy of its
// bitmap, as the foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.getPreviewBitmap();
        Bitmap foreground = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return Tasks.fromResult(new MLImageSegmentation(foreground));
    }

    public void stop() throws IOException {
    }
}
