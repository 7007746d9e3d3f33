/*
 * Shows one media item, passed in as the "status" extra, full screen, and lets the user save,
 * share or delete it. onCreate reads the item and an isSaved flag from the launching intent and
 * picks a target File in Pictures/FastSave. It plays the item in a VideoView when that file name
 * ends in "mp4" and loads it with Glide otherwise, then wires the two buttons to the share and
 * save/delete flows. Saving copies the source into FastSave, through a MediaStore entry on Android
 * Q and later or a direct file stream before it. Deleting removes the file directly or falls back
 * to a system delete request whose outcome returns through intentSenderLauncher.
 */
package photo.video.instasaveapp.tools.whatsapp

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.MediaController

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.binding.MediaItemBinding

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import photo.video.instasaveapp.MyDownloadsActivity
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import photo.video.instasaveapp.tools.whatsapp.other.MediaItem

class WAMediaActivity : AppCompatActivity() {

    private var mediaController: MediaController? = null
    private lateinit var binding: MediaItemBinding


    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. It receives the outcome of the delete request launched in
     * deleteStatusFile.
     */
    private var intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onSaveResult(result)
        }

    private fun shareMedia(file: File, context: Context) {
        try {
            val mediaType = if (file.name.endsWith("mp4")) "video" else "image"
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "$mediaType/*"
            val uri = FileProvider.getUriForFile(context, packageName,  file)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(shareIntent, "Share:"))
        } catch (e: Exception) {

        }
    }

    private fun showSavedSnackbar(rootView: View, savedFile: File) {
        val customType = getString(R.string.downloaded_to_my_downloads_folder)
        // -1 is Snackbar.LENGTH_SHORT; the Show action opens the downloads screen for the saved
        // file's type.
        Snackbar.make(rootView, customType, -1)
            .setAction(getString(R.string.show)) {
                openDownloads(savedFile, it)
            }.show()
    }

    private fun openDownloads(savedFile: File, view: View) {
        val intent = Intent(this, MyDownloadsActivity::class.java)
        // MyDownloadsActivity receives only whether the file is a video, judged by its extension,
        // not the file itself.
        intent.putExtra("isVideo", savedFile.extension == "mp4")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaItemBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.thumbnail.setOnClickListener {
            closeActivity(it)
        }
        // The cast throws if the extra is missing or is not a MediaItem, so every caller must
        // supply it.
        val status = intent.getSerializableExtra("status") as MediaItem
        val isSaved = intent.getBooleanExtra("isSaved", false)
        val parent = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave")
        if (!parent.exists()) {
            parent.mkdirs()
        }
        // The extension is taken from the item title, so a title "abc.mp4" gives "mp4".
        val extension = File("$parent/${status.title}").extension
        // An unsaved item gets a new name built from day, month, year, hours, minutes, seconds and
        // milliseconds plus the title's extension, so repeated saves produce different files. A
        // saved item keeps its title as the file name.
        val file = if (isSaved.not())
            File("$parent/${SimpleDateFormat("ddMMyyyyHHmmssSSS", Locale.getDefault()).format(Date())}.$extension")
        else
            File("$parent/${status.title}")
        // onSaveClick later reads this label to choose between saving and deleting.
        binding.playButton.text = getString(if (isSaved) R.string.delete else R.string.save)

        if (file.name.endsWith("mp4")) {
            binding.videoView.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            // Created once and anchored to the video view so its playback controls appear over it.
            if (mediaController == null) {
                mediaController = MediaController(this)
                mediaController!!.setAnchorView(binding.videoView)
            }

            binding.videoView.setMediaController(mediaController)
            binding.videoView.setVideoURI(Uri.parse(status.path))
            binding.videoView.start()
        } else {
            binding.icon.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE

            Glide.with(this)
                .load(status.path)
                .into(binding.icon)
        }

        // closeButton acts as share and playButton as save/delete. Both capture the file and
        // isSaved from creation, so these do not change after a save, even though the label does.
        binding.closeButton.setOnClickListener { onShareClick(isSaved, file, status, it) }
        binding.playButton.setOnClickListener { onSaveClick(isSaved, file, status, it) }

    }

    private fun onShareClick(
        isSaved: Boolean,
        file: File,
        status: MediaItem,
        view: View
    ) {
        // Items already saved are shared straight from disk; unsaved ones are copied first, and
        // shareMedia runs only once the copy finishes without an exception.
        if (isSaved) {
            shareMedia(file, this)
        } else {
            saveMedia(status, isShare = true, view, file)
        }
    }

    private fun onSaveClick(
        isSaved: Boolean, file: File, status: MediaItem, view: View
    ) {
        // The "save" label means the media has not been saved yet; otherwise the button offers deletion
        if (binding.playButton.text == getString(R.string.save)) {
            if (isSaved) {
                showSavedSnackbar(view, file)
            } else {
                saveMedia(status, isShare = false, view, file)
            }
        } else {
            // After a successful save the label switches to delete, so the same button then
            // removes the file just written.
            showDeleteDialog(file)
        }
    }

    @Suppress("DEPRECATION")
    private fun saveMedia(
        status: MediaItem,
        isShare: Boolean,
        rootView: View,
        file: File
    ) {
        val isVideo = file.name.endsWith("mp4")
        var uri: Uri? = null
        // On Q and later an entry is inserted first, into the Video or Images collection depending
        // on the name, and its Uri becomes the copy target. If insert returns null, no output
        // stream is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "${if (isVideo) "video" else "image"}/*")
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/FastSave"
            )
            uri = if (isVideo) {
                contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            }
        }
        // The copy runs in lifecycleScope, so it is cancelled if the activity is destroyed. The UI
        // updates after it run in the same coroutine.
        lifecycleScope.launch {
            var context = this@WAMediaActivity
            var failure: Boolean = false
            runCatching {
                try {
                    // On Q and later the source path is parsed as a content Uri; before Q it is
                    // opened as a plain file path.
                    val inputStream: InputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.contentResolver.openInputStream(Uri.parse(status.path))
                    } else {
                        FileInputStream(status.path)
                    }
                    val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (uri != null) contentResolver.openOutputStream(uri) else null
                    } else {
                        FileOutputStream(file)
                    }
                    // When either stream is null nothing is copied, but failure stays false, so
                    // the success branch still runs.
                    if (inputStream != null && outputStream != null) {
                        inputStream.copyTo(outputStream)
                    }
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: Exception) {
                    // An exception while opening, copying or closing sets failure, and a generic
                    // error snackbar is shown instead of sharing or confirming.
                    failure = true
                }
            }
            if (!failure) {
                if (isShare) {
                    shareMedia(file, context)
                } else {
                    showSavedSnackbar(rootView, file)
                    binding.playButton.text = context.getString(R.string.delete)
                }
            } else {
                Snackbar.make(
                    rootView,
                    context.getString(R.string.something_went_wrong),
                    -1
                ).show()
            }
        }
    }

    private fun onSaveResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as the user declining, leaves the activity open.
        if (result.resultCode != RESULT_OK) return
        // Scans the path of the returned data Uri, if there is one, then finishes the same way as
        // a direct delete.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(result.data?.data?.path),
            null,
            null
        )
        finishWithResult()
    }

    private fun showDeleteDialog(mediaFile: File) {
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.delete_confirmation))
            .setTitle(getString(R.string.delete_confirmation_title))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                deleteStatusFile(mediaFile, dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel_t)) { dialog, which ->
                dismissDialog(dialog, which)
            }
            .show()
    }

    private fun deleteStatusFile(mediaFile: File, dialog: DialogInterface, which: Int) {
        // A direct delete is tried first. When it returns false, the file's MediaStore Uri is
        // looked up and the user is asked to approve a system delete request instead.
        val wasDeleted = mediaFile.delete()
        if (wasDeleted) {
            /* Let the media scanner drop the deleted file */
            MediaScannerConnection.scanFile(
                this,
                arrayOf(mediaFile.absolutePath),
                null,
                null
            )
            finishWithResult()
        } else {
            val paths = arrayListOf(mediaFile.path)
            val urls = ArrayList<Uri>()
            for (path in paths) {
                val uri = MediaUtils.findMediaUri(path, this)
                uri?.let {
                    urls.add(it)
                }
            }
            val pendingIntent = try {
                // createDeleteRequest exists only from Android R, so earlier versions get null
                // here. If the call throws, the action intent of a RecoverableSecurityException is
                // used instead; any other exception gives null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) null
                else MediaStore.createDeleteRequest(contentResolver, urls)
            } catch (securityException: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val recoverableSecurityException =
                        securityException as? RecoverableSecurityException
                    recoverableSecurityException?.userAction?.actionIntent
                } else {
                    null
                }
            }
            // With no PendingIntent nothing is launched, and the dialog just closes after the
            // button press.
            pendingIntent?.let { intent ->
                intentSenderLauncher
                    .launch(IntentSenderRequest.Builder(intent.intentSender).build())
            }
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Shared by both delete paths: shows the deleted toast, sets result code 123 with an empty
     * intent and closes.
     */
    private fun finishWithResult() {
        MediaUtils.showToast(this, R.string.media_deleted)
        setResult(123, Intent())
        finish()
    }

    /**
     * Tapping the thumbnail closes the screen without setting a result.
     */
    private fun closeActivity(view: View) {
        finish()
    }

}
