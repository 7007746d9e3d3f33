// Stand-in for GiraffePlayer2's VideoView (com.github.tcking:giraffeplayer2, not served): a frame holding
// Android's own VideoView, which plays the uri of the VideoInfo it is given.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView surface;
    private final GiraffePlayer player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new android.widget.VideoView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        controller.setAnchorView(surface);
        surface.setMediaController(controller);
        player = new GiraffePlayer(surface);
    }

    public VideoView videoInfo(VideoInfo videoInfo) {
        setBackgroundColor(videoInfo.getBgColor());
        surface.setVideoURI(videoInfo.getUri());
        return this;
    }

    public GiraffePlayer getPlayer() {
        return player;
    }
}
