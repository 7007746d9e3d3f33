package callbacks;

/** The answer to a site's permission request (location, camera, microphone). */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
