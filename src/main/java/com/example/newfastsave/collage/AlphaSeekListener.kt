/*
 * Maps a SeekBar's progress straight to the alpha of one sticker's drawable and calls
 * setLocked(false) on the sticker view at each change. The start and stop tracking callbacks do
 * nothing.
 */
package com.example.newfastsave.collage

import android.widget.SeekBar
import sticker.Sticker
import sticker.StickerView

class AlphaSeekListener(
    private val layer: Sticker,
    private val touchTarget: StickerView
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is used unchanged as the alpha, so a bar with max 255 spans fully transparent
        // to opaque; any exception is swallowed and the previous alpha stays.
        try {
            layer.getDrawable().setAlpha(progress)
            touchTarget.setLocked(false)
        } catch (e: Exception) {
            // Alpha changes are best-effort
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
