package ads

/** What runs after an interstitial: shown says whether an ad was shown. */
fun interface ResultCallback {
    fun onResult(shown: Boolean)
}
