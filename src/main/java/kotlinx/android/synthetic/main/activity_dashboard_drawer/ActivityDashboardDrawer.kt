// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_dashboard_drawer).
package kotlinx.android.synthetic.main.activity_dashboard_drawer

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.bribevel.CuckooTechApp.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

/**
 * Each getter searches the view tree at every read, so a frequent callback that reads several of
 * these pays one search per read.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
/**
 * This is the AndroidX Toolbar, not android.widget.Toolbar; if the layout put the platform class
 * under this id, the first read would fail the cast.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.dashboardTitle: TextView get() = findViewById(R.id.dashboardTitle)
val Activity.empCodeLayout: LinearLayout get() = findViewById(R.id.empCodeLayout)
val Activity.headerEmployeeCode: TextView get() = findViewById(R.id.headerEmployeeCode)
val Activity.menuTabLayout: TabLayout get() = findViewById(R.id.menuTabLayout)
/**
 * AppStart's steps name views by their id strings through getIdentifier, for example
 * click=markAttendance, and do not go through these properties.
 */
val Activity.markAttendance: Button get() = findViewById(R.id.markAttendance)
/**
 * lastMarking, lastMarkingStatus and lastMarkingBraket are three separate TextViews, each found by
 * its own search.
 */
val Activity.lastMarking: TextView get() = findViewById(R.id.lastMarking)
val Activity.lastMarkingStatus: TextView get() = findViewById(R.id.lastMarkingStatus)
val Activity.lastMarkingBraket: TextView get() = findViewById(R.id.lastMarkingBraket)
val Activity.idTvLocationName: TextView get() = findViewById(R.id.idTvLocationName)
val Activity.showDetailAddress: TextView get() = findViewById(R.id.showDetailAddress)
val Activity.idLayoutGetAddressOnline: LinearLayout get() = findViewById(R.id.idLayoutGetAddressOnline)
val Activity.idTvGetLocationNameOnline: TextView get() = findViewById(R.id.idTvGetLocationNameOnline)
/**
 * Visibility set through punchingProgressBar acts on the view in the tree at that moment, since
 * nothing is held between reads.
 */
val Activity.punchingProgressBar: ProgressBar get() = findViewById(R.id.punchingProgressBar)
val Activity.syncTab: Button get() = findViewById(R.id.syncTab)
val Activity.aboutUsTab: Button get() = findViewById(R.id.aboutUsTab)
val Activity.faqDashboardTab: Button get() = findViewById(R.id.faqDashboardTab)
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)
val Activity.tvVersionName: TextView get() = findViewById(R.id.tvVersionName)

// Declared in custom_tab's moodLayout, which DashboardDrawerActivity puts into menuTabLayout
// before it reads this.
val Activity.defaultMood: ImageView get() = findViewById(R.id.defaultMood)
