/*
 * Lets the user drag the floating bubble window and drop it on a panel to dismiss overlays. A down
 * event records the starting window and finger positions. Each move shifts layoutParams by the
 * finger delta and redraws the bubble through the service's WindowManager. It also shows the panel
 * on the first move and asks service.checkOverlap whether dragView covers it. On release the panel
 * hides, and the gesture either dismisses overlays when service.isPanelVisible is set, or counts
 * as a click if the finger never moved more than 10px.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlin.math.abs

class DragTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val service: FloatingService,
    private val dragView: View
) : View.OnTouchListener {

    private var initialWindowX = 0
    private var initialWindowY = 0
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    private var dragStarted = false
    private var isClickCandidate = false

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialWindowX = layoutParams.x
                initialWindowY = layoutParams.y
                touchStartRawX = event.rawX
                touchStartRawY = event.rawY
                dragStarted = false
                isClickCandidate = true
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving more than 10px turns the gesture into a drag instead of a click
                val deltaX = abs(event.rawX - touchStartRawX)
                val deltaY = abs(event.rawY - touchStartRawY)
                if (deltaX > 10 || deltaY > 10) {
                    isClickCandidate = false
                }

                // For example, a window at x=100 with the finger down at rawX=50 and now at
                // rawX=80 gives x=130.
                layoutParams.x = initialWindowX + (event.rawX - touchStartRawX).toInt()
                layoutParams.y = initialWindowY + (event.rawY - touchStartRawY).toInt()
                service.windowManager?.updateViewLayout(service.bubbleView, layoutParams)

                if (!dragStarted) {
                    dragStarted = true
                    service.panelView?.visibility = View.VISIBLE
                }
                val panelVisible = service.checkOverlap(
                    dragView,
                    service.panelView
                )
                service.setPanelVisible(panelVisible)
                return true
            }

            MotionEvent.ACTION_UP -> {
                service.panelView?.visibility = View.GONE
                // Dropping the bubble on the panel wins over a click, so performClick is not
                // called in that case.
                if (service.isPanelVisible) {
                    service.forwardDismissOverlays()
                } else if (isClickCandidate) {
                    v?.performClick()
                }
                return true
            }

            else -> return false
        }
    }
}
