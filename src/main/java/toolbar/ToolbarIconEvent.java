package toolbar;

/** Posted to the menu pages: the button viewId shows iconRes and is enabled or not. */
public class ToolbarIconEvent {
    public final int viewId;
    public final int iconRes;
    public final boolean enabled;

    public ToolbarIconEvent(int viewId, int iconRes, boolean enabled) {
        this.viewId = viewId;
        this.iconRes = iconRes;
        this.enabled = enabled;
    }
}
