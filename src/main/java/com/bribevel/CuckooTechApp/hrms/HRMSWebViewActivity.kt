/*
 * Shows the HRMS web page for the logged-in user inside a WebView. On creation it reads the stored
 * login, asks the presenter for the HRMS address by employee and company code, and shows a
 * progress bar. The presenter answers through the HRMSView callbacks, where onSuccessHRMSDetail
 * cleans the address and loadWebUrl opens it only when the network is up. File links go through a
 * confirm dialog into DownloadManager, and back steps through page history before offering to
 * exit.
 */
package com.bribevel.CuckooTechApp.hrms

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import kotlinx.android.synthetic.main.activity_hrms_web_view.*

class HRMSWebViewActivity : MvpActivity<HRMSView<String>, HRMSWebViewPresenterImpl>(), HRMSView<String> {
    private lateinit var databaseHandler: DatabaseHandler
    private lateinit var loginDetails: LoginDetails

    // Holds the cleaned address from the last onSuccessHRMSDetail; inside the download listener,
    // the lambda's own url parameter shadows it.
    var url: String? = ""

    // The lint warning is suppressed because JavaScript is switched on for the WebView below.
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because the Mosby base sets up the presenter used a few lines down.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hrms_web_view)
        databaseHandler = DatabaseHandler(this)
        // The !! throws if no login row is stored, so this screen needs a prior login.
        loginDetails = databaseHandler.fetchFromDatabase()!!
        HRMSWebview.settings.javaScriptEnabled = true

        presenter.onGetHRMSDetails(this, loginDetails.employeeCode,loginDetails.companyCode)
        webProgressBar.visibility = View.VISIBLE

        HRMSTryAgain.setOnClickListener {
            HRMSTryAgain.visibility = View.GONE
            presenter.onGetHRMSDetails(this, loginDetails.employeeCode,loginDetails.companyCode)
        }

        // Keeps every link inside this WebView instead of handing it to another app.
        HRMSWebview.webViewClient = MyClient()
        // Called when the page points at a file. From Android M on, the dialog appears only if
        // storage write permission is already held; otherwise permission is requested with code 1
        // and no dialog is shown for this download.
        HRMSWebview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            // Check for runtime permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadDialog(url, userAgent, contentDisposition, mimetype)
                } else {
                    //Requesting permission
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
            } else {
                downloadDialog(url, userAgent, contentDisposition, mimetype)
            }
        }

    }

    // Guesses a file name from the URL, Content-Disposition and MIME type. On Yes, it queues the
    // download with the page's cookies and user agent so the server sees the same session, and
    // saves it to public Downloads with a completion notification.
    fun downloadDialog(url: String, userAgent: String, contentDisposition: String, mimetype: String) {
        //getting filename from url
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        //Alertdialog
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to download $filename")
        builder.setPositiveButton("Yes") { dialog, which ->
            //DownloadManager.Request created with url
            val request = DownloadManager.Request(Uri.parse(url))
            //cookie
            val cookie = CookieManager.getInstance().getCookie(url)
            //Add cookie and User-Agent to request
            request.addRequestHeader("Cookie", cookie )
            request.addRequestHeader("User-Agent", userAgent)
            //File scanned by MediaScannar
            request.allowScanningByMediaScanner()
            //Download is visible and its progress, after completion too.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            //DownloadManager created
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            //Saving file in Download folder
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            //Download enqueued
            downloadManager.enqueue(request)
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        val dialog = builder.create()
        dialog.show()
    }

    // When offline, the WebView is hidden and the retry button is shown instead of loading, so a
    // later tap on it fetches the address again.
    private fun loadWebUrl(hrmsURL: String) {
        if (CuckooUtil.Util.isNetworkAvailable(this)) {
            webProgressBar.visibility = View.GONE
            HRMSTryAgain.visibility = View.GONE
            HRMSWebview.visibility = View.VISIBLE
            HRMSWebview.loadUrl(hrmsURL)
        } else {
            HRMSTryAgain.visibility = View.VISIBLE
            HRMSWebview.visibility = View.GONE
            Toast.makeText(this, R.string.poor_net_connection, Toast.LENGTH_SHORT).show()
        }
    }

    class MyClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    // Back walks the WebView history first; only when there is no page left to return to does it
    // ask before closing.
    override fun onBackPressed() {
        if (HRMSWebview.canGoBack()) {
            Log.i("WebView", "Go back")
            HRMSWebview.goBack()
        } else {
            Log.i("WebView", "Dialog")
            showWebDialog()
        }
    }

    private fun showWebDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to exit?")
        builder.setPositiveButton("YES") { dialog: DialogInterface?, which: Int -> finish() }
        builder.setNegativeButton("Cancel") { dialog: DialogInterface?, which: Int -> }
        val dialog = builder.create()
        dialog.show()
    }

    // Also stores the new presenter in the presenter field before returning it.
    override fun createPresenter(): HRMSWebViewPresenterImpl {
        presenter = HRMSWebViewPresenterImpl(this)
        return presenter
    }

    // Strips every space and caret, then drops the first remaining character: " ^xabc d" becomes
    // "xabcd", then "abcd".
    override fun onSuccessHRMSDetail(hrmsURL: String) {

        webProgressBar.visibility = View.GONE
        Log.i("API", "Inside onSuccessHRMSDetail")
        Log.i("API", "API URL ==> $hrmsURL")
        //Remove spaces and '^'
        val split = hrmsURL.replace(Regex("[ ^]"), "")
        Log.i("API", "Split URL ==> $split")
        //Drop 1st char and add to 'url' variable
        url = split.drop(1)
        Log.i("API", "Drop 1st char URL ==> $url")
        loadWebUrl(url!!)
    }

    // A generic success shows the response text as a toast.
    override fun success(response: String?) {
        webProgressBar.visibility = View.GONE
        Log.i("API", "Inside success")
        Toast.makeText(this, response, Toast.LENGTH_LONG).show()
    }

    // A null message falls back to the server error string.
    override fun fail(message: String?) {
        Log.i("API", "Inside fail")
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else Toast.makeText(this, getString(R.string.punch_serevr_error), Toast.LENGTH_LONG).show()
    }

    // Shows the retry button so the request can be repeated.
    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_LONG).show()
        HRMSTryAgain.visibility = View.VISIBLE
    }

    override fun showLoading() {
        webProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        webProgressBar.visibility = View.GONE
    }

}
