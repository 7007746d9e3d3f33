package events;

import android.webkit.WebSettings;

/** Posted on the event bus when the user picks another page text size. */
public class TextSizeChangedEvent {
    public final WebSettings.TextSize textSize;

    public TextSizeChangedEvent(WebSettings.TextSize textSize) {
        this.textSize = textSize;
    }
}
