// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_hrms_web_view).
package kotlinx.android.synthetic.main.activity_hrms_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import com.bribevel.CuckooTechApp.R

val Activity.HRMSWebview: WebView get() = findViewById(R.id.HRMSWebview)
val Activity.HRMSTryAgain: Button get() = findViewById(R.id.HRMSTryAgain)
val Activity.webProgressBar: ProgressBar get() = findViewById(R.id.webProgressBar)
