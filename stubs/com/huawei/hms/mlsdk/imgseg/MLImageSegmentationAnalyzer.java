// Stand-in for Huawei ML Kit body segmentation (no ML device here): a plain analyzer whose mask keeps the whole
// picture, so the foreground is the picture itself.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public final class MLImageSegmentationAnalyzer {
    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) { this.setting = setting; }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return Task.call(() -> {
            Bitmap picture = frame.readBitmap();
            if (picture == null) throw new IllegalArgumentException("No picture in the frame");
            return new MLImageSegmentation(picture.copy(Bitmap.Config.ARGB_8888, true));
        });
    }

    public void stop() {}
}
