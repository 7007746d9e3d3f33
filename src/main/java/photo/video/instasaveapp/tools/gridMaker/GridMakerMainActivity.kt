/*
 * Lets the user pick an image, or take one passed in through the intent extras, crop it with uCrop
 * to one of four ratios, and hand the result to GridResultActivity to be split. A tap on the
 * button checks storage permission, asks for it in two chained requests when it is missing, then
 * opens the photo picker. The picker and the launch-time path both go through startCrop. After an
 * interstitial ad callback, the ratio and file path of the crop travel on as intent extras. Each
 * onResume also loads a native ad into the container, at most once every ten seconds.
 */
package photo.video.instasaveapp.tools.gridMaker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import ads.AdsInitializer
import ads.InterstitialAdHelper
import ads.NativeAdCallback
import ads.NativeAdViewFactory
import app.binding.ListRowBinding
import app.util.BrowserUtils
import app.util.AppPrefs.nativeHomeName as NATIVE_HOME_NAME
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import java.io.File
import java.util.UUID

class GridMakerMainActivity : AppCompatActivity() {

    /**
     * Both stay at -1 in this class and go unchanged into withMaxResultSize in startCrop.
     */
    private var maxWidth: Int = -1
    private var maxHeight: Int = -1

    private val mBinding by lazy { ListRowBinding.inflate(layoutInflater) }
    /**
     * Time in milliseconds of the last native ad request made from onResume; starting at 0 means
     * the first resume always loads one.
     */
    private var lastAdShownTime: Long = 0

    /**
     * Both launchers are created as property initializers, so they are registered during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> onImagePicked(uri) }
    private val cropLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onCropResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        mBinding.toolbar.setNavigationOnClickListener(::onBackClicked)

        // Second round of the permission flow, launched from the confirm dialog; a denial here
        // opens app settings instead of asking again.
        val requestMultiplePermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { onPermissionsResult(it) }

        // First round, launched by the button; a denial shows the confirm dialog, whose callback
        // then launches requestMultiplePermissions.
        val permissionsResultCallback = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { onStoragePermissionResult(requestMultiplePermissions, it) }

        mBinding.button.setOnClickListener { onPickClicked(permissionsResultCallback, it) }

        // When opened with isFromDownload, the image at imagePath goes straight to cropping and
        // skips both the permission flow and the picker.
        if (intent.getBooleanExtra("isFromDownload", false)) {
            val uri = Uri.parse(intent.getStringExtra("imagePath"))
            startCrop(uri)
        }
    }

    private fun onImagePicked(uri: Uri?) {
        uri?.let { startCrop(it) }
    }

    private fun startCrop(uri: Uri) {
        // A random UUID name in cacheDir gives every crop its own output file, so earlier results
        // are not overwritten.
        val destinationUri = Uri.fromFile(File(cacheDir, UUID.randomUUID().toString()))
        val options = UCrop.Options()
        MediaUtils.configureCropOptions(this,options)
        options.withMaxResultSize(maxWidth, maxHeight)
        // Index 1 makes the 3:3 entry the default; these four ratios are the ones onCropResult
        // maps back to strings.
        options.setAspectRatioOptions(1,AspectRatio(null, 3f, 4f),AspectRatio(null, 3f, 3f),
            AspectRatio(null, 3f, 2f), AspectRatio(null, 3f, 1f)
        )
        options.setShowCropGrid(true)
        options.setMaxScaleMultiplier(100f)

        val listAspectRatio = ArrayList<String>()
        // The source path goes to this UCrop.of overload as a one-element list.
        listAspectRatio.add(uri.path.toString())
        val uCrop: UCrop =
            UCrop.of(Uri.parse(uri.toString()), destinationUri, listAspectRatio)
        uCrop.withOptions(options)
        cropLauncher.launch(uCrop.getIntent(this))
    }

    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { croppedUri ->
                val resultIntent = UCrop.getOutput(croppedUri)
                val availablePath = resultIntent?.path
                // The ratio arrives as width divided by height: 3f/1f = 3, 3f/2f = 1.5 and 3f/4f =
                // 0.75 are exact in float, so == matches them, while 1.0 for 3:3 and any other
                // value fall to "3:3". These strings are the keys that
                // GridResultActivity.loadSplitImages switches on.
                val aspectRatioStr = when (UCrop.getOutputCropAspectRatio(croppedUri)) { 3f -> "3:1"; 1.5f -> "3:2"; 0.75f -> "3:4"; else -> "3:3" }

                // GridResultActivity starts from inside the interstitial callback, so it opens
                // only once that helper calls back; openGridResult does not use the Boolean it
                // passes.
                InterstitialAdHelper.showInterstitial(this) {
                    openGridResult(aspectRatioStr,availablePath,it)
                }
            }
        }
    }

    /**
     * The extra keys aspectRatio and availablePath must match the ones GridResultActivity.onCreate
     * reads.
     */
    private fun openGridResult(aspectRatioStr: String?,availablePath: String?,adShown: Boolean){
       val intent = Intent(this, GridResultActivity::class.java).apply {
                putExtra("aspectRatio", aspectRatioStr)
                putExtra("availablePath", availablePath)
            }
            startActivity(intent)
    }

