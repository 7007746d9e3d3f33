package overlay

import androidx.fragment.app.FragmentActivity

/** Asks for the draw-over-other-apps permission that the floating download bubble needs; onGranted runs once it is given. */
class OverlayPermissionRequester(val activity: FragmentActivity, val onGranted: () -> Unit)
