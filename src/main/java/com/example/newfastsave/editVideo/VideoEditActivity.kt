/*
 * Lets the user preview a video, set a trim range, speed, rotation, flips and audio mode, and then
 * export a new file with those settings. The "path" extra is used two ways: as a URI string for
 * ExoPlayer playback, and as a resolved file path for reading metadata and for transcoding.
 * Pressing save pauses playback and opens a resolution dialog. Confirming it computes the output
 * size from the source size and starts a TranscoderBuilder, whose listener drives a progress
 * dialog and then opens SavedVideoActivity. The controls, the player, videoSize and the transcoder
 * are shared state that the export reads when it is built.
 */
package com.example.newfastsave.editVideo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import base.BaseStoryActivity
import com.appyvet.materialrangebar.RangeBar
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import databinding.ActivityVideoEditBinding
import app.binding.ProgressCardBinding
import databinding.DialogResolutionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photo.video.instasaveapp.R
import reader.ReaderOptions
import source.PathVideoSource
import source.VideoSource
import transcoder.TranscoderBuilder
import transform.Rotation
import transform.ScaleMode
import utils.ViewUtils
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.roundToInt

class VideoEditActivity : BaseStoryActivity() {

    /**
     * Created in initPlayer and nulled by releasePlayer, so every use goes through a safe call;
     * the audio and range listeners can fire while it is null.
     */
    private var player: ExoPlayer? = null
    /**
     * Set once the first ready event has configured the range bar. Nothing resets it, so later
     * players created by onStart or onResume skip that setup.
     */
    private var playerReady = false

    private var audioManager: AudioManager? = null
    /**
     * Kept after startExport so the progress dialog's cancel button can reach the running job.
     */
    private var transcoder: TranscoderBuilder? = null

    /**
     * Resolved file path, used for metadata reads and as the transcoder input.
     */
    private var sourcePath: String = ""
    /**
     * Raw URI string from the intent, used only for ExoPlayer playback.
     */
    private var selectedPath: String = ""
    /**
     * Fallback size used until readVideoSize finishes on the IO dispatcher. readVideoSize returns
     * the same value when metadata can't be read.
     */
    private var videoSize: Size = Size(608, 1080)

    /**
     * Output width and height produced by computeOutputSize and passed to startExport.
     */
    class VideoSize(
        val width: Int,
        val height: Int
    )

    lateinit var binding: ActivityVideoEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Without a path, or a URI that can't be resolved to a file, there is nothing to edit, so
        // the activity closes before any listeners or the player are set up.
        val path = intent.getStringExtra("path")
        if (path == null) {
            finish()
            return
        }
        selectedPath = path

        val sourceUri = Uri.parse(path)
        val resolvedPath = ViewUtils.getPathFromUri(this, sourceUri)
        if (resolvedPath == null) {
            finish()
            return
        }
        sourcePath = resolvedPath

        setupListeners()

        // Reading metadata can block, so it runs off the main thread. If save is pressed before it
        // finishes, the resolution dialog uses the fallback size.
        lifecycleScope.launch(Dispatchers.IO) {
            val source = PathVideoSource(sourcePath, ReaderOptions(), ::ignoreError)
            videoSize = readVideoSize(source)
        }

        // The save button starts the export flow through onPlayClicked; it does not toggle
        // playback.
        binding.btnSave.setOnClickListener(::onPlayClicked)

