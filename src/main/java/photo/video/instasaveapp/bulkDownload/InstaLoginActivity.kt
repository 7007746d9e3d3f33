/*
 * Shows a login page in a WebView with JavaScript enabled and tracks page loading with a progress
 * bar. The WebViewClient shows the bar when a page starts and hides it when the page finishes. The
 * WebChromeClient moves the bar to the reported progress in between. After every finished page,
 * the activity checks the URL and AuthUtils.isLoggedIn(), and it finishes with RESULT_OK once both
 * pass, so the caller only has to inspect the result code.
 */
package photo.video.instasaveapp.bulkDownload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebCardBinding
import app.util.ServerHost
import auth.AuthUtils

class InstaLoginActivity : AppCompatActivity() {
    lateinit var binding: WebCardBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebCardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The close image acts as the back button, so leaving here returns without RESULT_OK.
        binding.filterImage.setOnClickListener { onBackPressed() }
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for every finished page, including redirects, and onPageStarted shows the
                // bar again for the next page.
                binding.progressBar.visibility = View.GONE

                // Finish with success once an Instagram page has loaded and the login check passes
                if (url?.contains("dalnera.com") == true && AuthUtils.isLoggedIn()) {
                    // The Intent carries no extras; callers learn only that the check passed.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100, the same range as a default ProgressBar.
                binding.progressBar.progress = newProgress
            }
        }

        // The clients are attached before this load, so the first page's start, progress and
        // finish callbacks already reach them.
        binding.webView.loadUrl(ServerHost.url("https://www.dalnera.com/accounts/login/"))
    }
}
