package callbacks;

/** Answer of a permission prompt shown for a web page. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
