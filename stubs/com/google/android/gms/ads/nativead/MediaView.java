// Stand-in for Google Mobile Ads (play-services-ads 20-23), which the registry does not serve: no ad is ever filled.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) { this.mediaContent = mediaContent; }

    public MediaContent getMediaContent() { return mediaContent; }

    /**
     * This stub only stores the scale type. The real MediaView scales its image with it.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; }
}
