/*
 * Shows a picture the user can erase or paint back. The view keeps two full-size bitmaps: current,
 * which strokes change and onDraw paints through matrix, and original, from which refill strokes
 * copy pixels back. In erase or refill mode, a touch first saves an undo step; paintAt then stamps
 * a circle at each touch point, mapped back into bitmap coordinates. A second finger zooms, move
 * mode pans, and undo and redo swap both bitmaps with their stacks as pairs. After each change the
 * view asks a hosting BgEraserActivity to refresh its undo and redo buttons.
 */
package eraser

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.BitmapShader
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import com.example.newfastsave.bgEraser.BgEraserActivity

/**
 * The erase canvas of the background eraser: shows the cut-out fitted into the view; a finger erases (or, in
 * refill mode, paints the original back) with a brush of the erase size, two fingers or move mode pan and zoom,
 * flip mirrors it. The last ten strokes can be undone and redone; the eraser screen is told so it can update its
 * buttons.
 */
@SuppressLint("ViewConstructor")
class HoverView(
    context: Context,
    bitmap: Bitmap,
    bmWidth: Int,
    bmHeight: Int,
    viewWidth: Int,
    viewHeight: Int
) : View(context) {

    companion object {
        const val MODE_ERASE = 0
        const val MODE_REFILL = 1
        const val MODE_MOVE = 2
        const val MODE_FLIP = 3

        /** Strokes kept for undo; each keeps a copy of the picture. */
        private const val MAX_UNDO = 10
    }

    private var original: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    private var current: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    /**
     * undoStack and undoOriginals stay the same length and are indexed together, as do redoStack
     * and redoOriginals, so each entry pairs a state of current with the original in force at that
     * time.
     */
    private val undoStack = ArrayList<Bitmap>()
    private val redoStack = ArrayList<Bitmap>()
    private val undoOriginals = ArrayList<Bitmap>()
    private val redoOriginals = ArrayList<Bitmap>()
    /**
     * Starts at scale 1 with the picture centred by the given sizes: a 1000×1000 picture in a
     * 1080×1920 view sits at (40, 460). Pinch and pan later post onto this matrix.
     */
    private val matrix = Matrix().apply {
        postTranslate((viewWidth - bmWidth) / 2f, (viewHeight - bmHeight) / 2f)
    }
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mode = MODE_ERASE
    private var eraseOffset = 40
    private var magicThreshold = 0
    private var multiTouchListener: (() -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Finger distance at the previous pinch step. A value of 0 means no pinch is running, which
     * also keeps the scale ratio from dividing by zero.
     */
    private var lastSpan = 0f
    private var stroking = false

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setEraseOffset(offset: Int) {
        eraseOffset = offset
    }

    fun setMagicThreshold(threshold: Int) {
        magicThreshold = threshold
    }

    fun setOnMultiTouchListener(listener: () -> Unit) {
        multiTouchListener = listener
    }

    /**
     * Saves an undo step, then mirrors both bitmaps, so refill still copies the pixel that lies
     * under the finger.
     */
    fun flipBitmap() {
        pushUndo()
        val flip = Matrix().apply { preScale(-1f, 1f) }
        current = Bitmap.createBitmap(current, 0, 0, current.width, current.height, flip, true)
        original = Bitmap.createBitmap(original, 0, 0, original.width, original.height, flip, true)
        invalidate()
    }

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    fun undo() {
        if (undoStack.isEmpty()) return
        redoStack.add(current)
        current = undoStack.removeAt(undoStack.size - 1)
        redoOriginals.add(original)
        original = undoOriginals.removeAt(undoOriginals.size - 1)
        invalidate()
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.add(current)
        current = redoStack.removeAt(redoStack.size - 1)
        undoOriginals.add(original)
        original = redoOriginals.removeAt(redoOriginals.size - 1)
        invalidate()
    }

    /** The erased picture. */
    fun save(): Bitmap = current.copy(Bitmap.Config.ARGB_8888, true)

    /**
     * Pushes a copy of current, because strokes draw into current itself. It pushes original by
     * reference, because original is only ever replaced and never drawn on. A new step clears the
     * redo history, and the eleventh entry drops the oldest pair, so at most ten remain.
     */
    private fun pushUndo() {
        undoStack.add(current.copy(Bitmap.Config.ARGB_8888, true))
        redoStack.clear()
        undoOriginals.add(original)
        redoOriginals.clear()
        if (undoStack.size > MAX_UNDO) {
            undoStack.removeAt(0)
            undoOriginals.removeAt(0)
        }
        (context as? BgEraserActivity)?.updateUndoButton()
        (context as? BgEraserActivity)?.updateRedoButton()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(current, matrix, null)
    }

    private fun paintAt(x: Float, y: Float) {
        val pts = floatArrayOf(x, y)
        val inverse = Matrix()
        matrix.invert(inverse)
        inverse.mapPoints(pts)
        // mapRadius(1) gives the current zoom, so the radius is in bitmap pixels: an erase size of
        // 40 at zoom 2 gives radius 10, drawn as 20 screen pixels, half the erase size.
        val radius = eraseOffset / 2f / matrix.mapRadius(1f)
        if (mode == MODE_ERASE) {
            brush.shader = null
            brush.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            brush.xfermode = null
            // Any non-erase stroke paints with original as a shader. Both bitmaps share
            // coordinates, so the circle puts back exactly the original pixels beneath it.
            brush.shader = BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(current).drawCircle(pts[0], pts[1], radius, brush)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            // The undo step is taken once per stroke, before the first dab, so one undo removes
            // the whole stroke.
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                stroking = mode == MODE_ERASE || mode == MODE_REFILL
                if (stroking) {
                    pushUndo()
                    paintAt(x, y)
                }
            }
            // A second finger ends the stroke; the dabs already drawn stay and are still covered
            // by the undo step taken at touch down.
            MotionEvent.ACTION_POINTER_DOWN -> {
                stroking = false
                lastSpan = span(event)
                multiTouchListener?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1 && lastSpan > 0f) {
                    val s = span(event)
                    // Scales about the view centre by the change in finger distance: going from
                    // 200 to 250 pixels zooms by 1.25.
                    matrix.postScale(s / lastSpan, s / lastSpan, width / 2f, height / 2f)
                    lastSpan = s
                    invalidate()
                } else if (stroking) {
                    paintAt(x, y)
                } else if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY)
                    invalidate()
                }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stroking = false
                lastSpan = 0f
                (context as? BgEraserActivity)?.updateUndoButton()
                (context as? BgEraserActivity)?.updateRedoButton()
            }
        }
        return true
    }

    /**
     * Distance between the first two pointers: fingers at (0, 0) and (30, 40) give 50.
     */
    private fun span(event: MotionEvent): Float =
        Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
}
