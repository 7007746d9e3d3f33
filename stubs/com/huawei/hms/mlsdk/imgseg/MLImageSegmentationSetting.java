// Stand-in for Huawei ML Kit MLImageSegmentationSetting: keeps the options the app sets.
package com.huawei.hms.mlsdk.imgseg;

public final class MLImageSegmentationSetting {
    final boolean exact;
    final int analyzerType;
    final int scene;

    private MLImageSegmentationSetting(boolean exact, int analyzerType, int scene) {
        this.exact = exact;
        this.analyzerType = analyzerType;
        this.scene = scene;
    }

    public static final class Factory {
        private boolean exact;
        private int analyzerType;
        private int scene;

        public Factory setExact(boolean exact) { this.exact = exact; return this; }

        public Factory setAnalyzerType(int type) { this.analyzerType = type; return this; }

        public Factory setScene(int scene) { this.scene = scene; return this; }

        public MLImageSegmentationSetting create() { return new MLImageSegmentationSetting(exact, analyzerType, scene); }
    }
}