        binding.btnBack.setBackgroundColor(ViewUtils.getColorCompat(this, R.color.line_bg_color))
        binding.btnBack.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white))

        binding.btnSave.setBackgroundColor(Color.parseColor("#169F33"))
    }

    /**
     * Error callback passed to PathVideoSource; it discards every exception.
     */
    private fun ignoreError(e: Exception) {
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The four tab handlers share one pattern: resetTabs clears all tabs and hides all panels,
     * then one button is highlighted and its panel shown, so exactly one panel is visible.
     */
    private fun onTrimTabClicked(view: View) {
        resetTabs()
        binding.btnTrim.setBackgroundColor(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.btnTrim.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white_inv))
        tintButtonIcon(binding.btnTrim, R.color.black_white_inv)

        binding.clTrim.visibility = View.VISIBLE
    }

    private fun onSpeedTabClicked(view: View) {
        resetTabs()
        binding.btnSpeed.setBackgroundColor(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.btnSpeed.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white_inv))
        tintButtonIcon(binding.btnSpeed, R.color.black_white_inv)

        binding.clSpeed.visibility = View.VISIBLE
    }

    private fun onRotateTabClicked(view: View) {
        resetTabs()
        binding.btnRotate.setBackgroundColor(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.btnRotate.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white_inv))
        tintButtonIcon(binding.btnRotate, R.color.black_white_inv)

        binding.clRotate.visibility = View.VISIBLE
    }

    private fun onVolumeTabClicked(view: View) {
        resetTabs()
        binding.btnVolume.setBackgroundColor(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary))
        binding.btnVolume.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white_inv))
        tintButtonIcon(binding.btnVolume, R.color.black_white_inv)

        binding.clVolume.visibility = View.VISIBLE
    }

    private fun dispatchSpeedSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // The player gets the raw slider value. The label and the export speed only recognise 2.0,
        // 3.0 and 4.0, so any other value shows and exports as 1x.
        player?.setPlaybackSpeed(value)

        val speed = when (value.toString()) {
            "2.0" -> "2x"
            "3.0" -> "3x"
            "4.0" -> "4x"
            else -> "1x"
        }
        binding.tvSpeed.text = speed
    }

    private fun dispatchRotationSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Rotates only the preview container on screen; the file is rotated later, when
        // startExport reads sliderRotate.
        binding.flPreview.animate()
            .setDuration(100)
            .rotation(value)

        binding.tvRotation.text = "$value°"
    }

    /**
     * Builds the transcoding job from the current control values and runs it behind a progress
     * dialog that can't be dismissed. Only the dialog's action button stops it, through
     * cancelExport.
     */
    private fun startExport(width: Int, height: Int) {
        val progressDialog = Dialog(this).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
        val processBinding = ProgressCardBinding.inflate(layoutInflater, null, false)
        progressDialog.setContentView(processBinding.root)
        progressDialog.show()
        processBinding.titleText.text = getString(R.string.processing)

        processBinding.actionButton.setOnClickListener(::cancelExport)

        // The target path is taken before the job starts, so onCancelled can delete the partial
        // file and onComplete can pass it on.
        val outputFile = ViewUtils.newOutputPath()

        // Only exact 90, 180 and 270 map to a rotation; any other slider value exports unrotated.
        val rotation = when (binding.sliderRotate.value.toInt()) {
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.NORMAL
        }

        // Matching the float's string form means 2f gives "2.0". A value such as 1.5 falls to 1f.
        val speed = when (binding.sliderSpeed.value.toString()) {
            "2.0" -> 2f
            "3.0" -> 3f
            "4.0" -> 4f
            else -> 1f
        }

        val keepAudio = binding.rbAudioKeep.isChecked

        // Range bar indices count seconds, the same unit the range listener uses when it seeks
        // with index × 1000. A left pin at 5 gives 5000 here.
        var startUs = binding.rangeBar.leftIndex * 1000
        if (startUs < 0) {
            startUs = 0
        }
        val endUs = binding.rangeBar.rightIndex * 1000

        transcoder = TranscoderBuilder(sourcePath, outputFile)
            .setRotation(rotation)
            .setOutputSize(width, height)
            .setScaleMode(ScaleMode.PRESERVE_ASPECT_FIT)
            .setSpeed(speed)
            .setMuted(binding.rbAudioNo.isChecked)
            .setTrim(startUs, endUs)
            .setKeepAudio(keepAudio)
            .setFlipHorizontal(binding.cbFlipHorizontal.isChecked)
            .setFlipVertical(binding.cbFlipVertical.isChecked)
            .setListener(object : TranscoderBuilder.Listener {
                // Listener callbacks can arrive off the main thread, so every dialog and toast
                // change is posted with runOnUiThread.
                override fun onError(exception: Exception) {
                    runOnUiThread {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        // The message text is checked so that a sample rate failure, which can
                        // follow a speed change, gets its own toast instead of the generic one.
                        if (exception.toString().contains("Audio sample rate")) {
                            ViewUtils.showToast(this@VideoEditActivity, R.string.speed_is_not_supported)
                        } else {
                            ViewUtils.showToast(this@VideoEditActivity, R.string.something_went_wrong)
                        }
                    }
                }

                override fun onCancelled() {
                    runOnUiThread {
                        try {
                            // Removes the partly written output; a failed delete is ignored so the
                            // dialog is still dismissed.
                            File(outputFile).delete()
                        } catch (e: Exception) {
                        }
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    }
                }

                override fun onStarted(timeUS: Long) {}
                override fun onProgress(progress: Double) {
                    runOnUiThread {
                        // Reopens the dialog if it was closed while progress is still arriving.
                        if (!progressDialog.isShowing) {
                            progressDialog.show()
                        }
                        // progress is a fraction. For example, 0.12345 becomes 12.345, which is
                        // floored to 12.34.
                        val percent = roundToTwoDecimals(progress * 100)
                        processBinding.titleText.text = "Progress $percent%"
                    }
                }

                override fun onComplete() {
                    // Called on the callback thread before the UI hop. The saved activity then
                    // gets the same path, and this editor finishes.
                    ViewUtils.notifyFileSaved(applicationContext, outputFile)

                    runOnUiThread {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        val intent =
                            Intent(this@VideoEditActivity.applicationContext, SavedVideoActivity::class.java)
                        intent.putExtra("path", outputFile)
                        startActivity(intent)
                        finish()
                    }
                }
            })

        transcoder?.start()
    }

    private fun cancelExport(view: View) {
        transcoder?.cancel()
    }

    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds. For example, 3725
     * gives "01:02:05".
     */
    private fun formatTime(timeInSeconds: Int): String {
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60

        val hoursString = String.format("%02d", hours)
        val minutesString = String.format("%02d", minutes)
        val secondsString = String.format("%02d", seconds)

        return "$hoursString:$minutesString:$secondsString"
    }

    /**
     * Returns the displayed size, so the sides are swapped when the rotation tag is 90 or 270. For
     * example, 1920×1080 tagged 90 gives 1080×1920.
     */
    private fun readVideoSize(source: VideoSource): Size {
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(source.getInput())
            val width = retriever.extractMetadata(
                android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            )
            val height = retriever.extractMetadata(
                android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            )
            val rotation = retriever.extractMetadata(
                android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
            )
            if (width != null && height != null) {
                if (rotation == "90" || rotation == "270") return Size(height.toInt(), width.toInt())
                return Size(width.toInt(), height.toInt())
            }
        } catch (e: Exception) {
        } finally {
            // The release call is wrapped in its own try so that a failure there can't replace the
            // computed result.
            try {
                retriever?.release()
            } catch (e: Exception) {
            }
        }
        // Reached when width or height metadata is missing or any step throws.
        return Size(608, 1080)
    }

    fun isPlayerReady(): Boolean = playerReady

    fun setPlayerReady(ready: Boolean) {
        playerReady = ready
    }

    /**
     * Each call builds a new player bound to the PlayerView and starts playback as soon as it is
     * prepared.
     */
    private fun initPlayer() {
        val newPlayer = ExoPlayer.Builder(this).build()
        player = newPlayer
        binding.playerView.player = newPlayer

        newPlayer.playWhenReady = true

        val mediaItem = MediaItem.fromUri(Uri.parse(selectedPath))
        val mediaSource = ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(this, "Exoplayer-local")
        ).createMediaSource(mediaItem)

        newPlayer.setMediaSource(mediaSource)
        newPlayer.prepare()

        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // State 3 is the ready state. The duration is only reliable from here, so the
                // range bar end and the end label are set at this point, once.
                if (state == 3 && !isPlayerReady()) {
                    binding.prepareLoading.visibility = View.GONE

                    val duration = player?.let { getDurationSeconds(it) }
                    if (duration != null) {
                        // The range bar end is at least 2 ticks, so a clip shorter than 2 seconds
                        // still has two distinct pins.
                        binding.rangeBar.setTickEnd(max(duration, 2).toFloat())
                        binding.tvStartTime.text = "00:00:00"
                        binding.tvEndTime.text = formatTime((player!!.duration / 1000).toInt())
                        setPlayerReady(true)
                    }
                }
            }
        })
    }

    private fun setupAudioOptions() {
        // The listener is registered before the default is checked, so onAudioOptionChanged runs
        // once for the default. In onCreate the player is still null, so that call changes
        // nothing.
        binding.rgAudio.setOnCheckedChangeListener(::onAudioOptionChanged)
        binding.rbAudioDefault.isChecked = true
    }

    private fun onAudioOptionChanged(group: RadioGroup, selectedId: Int) {
        val radio = group.findViewById<View>(selectedId) as RadioButton
        // Muting is chosen by comparing the button's visible text.
        val isMuted = radio.text == "No Audio"

        if (isMuted) {
            player?.audioComponent?.volume = 0f
        } else {
            val previous = player?.audioComponent?.volume
            // Muting stores 0, so leaving the muted option restores full volume instead of keeping
            // silence.
            if (previous == null || previous == 0f) {
                player?.audioComponent?.volume = 1f
            } else {
                player?.audioComponent?.volume = previous
            }
        }
    }

    private fun onPlayClicked(view: View) {
        player?.pause()
        showResolutionDialog()
    }

    /**
     * Offers only the presets that don't exceed the source's longer side, then starts the export
     * at the chosen size.
     */
    private fun showResolutionDialog() {
        val dialog = Dialog(this).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestWindowFeature(1)
            setCancelable(true)
        }

        val binding = DialogResolutionBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)

        // Each check is nested in the one above, because a side below a smaller preset is also
        // below every larger one. For example, 640×360 has a longer side of 640, which hides 1080
        // and 720 but keeps 480 and 240.
        if (max(videoSize.width, videoSize.height) < 1080) {
            binding.p1080.visibility = View.GONE

            if (max(videoSize.width, videoSize.height) < 720) {
                binding.p720.visibility = View.GONE

                if (max(videoSize.width, videoSize.height) < 480) {
                    binding.p480.visibility = View.GONE

                    if (max(videoSize.width, videoSize.height) < 240) {
                        binding.p240.visibility = View.GONE
                    }
                }
            }
        }

        // Starts at 0, which means the original size, in case the user confirms without picking
        // anything.
        var selectedResolution = 0

        binding.rgResolution.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = binding.root.findViewById<MaterialRadioButton>(checkedId)
            val text = radioButton?.text

            // Text that matches no preset keeps the previous choice.
            selectedResolution = when (text) {
                getString(R.string.original) -> 0
                getString(R.string._240p) -> 240
                getString(R.string._480p) -> 480
                getString(R.string._720p) -> 720
                getString(R.string._1080p) -> 1080
                else -> selectedResolution
            }
        }
        binding.btnConfirm.setOnClickListener { _ ->
            dialog.dismiss()

            val output = computeOutputSize(
                videoSize.width,
                videoSize.height,
                selectedResolution
            )
            startExport(output.width, output.height)
        }

        dialog.show()
    }

    private fun releasePlayer() {
        if (player == null) {
            return
        }
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        // From API 24 the player lives between onStart and onStop; below that, between onResume
        // and onPause.
        if (Util.SDK_INT >= 24) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also covers API 24 and above when the player is null here. After a normal onStart it
        // already exists, so no second player is built.
        if (Util.SDK_INT < 24 || player == null) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    private fun resetTabs() {
        binding.btnTrim.setBackgroundColor(ViewUtils.getColorCompat(this, R.color.line_bg_color))
        binding.btnTrim.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white))
        tintButtonIcon(binding.btnTrim, R.color.black_white)

        binding.btnSpeed.setBackgroundColor(ViewUtils.getColorCompat(this, R.color.line_bg_color))
        binding.btnSpeed.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white))
        tintButtonIcon(binding.btnSpeed, R.color.black_white)

        binding.btnRotate.setBackgroundColor(ViewUtils.getColorCompat(this, R.color.line_bg_color))
        binding.btnRotate.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white))
        tintButtonIcon(binding.btnRotate, R.color.black_white)

        binding.btnVolume.setBackgroundColor(ViewUtils.getColorCompat(this, R.color.line_bg_color))
        binding.btnVolume.setTextColor(ViewUtils.getColorCompat(this, R.color.black_white))
        tintButtonIcon(binding.btnVolume, R.color.black_white)

        binding.clTrim.visibility = View.GONE
        binding.clSpeed.visibility = View.GONE
        binding.clRotate.visibility = View.GONE
        binding.clVolume.visibility = View.GONE
    }

    // Limits the longer side to the preset's size and scales the other side to keep the aspect ratio.
    private fun computeOutputSize(
        sourceWidth: Int,
        sourceHeight: Int,
        resolution: Int
    ): VideoSize {
        // Preset 0 keeps the source's longer side, so the longer side keeps its length; the else
        // branch treats any unknown value as 1080.
        val targetMax = when (resolution) {
            0 -> max(sourceWidth, sourceHeight)
            240 -> 240
            480 -> 480
            720 -> 720
            else -> 1080
        }

        // The longer side is fitted to the target and the other side is scaled to match. Both
        // sides are then rounded down to even numbers by clearing the low bit. For example,
        // 1080×1920 at 720 gives a height of 720 and a width of 1080×720/1920 = 405, which becomes
        // 404.
        return if (sourceHeight >= sourceWidth) {
            val clampedHeight = clampToMax(sourceHeight, targetMax)
            VideoSize(
                width = scaleDimension(clampedHeight, targetMax, sourceWidth, sourceHeight) and 1.inv(),
                height = clampedHeight and 1.inv()
            )
        } else {
            val clampedWidth = clampToMax(sourceWidth, targetMax)
            VideoSize(
                width = clampedWidth and 1.inv(),
                height = scaleDimension(clampedWidth, targetMax, sourceHeight, sourceWidth) and 1.inv()
            )
        }
    }

    /**
     * Values below the limit pass through unchanged, so a source smaller than the preset is never
     * upscaled.
     */
    private fun clampToMax(value: Int, max: Int): Int {
        return if (value >= max) max else value
    }

    private fun scaleDimension(
        baseValue: Int,
        limit: Int,
        fallbackValue: Int,
        referenceValue: Int
    ): Int {
        // Scaling applies only when the base side was clamped to the limit. Otherwise the other
        // side is returned as is: 400×300 at preset 480 stays 400×300.
        return if (baseValue == limit) {
            (fallbackValue.toDouble() * limit / referenceValue).roundToInt()
        } else {
            fallbackValue
        }
    }

    /**
     * Truncates to at most two decimals, with FLOOR rounding. If the formatted text can't be read
     * back as a Double, the nested fallbacks end in 0.0.
     */
    fun roundToTwoDecimals(value: Double): Double {
        val formatter = DecimalFormat("#.##")
        formatter.roundingMode = RoundingMode.FLOOR

        return try {
            formatter.format(value).toDouble()
        } catch (e1: Exception) {
            try {
                formatter.format(value.toString().replace(",", ".")).toDouble()
            } catch (e2: Exception) {
                formatter.format(0L).toDouble()
            }
        }
    }

    /**
     * Applies an SRC_IN colour filter to each non-null compound drawable, so icons follow the same
     * light or dark colour as the button text.
     */
    private fun tintButtonIcon(button: MaterialButton, colorResId: Int) {
        val drawables = button.compoundDrawables
        for (drawable in drawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ViewUtils.getColorCompat(this, colorResId),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener(::onBackClicked)

        // The trim listener must be attached before callOnClick, so trim opens as the selected
        // tab.
        resetTabs()
        binding.btnTrim.setOnClickListener(::onTrimTabClicked)
        binding.btnTrim.callOnClick()

        binding.btnSpeed.setOnClickListener(::onSpeedTabClicked)
        binding.btnRotate.setOnClickListener(::onRotateTabClicked)
        binding.btnVolume.setOnClickListener(::onVolumeTabClicked)

        binding.rangeBar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String,
                rightPinValue: String
            ) {
                // Moving either pin seeks the preview to the left pin, so playback always restarts
                // at the trim start.
                player?.seekTo(leftPinIndex.toLong() * 1000)
                binding.tvStartTime.text = formatTime(leftPinIndex)
                binding.tvEndTime.text = formatTime(rightPinIndex)
            }

            override fun onTouchStarted(rangeBar: RangeBar) {}

            override fun onTouchEnded(rangeBar: RangeBar) {}
        })

        binding.sliderSpeed.addOnChangeListener(::dispatchSpeedSliderChanged)
        binding.sliderRotate.addOnChangeListener(::dispatchRotationSliderChanged)

        setupAudioOptions()
    }

    /**
     * Converts milliseconds to whole seconds by truncation, so 90500 ms gives 90.
     */
    fun getDurationSeconds(player: ExoPlayer): Int = (player.duration / 1000).toInt()
}
