/*
 * Robolectric tests of the dashboard reached through host.register: which tabs and drawer items it
 * shows for an employee code, which screen each opens, the mood picker, marking attendance online,
 * offline and with a camera photo, and the sync that reloads menus from the server. Small Activity
 * extensions read tab ids, drawer item visibility, texts and the status colour, and opened gives
 * the class name of the next started intent. A punch is driven by a click on markAttendance
 * followed by a direct call to onLocationChanged with a Location, and results are checked in the
 * stored rows, the punches the test server received and the views. TestGeocoder.addresses maps a
 * latitude/longitude pair to the address the geocoder returns.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.TestGeocoder
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardDrawerActivityTest {
    @get:Rule val host = AppHost()
    /**
     * Created on first use and then reused for the rest of the test.
     */
    private val db by lazy { DatabaseHandler(host.app) }

    /**
     * Tabs are identified by the id of their custom view, so the list gives the tab order as ids;
     * a tab without a custom view fails the !!.
     */
    private fun Activity.tabs() = findViewById<TabLayout>(R.id.menuTabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.customView!!.id } }
    private fun Activity.drawer(vararg ids: Int) = ids.map { findViewById<NavigationView>(R.id.nav_view).menu.findItem(it).isVisible }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.statusColor() = findViewById<TextView>(R.id.lastMarkingStatus).currentTextColor
    private fun color(id: Int) = host.app.getColor(id)
    private fun fix(lat: Double, lon: Double) = Location("fused").apply { latitude = lat; longitude = lon }
    /**
     * Simple class name of the next started activity; the !! fails if nothing was started.
     */
    private fun opened() = host.nextStarted()!!.component!!.className.substringAfterLast('.')
    /**
     * The resource id the mood image's drawable was created from, read through Robolectric's
     * shadow.
     */
    private fun mood(a: Activity) = shadowOf(a.findViewById<ImageView>(R.id.defaultMood).drawable).createdFromResId

    @Test
    fun tabsAndDrawerFollowTheMenusOpenTheirScreensAndKeepTheMood() {
        val dash = host.register("1006")
        // Code 1006 gets all five tabs and all three drawer items; 1008 and 1007 below get fewer.
        assertEquals(listOf(R.id.moodLayout, R.id.attendanceLayout, R.id.hrmsLayout, R.id.expenseLayout, R.id.onboardLayout), dash.tabs())
        assertEquals(listOf(true, true, true), dash.drawer(R.id.attendance_menu, R.id.claim_menu, R.id.hrms))
        assertEquals("1006", dash.text(R.id.headerEmployeeCode))
        assertEquals("Version " + CuckooUtil.Util.getVersionName(host.app), dash.text(R.id.tvVersionName))
        // Each click is followed by opened(), so every tap must start an activity for the list to
        // line up with the expected names.
        val taps = listOf(R.id.attendanceLayout, R.id.expenseLayout, R.id.hrmsLayout, R.id.onboardLayout, R.id.aboutUsTab, R.id.faqDashboardTab)
            .map { dash.click(it); opened() }
        assertEquals(listOf("AttendanceActivity", "ExpenseActivity", "HRMSWebViewActivity", "GetOnBoardActivity", "AboutUSActivity", "FaqActivity"), taps)
        val menu = dash.findViewById<NavigationView>(R.id.nav_view).menu
        val items = listOf(R.id.attendance_menu, R.id.claim_menu, R.id.hrms, R.id.about_us_menu, R.id.faq_menu)
            .map { menu.performIdentifierAction(it, 0); opened() }
        assertEquals(listOf("AttendanceActivity", "ExpenseActivity", "HRMSWebViewActivity", "AboutUSActivity", "FaqActivity"), items)

        // The mood starts as very happy; choosing the sad emoji closes the dialog and changes the
        // image, and a newly started dashboard also shows sad, so the choice outlives the
        // activity.
        assertEquals(R.drawable.ic_very_happy, mood(dash))
        dash.click(R.id.moodLayout)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.sadEmoji).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(R.drawable.ic_sad, mood(dash))
        assertEquals(R.drawable.ic_sad, mood(host.start(Intent(host.app, DashboardDrawerActivity::class.java))))
    }

    @Test
    fun markingAttendanceOnlineSendsTheFixAndStoresTheServersAnswer() {
        val dash = host.register("1006") as DashboardDrawerActivity
        TestGeocoder.addresses[18.5204 to 73.8567] = "FC Road, Pune"
        dash.click(R.id.markAttendance)
        assertEquals(View.VISIBLE, dash.findViewById<View>(R.id.punchingProgressBar).visibility)
        // The punch goes on only when a location arrives; the test delivers it by calling
        // onLocationChanged directly.
        dash.onLocationChanged(fix(18.5204, 73.8567))
        host.waitFor { db.allAttendanceDetails.isNotEmpty() }
        host.run(500) // an earlier screen's bar slides away before this one shows
        val row = db.allAttendanceDetails.single()
        // An online punch is stored as Valid with isValid 1, the geocoded address and no image.
        assertEquals(listOf("Valid", 1, "FC Road, Pune", ""), listOf(row.syncStatus, row.isValid, row.locationName, row.empImage))
        val sent = host.server.punches().single()
        assertEquals(listOf("FC Road, Pune", false), listOf(sent.locationName, sent.hasImage))
        // The snackbar names the office, not the geocoded address.
        assertEquals("Attendance marked at Pune Head Office", dash.window.decorView.findViewById<TextView>(R.id.snackbar_text).text)
        assertTrue(dash.text(R.id.lastMarking).startsWith("Last marking was "))
        assertEquals(listOf("Valid", "FC Road, Pune"), listOf(dash.text(R.id.lastMarkingStatus), dash.text(R.id.idTvLocationName)))
        assertEquals(color(R.color.green), dash.statusColor())
        assertEquals(View.GONE, dash.findViewById<View>(R.id.punchingProgressBar).visibility)

        // a fix the geocoder finds no address for goes without one, not with the last punch's
        dash.click(R.id.markAttendance)
        // These coordinates are not in TestGeocoder.addresses, so the second sent punch and the
        // second stored row must both carry an empty name.
        dash.onLocationChanged(fix(18.5310, 73.8446))
        host.waitFor { db.allAttendanceDetails.size == 2 }
        assertEquals(listOf("", ""), listOf(host.server.punches()[1].locationName, db.allAttendanceDetails[1].locationName))
    }

    @Test
    fun appType3SendsAPhotoAndAFixOf0IsRefused() {
        // Code 1008 has no expense or onboarding tab and no claim drawer item; here a click on
        // markAttendance first asks for a photo.
        val dash = host.register("1008") as DashboardDrawerActivity
        assertEquals(listOf(R.id.moodLayout, R.id.attendanceLayout, R.id.hrmsLayout), dash.tabs())
        assertEquals(listOf(true, false, true), dash.drawer(R.id.attendance_menu, R.id.claim_menu, R.id.hrms))
        fun photo() {
            dash.click(R.id.markAttendance)
            // The click starts an image-capture request for a result; the test answers it with an
            // 80 by 60 bitmap in the data extra.
            val camera = shadowOf(dash).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            val image = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
            shadowOf(dash).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", image))
        }
        photo()
        dash.onLocationChanged(fix(19.0760, 72.8777))
        host.waitFor { db.allAttendanceDetails.isNotEmpty() }
        assertTrue(host.server.punches().single().hasImage)
        assertTrue(db.allAttendanceDetails.single().empImage.isNotEmpty())

        photo()
        // A fix at 0,0 is refused: a toast says no location came with the punch, try_later is
        // shown, and no second row is stored.
        dash.onLocationChanged(fix(0.0, 0.0))
        host.waitFor { ShadowToast.getTextOfLatestToast() == "No location received with the punch" }
        assertTrue(ShadowToast.showedToast(host.app.getString(R.string.try_later)))
        assertEquals(1, db.allAttendanceDetails.size)
    }

    @Test
    fun offlinePunchIsStoredUnsyncedAndGetsItsAddressOnceOnline() {
        val dash = host.register("1006") as DashboardDrawerActivity
        // Offline, the row is written without a wait, so it can be read right after
        // onLocationChanged.
        host.device(online = false)
        dash.click(R.id.markAttendance)
        dash.onLocationChanged(fix(18.5204, 73.8567))
        val row = db.allAttendanceDetails.single()
        // An offline row carries the unsync status, isValid -1 and no address, and nothing reaches
        // the server.
        assertEquals(listOf(host.app.getString(R.string.unsync), -1, ""), listOf(row.syncStatus, row.isValid, row.locationName))
        assertTrue(host.server.punches().isEmpty())
        assertEquals(color(R.color.red), dash.statusColor())
        assertEquals(host.app.getString(R.string.offline_address_message), dash.text(R.id.idTvLocationName))
        assertEquals(View.VISIBLE, dash.findViewById<View>(R.id.idLayoutGetAddressOnline).visibility)

        // While offline the get-address link only toasts; once online with a known address it
        // writes the name into the stored row, shows it and hides the link.
        dash.click(R.id.idTvGetLocationNameOnline)
        assertEquals(host.app.getString(R.string.toast_address_offline), ShadowToast.getTextOfLatestToast())
        host.device(online = true)
        TestGeocoder.addresses[18.5204 to 73.8567] = "FC Road, Pune"
        dash.click(R.id.idTvGetLocationNameOnline)
        assertEquals("FC Road, Pune", db.allAttendanceDetails.single().locationName)
        assertEquals("FC Road, Pune", dash.text(R.id.idTvLocationName))
        assertEquals(View.GONE, dash.findViewById<View>(R.id.idLayoutGetAddressOnline).visibility)
    }

    @Test
    fun menuSyncFollowsTheServersModulesAndAppType() {
        val dash = host.register("1007")
        assertTrue(dash.tabs().contains(R.id.expenseLayout))
        // The server now turns Expense off and Onboarding on and sets app type 3 for code 1007;
        // tapping syncTab reloads these.
        host.server.setModule("1007", "Expense", false)
        host.server.setModule("1007", "Onboarding", true)
        host.server.setAppType("1007", "3")
        dash.click(R.id.syncTab)
        host.waitFor { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.sync_success) }
        // After the sync the tabs are mood, attendance and onboarding, the claim and HRMS drawer
        // items are hidden, and app type 3 is saved.
        assertEquals(listOf(R.id.moodLayout, R.id.attendanceLayout, R.id.onboardLayout), dash.tabs())
        assertEquals(listOf(true, false, false), dash.drawer(R.id.attendance_menu, R.id.claim_menu, R.id.hrms))
        assertEquals("3", db.fetchFromDatabase()!!.appType)
    }
}
