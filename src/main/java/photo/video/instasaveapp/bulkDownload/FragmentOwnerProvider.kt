/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package photo.video.instasaveapp.bulkDownload

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
