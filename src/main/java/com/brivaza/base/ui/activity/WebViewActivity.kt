/*
 * Hosts a single WebView screen that picks a start address from the launching intent and loads it,
 * either as a web URL or as an HTML file read from the app's assets. initView configures the
 * WebView and its two clients, then hands the chosen Uri to loadUri. The WebViewClient and
 * WebChromeClient share the binding to drive the progress bar and title, and non-http links leave
 * the WebView for other apps. Back presses walk the page history before closing the screen.
 */
package com.brivaza.base.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.BaseActivityWebViewBinding
import com.brivaza.base.ui.base.VBActivity
import android.util.Log
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewActivity : VBActivity<BaseActivityWebViewBinding>() {

    /**
     * Steps back through the WebView history first, so the activity closes only once no earlier
     * page remains.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initView() {
        binding.webView.webChromeClient = chromeClient
        with(binding.webView.settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = false
            domStorageEnabled = true
            allowContentAccess = true
            defaultTextEncodingName = "utf-8"
        }
        binding.webView.webViewClient = webViewClient
        // The address is taken from the "url" extra when the action matches, otherwise from the
        // "url" query of an inner_web data Uri, otherwise from the "url" extra. Only that last
        // branch finishes the screen when no address exists, and its return skips wiring the back
        // button.
        if (intent.action == WEB_ACTION) {
            intent.getStringExtra("url")?.let {
                loadUri(Uri.parse(it))
            }
        } else if (intent.data?.scheme == "inner_web") {
            // 使用 web 内部 scheme 的 webview，url 需要放到 query 中
            val url: Uri? = intent.data?.getQueryParameter("url")?.let { Uri.parse(it) }
            url?.let {
                loadUri(url)
            }
        } else intent.getStringExtra("url")?.let {
            loadUri(Uri.parse(it))
        } ?: run {
            finish()
            return
        }
        binding.imageView.setOnClickListener(BackClickListener())
    }

    private fun loadUri(uri: Uri) {
        uri.also {
            it.scheme
            it.host
            if ("file" == it.scheme && "android_asset" == it.host && !it.path.isNullOrEmpty()) {
                // Runs in lifecycleScope, so the read and load are cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    val content = withContext(Dispatchers.IO) {
                        readAsset(uri)
                    }
                    // With a null base URL, relative links inside the asset HTML are not resolved
                    // against the asset folder. A failed read shows the fallback text instead.
                    binding.webView.loadDataWithBaseURL(
                        null,
                        content ?: "加载失败",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            } else if (isWebScheme(it.scheme)) {
                binding.webView.loadUrl(it.toString())
            }
        }
    }

    private fun isWebScheme(scheme: String?): Boolean {
        // The match ignores case, so "HTTPS" counts, while a null scheme does not.
        return "http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)
    }

    private fun readAsset(uri: Uri): String? {
        val context = this@WebViewActivity.baseContext
        // Drops the leading slash, so "/help/a.html" opens "help/a.html". The caller has already
        // checked that the path is non-empty.
        val fileName = uri.path!!.substring(1)
        return try {
            context.assets.open(fileName).use {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024) 
                var len: Int
                // Copies 1024-byte chunks until read returns -1 at end of stream.
                while (it.read(buffer).also { len = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, len)
                }
                byteArrayOutputStream.toByteArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let { String(it, Charsets.UTF_8) }
    }

    /**
     * Lets the image view act like the system back key.
     */
    inner class BackClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onBackPressed()
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.INVISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
        }

        // Any URL starting with "http", https included, stays in the WebView. Other schemes go to
        // an ACTION_VIEW intent, and if startActivity throws, false lets the WebView try the URL
        // itself.
        override fun shouldOverrideUrlLoading(wb: WebView, url: String): Boolean {
            return if (url.startsWith("http")) { 
                false
            } else try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.flags = DEFAULT_FLAGS
                this@WebViewActivity.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
            Log.i("WebViewActivity", "progress=$newProgress")
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // The title is shown only when it is non-null and doesn't start with "http", so a page
            // without a title, whose title is its URL, leaves the previous text.
            if (title?.startsWith("http") == false) binding.titleText.text = title
        }
    }

    companion object {
        const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK
        const val WEB_ACTION = "com.brivaza.base.web"
    }
}
