package fast.browser.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The browser's icon view (icons set by the screens for day or night). */
public class NightModeImageView extends AppCompatImageView {
    public NightModeImageView(Context context) {
        super(context);
    }

    public NightModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
