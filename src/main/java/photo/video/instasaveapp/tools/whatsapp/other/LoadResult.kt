package photo.video.instasaveapp.tools.whatsapp.other

sealed class LoadResult {
    object Loading : LoadResult()
    class Pair(val first: Any, val second: Any) : LoadResult()
}
