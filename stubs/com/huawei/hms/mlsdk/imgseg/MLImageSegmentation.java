// Stand-in for Huawei ML Kit MLImageSegmentation: the result of a segmentation.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public final class MLImageSegmentation {
    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) { this.foreground = foreground; }

    public Bitmap getForeground() { return foreground; }
}
