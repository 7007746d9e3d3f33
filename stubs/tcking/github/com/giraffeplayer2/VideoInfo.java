// Stand-in for GiraffePlayer2's VideoInfo (com.github.tcking:giraffeplayer2, not served): the video's uri and
// background colour, with the members the app calls.
package tcking.github.com.giraffeplayer2;

import android.graphics.Color;
import android.net.Uri;

public class VideoInfo {
    private Uri uri;
    private int bgColor = Color.DKGRAY;

    public static VideoInfo createFromDefault() {
        return new VideoInfo();
    }

    public VideoInfo setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public int getBgColor() {
        return bgColor;
    }
}
