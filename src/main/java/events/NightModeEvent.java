package events;

/** Posted when the user switches night mode; every open browser screen repaints. */
public class NightModeEvent {
    public final boolean nightMode;

    public NightModeEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
