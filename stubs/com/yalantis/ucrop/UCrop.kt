// Stand-in for uCrop (com.yalantis.ucrop.UCrop, LuckSiege fork io.github.lucksiege:ucrop): builds the intent of
// UCropActivity, which crops the source picture to the requested aspect ratio and writes it to the destination uri;
// getOutput/getOutputCropAspectRatio read its result the way the library does.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.model.AspectRatio

class UCrop private constructor(source: Uri, destination: Uri) {
    private val cropBundle = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withOptions(options: Options): UCrop {
        cropBundle.putAll(options.optionBundle)
        return this
    }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java).putExtras(cropBundle)

    class Options {
        val optionBundle = Bundle()

        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }

        fun withMaxResultSize(width: Int, height: Int) {
            optionBundle.putInt(EXTRA_MAX_SIZE_X, width)
            optionBundle.putInt(EXTRA_MAX_SIZE_Y, height)
        }

        // No check that selectedByDefault is below the number of ratios; uCrop throws
        // IllegalArgumentException when it is not.
        fun setAspectRatioOptions(selectedByDefault: Int, vararg aspectRatio: AspectRatio) {
            optionBundle.putInt(EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, selectedByDefault)
            optionBundle.putSerializable(EXTRA_ASPECT_RATIO_OPTIONS, ArrayList(aspectRatio.toList()))
        }

        fun setMaxScaleMultiplier(multiplier: Float) = optionBundle.putFloat("$PREFIX.MaxScaleMultiplier", multiplier)
        fun setStatusBarColor(color: Int) = optionBundle.putInt("$PREFIX.StatusBarColor", color)
        fun setToolbarColor(color: Int) = optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color)
        fun setToolbarWidgetColor(color: Int) = optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color)
        fun setCircleDimmedLayer(isCircle: Boolean) = optionBundle.putBoolean("$PREFIX.CircleDimmedLayer", isCircle)
        fun setCropGridColumnCount(count: Int) = optionBundle.putInt("$PREFIX.CropGridColumnCount", count)
        fun setCropGridRowCount(count: Int) = optionBundle.putInt("$PREFIX.CropGridRowCount", count)
        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean("$PREFIX.HideBottomControls", hide)
        fun setShowCropFrame(show: Boolean) = optionBundle.putBoolean("$PREFIX.ShowCropFrame", show)
        fun setShowCropGrid(show: Boolean) = optionBundle.putBoolean("$PREFIX.ShowCropGrid", show)
    }

    companion object {
        private const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "$PREFIX.CropAspectRatio"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"
        const val EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = "$PREFIX.AspectRatioSelectedByDefault"
        const val EXTRA_ASPECT_RATIO_OPTIONS = "$PREFIX.AspectRatioOptions"
        const val EXTRA_TOOL_BAR_COLOR = "$PREFIX.ToolbarColor"
        const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "$PREFIX.UcropToolbarWidgetColor"

        /**
         * dataSourceList is ignored here, whereas the fork stores it in the crop bundle for
         * cropping several pictures.
         */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSourceList: ArrayList<String>): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getOutputCropAspectRatio(intent: Intent): Float = intent.getFloatExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f)
    }
}