    private fun onPickClicked(
        permissionsResultCallback: ActivityResultLauncher<Array<String>>,
        view: View
    ) {
        if (MediaUtils.hasStoragePermission(this))
            launchPicker()
        else
            permissionsResultCallback.launch(MediaUtils.storagePermissions)
    }

    private fun onPermissionsResult(map: Map<String, Boolean>) {
        if (BrowserUtils.hasAllPermissions(this, MediaUtils.storagePermissions)) {
            launchPicker()
        } else {
            MediaUtils.openAppSettings(this)
        }
    }

    private fun onStoragePermissionResult(
        perResultCB: ActivityResultLauncher<Array<String>>,
        map: Map<String, Boolean>
    ) {
        if (BrowserUtils.hasAllPermissions(this, MediaUtils.storagePermissions)) {
            launchPicker()
        } else {
            MediaUtils.showConfirmDialog(this) {
                onPermissionRationale(perResultCB, it == true)
            }
        }
    }

    private fun onPermissionRationale(perResultCB: ActivityResultLauncher<Array<String>>, b: Boolean) {
        perResultCB.launch(MediaUtils.storagePermissions)
    }

    private fun launchPicker() {
        // ImageOnly limits the system picker to images; the chosen Uri comes back to
        // onImagePicked, which ignores a cancelled pick that returns null.
        pickImageLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()

        val currentTime = System.currentTimeMillis()
        // A resume within 10 seconds of the last request, for example 4,000 ms later, returns
        // without loading a new ad.
        if ((currentTime - lastAdShownTime) < 10_000) return

        lastAdShownTime = currentTime

        AdsInitializer.loadNativeAd(this, object : NativeAdCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                val adView = NativeAdViewFactory.createView(
                    context = this@GridMakerMainActivity,
                    nativeAd = nativeAd,
                    factoryId = NATIVE_HOME_NAME
                )

                // Update button color
                adView.findViewById<MaterialButton>(R.id.ad_call_to_action)!!.setBackgroundColor(
                    MediaUtils.resolveThemeAttrValue(this@GridMakerMainActivity, R.attr.colorPrimary)
                )

                // Show the ad in the native container
                mBinding.flNativeContainer.removeAllViews()
                // Clearing the container just before this keeps only one ad in it when a later
                // resume reloads.
                mBinding.flNativeContainer.addView(adView)
                mBinding.flNativeContainer.visibility = View.VISIBLE
            }

            override fun onAdFailed() {
                // Hiding the container on failure also hides any ad an earlier resume put there.
                mBinding.flNativeContainer.visibility = View.GONE
            }

        },this::class.simpleName.toString())
    }
}
