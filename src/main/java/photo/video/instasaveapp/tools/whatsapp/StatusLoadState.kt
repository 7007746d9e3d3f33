/*
 * The states of a load: still loading, permission missing, or loaded with two untyped values.
 */
package photo.video.instasaveapp.tools.whatsapp

sealed class StatusLoadState {
    object Loading : StatusLoadState()
    object NoPermission : StatusLoadState()
    class Loaded(val first: Any, val second: Any) : StatusLoadState()
}
