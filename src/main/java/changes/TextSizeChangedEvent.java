package changes;

import android.webkit.WebSettings;

/** Posted by the general settings when the text size changes; every tab applies it. */
public class TextSizeChangedEvent {
    public final WebSettings.TextSize textSize;

    public TextSizeChangedEvent(WebSettings.TextSize textSize) {
        this.textSize = textSize;
    }
}
