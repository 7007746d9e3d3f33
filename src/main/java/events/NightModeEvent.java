package events;

/** Posted on the event bus when the user turns night mode on or off. */
public class NightModeEvent {
    public final boolean nightMode;

    public NightModeEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
