/*
 * A singleton of helpers for a media downloader, mostly called from activities and fragments.
 * Download history flows from subscribeDownloadHistory into queryDownloads, which pushes a
 * snapshot to the caller through a DownloadStatusObserver and then keeps pushing on each Download
 * Manager change until the subscription is disposed. Saving runs as launchSaveMedia, then
 * saveMediaFile, then an IO-context download block whose failure is reported on the main thread.
 * Starting and stopping the floating service both check overlay permission and the running-service
 * list first. The other helpers resolve document or media Uris to paths, create files in the save
 * directories, show dialogs and resolve theme values; overlayListener, pendingListener and
 * storagePermissions are process-wide state.
 */
package photo.video.instasaveapp.tools.extra

import listener.ProfileListener
import androidx.core.content.ContextCompat
import app.binding.ActionCardBinding
import app.binding.ImageButtonCardBinding
import app.binding.MaterialCardActionBinding
import model.DownloadItem
import media.MediaType
import modules.ModuleRegistry
import overlay.OverlayPermissionRequester
import model.DownloadRecord
import app.util.BrowserUtils
import app.util.BrowserUtils.ValueCallback

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.DownloadManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseApp
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import photo.video.instasaveapp.MyApplication
import photo.video.instasaveapp.R
import photo.video.instasaveapp.bulkDownload.floatingDownload.FloatingService

/**
 * As a Kotlin object, every field here is one process-wide instance shared by all callers.
 */
object MediaUtils {
    /**
     * Neither listener is read or written anywhere in this object, so whichever code assigns one
     * must also clear it.
     */
    var overlayListener: ProfileListener? = null
    var pendingListener: ProfileListener? = null
    /**
     * Evaluated once, when the object is first touched, and branches are tested from the newest
     * SDK down; a device on API 31 gets READ_EXTERNAL_STORAGE, one below API 30 gets
     * WRITE_EXTERNAL_STORAGE, and API 33 and later get an empty array.
     */
    val storagePermissions: Array<String> = when {
        BrowserUtils.isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) -> arrayOf()

        BrowserUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) -> arrayOf()

        BrowserUtils.isSdkAtLeast(Build.VERSION_CODES.R) -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * The yyMMddHHmmss stamp is 12 digits, so the name is prefix, underscore, 12 digits and
     * ".jpg"; the result of createNewFile is ignored, so a file that already exists under that
     * name is returned as it is.
     */
    fun createImageFile(prefix: String = "Img"): File {
        val format = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())
        val imageFileName = "${prefix}_${format.format(Date())}" + ".jpg"
        val file = File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), imageFileName)
        file.createNewFile()
        return file
    }

    /**
     * The requester is built once per application: Firebase is initialized just before the first
     * one is created, and later calls do nothing while it is non-null.
     */
    @JvmStatic
    fun initOverlayPermission(activity: FragmentActivity) {
        val application = MyApplication.getInstance()
        if (application.overlayRequester == null) {
            FirebaseApp.initializeApp(application)
            application.overlayRequester =
                OverlayPermissionRequester(activity) {
                }
        }

    }

    /**
     * These three checks compare only the Uri authority, and getPathFromUri uses them to pick how
     * a document id is decoded.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    @JvmStatic
    fun canDrawOverlays(context: Context) = Settings.canDrawOverlays(context)

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    /**
     * Runs on the thread that subscribes and queries every download with no filter; if the cursor
     * is null it returns without emitting or completing, so the subscriber simply receives
     * nothing.
     */
    private fun queryDownloads(
        context: Context,
        emitter: ObservableEmitter<HashMap<String, DownloadRecord>>
    ) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadQuery: DownloadManager.Query = DownloadManager.Query()
        val cursor = downloadManager.query(downloadQuery) ?: return
        // Column indexes are resolved once here and handed to the observer, so each change is
        // re-read with these same indexes.
        val col_id = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
        val col_remote_uri = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
        val col_file_name = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)
        val col_status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        val col_local_uri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
        val col_total_size = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
        val col_current_size = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val col_page_url = cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)
        val observer = DownloadStatusObserver(
            downloadManager, col_total_size, col_current_size, col_file_name,
            col_remote_uri, col_page_url, col_id, col_local_uri,
            col_status, emitter
        )
        // Initial data dispatch
        observer.onChange(true)
        // Get subsequent results from Android Download Manager Content Provider
        cursor.registerContentObserver(observer)
        // Disposing the subscription detaches the observer before closing the cursor, so no change
        // callback arrives on a closed cursor.
        emitter.setCancellable {
            cursor.unregisterContentObserver(observer)
            cursor.close()
        }
    }

    /**
     * Returns the Disposable, and the caller must dispose it to stop observation; the query work
     * runs on the io scheduler and both callbacks arrive on the main thread, with errors reported
     * as onError with no throwable.
     */
    fun subscribeDownloadHistory(
        context: Context,
        downloadedHistoryCB: ValueCallback
    ) =
        Observable.create<HashMap<String, DownloadRecord>> { h -> queryDownloads(context, h) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ downloadedHistoryCB.onResult(it) }, { downloadedHistoryCB.onError() })

    @JvmStatic
    fun showOverlayDialog(context: Context, overlayResult: ActivityResultLauncher<Intent>) {
        val binding = ActionCardBinding.inflate(LayoutInflater.from(context))
        val alertDialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        alertDialog.show()
        binding.rightIcon.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.actionButton.setOnClickListener {
            overlayResult.launch(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    "package:${context.packageName}".toUri()
                )
            )

            alertDialog.dismiss()
        }
    }

    @JvmStatic
    fun isPackageInstalled(pkgName: String, context: Context): Boolean {
        var found = true
        try {
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            found = false
        }
        return found
    }

    @JvmStatic
    fun showToast(context: Context, msg: Any) {
        when (msg) {
            is String -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            is Int -> Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun launchSaveMedia(
        activity: FragmentActivity,
        curItem: DownloadItem,
        onProgress: (Any?, Any?, Any?) -> Unit
    ) {
        activity.lifecycleScope.launch { saveMediaFile(this, activity, curItem, onProgress) }
    }

    @JvmStatic
    fun saveMediaFile(
        scope: CoroutineScope,
        activity: Context,
        curItem: DownloadItem,
        onProgress: (Any?, Any?, Any?) -> Unit
    ) {
        // A holder for a nullable Long that starts empty; it is handed to M3u8DownloadCoroutine
        // along with the target file.
        val total = AtomicReference<Long?>()
        val mediaType = if (curItem.name.contains("mp4")) MediaType.VIDEO else MediaType.IMAGE
        val filePath = File(BrowserUtils.getDownloadDirectory(mediaType), curItem.name)

        scope.launch {
            // The download block runs on Dispatchers.IO and returns a Result; only on failure does
            // ErrorReportCoroutine run, switched to the main thread so onProgress can touch the
            // UI.
            withContext(
                Dispatchers.IO,
                M3u8DownloadCoroutine(curItem, filePath, total, activity, onProgress)
            ).onFailure { error ->
                withContext(Dispatchers.Main, ErrorReportCoroutine(onProgress, curItem, error))
            }
        }
    }

    @JvmStatic
    fun startFloatingService(activity: Activity) {
        try {
            if (canDrawOverlays(activity) && isServiceRunning(
                    activity, FloatingService::class.java
                ).not()
            ) ContextCompat.startForegroundService(
                activity, Intent(activity, FloatingService::class.java)
            )
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun openVideoPlayer(activity: Activity, filePath: String) {
        try {
            val fileUri = findMediaUri(filePath, activity)
            fileUri?.let { uri ->
                val intent = Intent(activity, Class.forName(activity.getString(R.string.preview_video_clazz))).apply {
                    putExtra("isFromDownload", true)
                    putExtra("videoPath", uri.toString())
                }
                activity.startActivity(intent)
            } ?: run {
                Toast.makeText(activity, R.string.media_not_found, Toast.LENGTH_SHORT).show()
            }
        } catch (_: Exception) { }
    }

    @JvmStatic
    fun stopFloatingService(context: Context) {
        try {
            if (canDrawOverlays(context) && isServiceRunning(
                    context, FloatingService::class.java
                )
            ) context.stopService(
                Intent(
                    context,
                    FloatingService::class.java
                )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Vibrates for 250 ms, using VibrationEffect from API 26 and the plain duration call below
     * that.
     */
    private fun vibrateDevice(context: Context) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(250)
        }
    }


    /**
     * Returns the DATA column of the first row only; a null uri, a null cursor or an empty result
     * all give null.
     */
    private fun queryDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        return try {
            cursor = uri?.let {
                context.contentResolver.query(
                    it,
                    projection, selection, selectionArgs, null
                )
            }
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                val filePath = cursor.getString(column_index)
                cursor.close()
                filePath
            } else {
                cursor?.close()
                null
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * For example, an external-storage document id "primary:Download/a.jpg" becomes the external
     * storage root plus "/Download/a.jpg", while ids from other volumes fall through and return
     * null.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()

                if ("primary".equals(split[0], ignoreCase = true)) {
                    return (Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1])
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id already holds a path and is returned without a query; any other id
                // must parse as a Long, or the method returns null.
                if (id.startsWith("raw:")) return id.removePrefix("raw:")
                val contentUri = ContentUris.withAppendedId(
                    "content://downloads/public_downloads".toUri(),
                    id.toLongOrNull() ?: return null
                )
                return queryDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // A media document id such as "image:42" picks the Images collection and queries
                // _id=42; an unknown type gives a null Uri, so queryDataColumn returns null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()

                val contentUri = when (split[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * The reference is followed to its final value; if the attribute is not in the theme, data
     * keeps the fresh TypedValue's default of 0.
     */
    fun resolveThemeAttr(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrRes, typedValue, true)
        return typedValue.data
    }

    /**
     * Matches on display name alone, so any file with the same name in another folder can match
     * and the first row is used; "mp4" in the name selects the video collection.
     */
    fun findMediaUri(path: String, context: Context): Uri? {
        val file = File(path)
        val contentUri = if (file.name.contains("mp4")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = if (file.name.contains("mp4")) {
            arrayOf(MediaStore.Video.Media._ID)
        } else {
            arrayOf(MediaStore.Images.Media._ID)
        }

        val selection = if (file.name.contains("mp4")) {
            MediaStore.Video.Media.DISPLAY_NAME + "=?"
        } else {
            MediaStore.Images.Media.DISPLAY_NAME + "=?"
        }

        val cursor: Cursor? = context.contentResolver.query(
            contentUri, projection, selection, arrayOf(file.name), null
        )

        // The projection holds only the _ID column, so index 0 is the id, and use closes the
        // cursor even if reading throws.
        return cursor?.use {
            if (it.moveToFirst()) {
                val id = it.getLong(0)
                ContentUris.withAppendedId(contentUri, id)
            } else {
                null
            }
        }
    }

    @Throws(IOException::class)
    fun createVideoFile(): String {
        val format = SimpleDateFormat("yyyyMM_dd-HHmmss", Locale.getDefault())
        val imageFileName = format.format(Date()) + "_video_creator" + ".mp4"

        val file = File(BrowserUtils.getSaveDirectory(MediaType.VIDEO), imageFileName)
        file.createNewFile()
        return file.path
    }

    /**
     * Only the process whose name equals the package name is considered, and it counts only at
     * IMPORTANCE_FOREGROUND; a null process list gives false.
     */
    fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isInForeground = false
        val processes = am.runningAppProcesses ?: return false
        for (processInfo in processes) {
            if (processInfo.processName == context.packageName) {
                isInForeground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                break
            }
        }
        return isInForeground
    }


    /**
     * The directory comes from the file type that BrowserUtils detects from the argument; a
     * zero-length file counts as missing, and any exception gives false.
     */
    fun fileExistsNonEmpty(savedToPath: String): Boolean {
        return try {
            val f = File(BrowserUtils.getSaveDirectory(BrowserUtils.detectFileType(savedToPath, null)), savedToPath)
            f.exists() && f.length() > 0L
        } catch (_: Exception) {
            false
        }
    }

    /**
     * An exact name match against the module names ModuleRegistry reports as installed.
     */
    fun isModuleInstalled(context: Context, moduleName: String): Boolean {
        return ModuleRegistry.create(context).installedModules().contains(moduleName)
    }

    fun openAppSettings(activity: Activity) {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            "package:${activity.packageName}".toUri()
        ).also { i ->
            i.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the system settings page open in its own task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; after writing, the file is handed
     * to the media scanner, and any failure returns null.
     */
    fun saveBitmapToFile(
        context: Context,
        finalBitmap: Bitmap,
        file: File
    ): File? {
        try {
            val fos = FileOutputStream(file)
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            scanMediaFile(context, file.path)
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same PNG write as saveBitmapToFile, but into a temp file that is not scanned, so it does not
     * appear in the gallery.
     */
    fun saveBitmapToTempFile(finalBitmap: Bitmap): File? {
        return try {
            val file = createTempPngFile()
            val fos = FileOutputStream(file)
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * The scan is asynchronous and no completion callback is given, so the file may not be indexed
     * yet when this returns.
     */
    fun scanMediaFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    fun pickImage(startForResult: ActivityResultLauncher<Intent>) {
        Intent(Intent.ACTION_PICK).also {
            it.type = "image/*"
            startForResult.launch(it)
        }
    }

    /**
     * The color argument is a color resource id resolved through getThemeColor; null slots among
     * the compound drawables are skipped, and SRC_IN keeps each drawable's shape while replacing
     * its color.
     */
    fun tintButtonDrawables(textView: MaterialButton, color: Int) {
        for (drawable in textView.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(
                getThemeColor(textView.context, color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Unlike resolveThemeAttr, the caller can pass its own TypedValue and read other fields
     * afterwards; with resolveRefs false, a reference attribute leaves its resource id in data.
     */
    fun resolveThemeAttrValue(
        context: Context,
        @AttrRes attrRes: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrRes, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * Takes a color resource id, not a theme attribute, and resolves it through ContextCompat.
     */
    fun getThemeColor(context: Context, @ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    @Throws(IOException::class)
    fun createTempPngFile(): File {
        // Created in the JVM's default temporary directory with a unique generated name.
        return File.createTempFile("image_", ".png")
    }

    /**
     * As in openVideoPlayer, the target activity is found by reflection from a string resource,
     * and a missing class or any other failure is swallowed.
     */
    fun openFileList(activity : Activity, filePathList : ArrayList<String>){
        try {
            val fileListIntent = Intent(activity, Class.forName(activity.getString(R.string.preview_list_clazz)))
            fileListIntent.putExtra("isFromDownload", true)
            fileListIntent.putExtra("pathList", filePathList)
            activity.startActivity(fileListIntent)
        }catch (_: Exception) {
        }
    }

    /**
     * Inserts a MediaStore row holding only the MIME type and the file path, then broadcasts a
     * scan request for the same path as a file Uri.
     */
    fun addVideoToGallery(context: Context, filePath: String) {
        val values = ContentValues(2)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATA, filePath)
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        context.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, "file://$filePath".toUri())
        )
    }

    /**
     * Moves start_icon right by half the screen width and up by the full screen height together
     * over 1250 ms; on 1081 by 2400 pixels the integer division gives translationX 541 and
     * translationY -2400.
     */
    fun animateIcon(activity : FragmentActivity) {
        try {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val swidth = size.x
            val sheight = size.y

            // If the view is missing, the !! throws; the catch below then skips the GIF and the
            // vibration as well.
            val iconVw = activity.findViewById<AppCompatImageView>(R.id.start_icon)!!
            iconVw.visibility = View.VISIBLE
            val iconAni1 =
                ObjectAnimator.ofFloat(iconVw, "translationX", 0f, (swidth - swidth / 2).toFloat())
            val iconAni2 =
                ObjectAnimator.ofFloat(iconVw, "translationY", 0f, -sheight.toFloat())
            iconAni1.repeatCount = 0
            iconAni2.repeatCount = 0
            val animationSet = AnimatorSet()
            animationSet.duration = 1250
            animationSet.playTogether(iconAni1, iconAni2)
            animationSet.start()

            val gifImage = activity.findViewById<AppCompatImageView>(R.id.gifImageView)
            val gifStart = Glide.with(activity).asGif().load(R.raw.splash_animation)
            gifStart.into(DrawableImageTarget(gifImage))
            vibrateDevice(activity)
        } catch (_: Exception) {
        }
    }

    /**
     * Only the action button calls btnClick, always with true and after dismissing; the left icon
     * just closes the dialog.
     */
    fun showConfirmDialog(activity: Activity, btnClick: (Any?) -> Unit) {
        val binding = ImageButtonCardBinding.inflate(LayoutInflater.from(activity))

        val alertDialog =
            MaterialAlertDialogBuilder(activity).setView(binding.root).create()

        binding.leftIcon.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.actionButton.setOnClickListener {
            alertDialog.dismiss()
            btnClick.invoke(true)
        }
        alertDialog.show()
    }

    fun configureCropOptions(context: Context, options: UCrop.Options) {
        // The same themed background value is used for both the status bar and the toolbar, and
        // the accent resource color is used for the toolbar widgets.
        val deepOrangeColor = resolveThemeAttr(context, androidx.appcompat.R.attr.background)

        val accentColor = getThemeColor(context, R.color.jvAccent)

        options.setStatusBarColor(deepOrangeColor)
        options.setToolbarWidgetColor( accentColor)
        options.setToolbarColor(deepOrangeColor)
    }


    fun clearCookies() {
        // Removal runs asynchronously with no callback, and flush then writes the cookie store to
        // persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * The callback runs only from the action button, after dismissal; tapping the icon just closes
     * the dialog.
     */
    fun showCallbackDialog(context: Context, callBack: () -> Unit) {
        val binding = MaterialCardActionBinding.inflate(LayoutInflater.from(context))

        val alertDialog =
            MaterialAlertDialogBuilder(context).setView(binding.root).create()

        alertDialog.show()
        binding.iconImage.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.actionButton.setOnClickListener {
            alertDialog.dismiss()
            callBack.invoke()
        }
    }

    /**
     * Checks whatever storagePermissions holds for this device's SDK, which is an empty array from
     * API 33 up.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return BrowserUtils.hasAllPermissions(context, storagePermissions)
    }
}
