// Stands in for the removed kotlin-android-extensions plugin (synthetic views of layout_get_onboard).
package kotlinx.android.synthetic.main.layout_get_onboard

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bribevel.CuckooTechApp.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Activity.fabAddNewOnBoard: FloatingActionButton get() = findViewById(R.id.fabAddNewOnBoard)
val Activity.attendance_aboutUs: Button get() = findViewById(R.id.attendance_aboutUs)
val Activity.attendance_faq: Button get() = findViewById(R.id.attendance_faq)
val Activity.progressLayout: LinearLayout get() = findViewById(R.id.progressLayout)

// Declared in activity_base_app_compat, the screen this layout is inflated into.
val Activity.screenSubTitle: TextView get() = findViewById(R.id.screenSubTitle)
val Activity.syncImg: ImageView get() = findViewById(R.id.syncImg)
val Activity.sycStatus: TextView get() = findViewById(R.id.sycStatus)
