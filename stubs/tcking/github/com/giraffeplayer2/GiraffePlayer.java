// Stand-in for GiraffePlayer2's GiraffePlayer (com.github.tcking:giraffeplayer2, not served): starts the
// Android VideoView that VideoView holds.
package tcking.github.com.giraffeplayer2;

public class GiraffePlayer {
    private final android.widget.VideoView surface;

    GiraffePlayer(android.widget.VideoView surface) {
        this.surface = surface;
    }

    public void start() {
        surface.start();
    }
}
