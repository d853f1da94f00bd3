/*
 * Registers seed employee 1006, taps the dashboard's About Us tab, follows the activity it starts
 * and checks that the screen shows "Version " followed by the installed package's versionName,
 * with the about_us string as its subtitle.
 */
package com.bribevel.CuckooTechApp.about_us

import android.view.View
import android.widget.TextView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUSActivityTest {
    @get:Rule val host = AppHost()

    @Test
    fun showsTheAppsVersion() {
        host.register("1006").findViewById<View>(R.id.aboutUsTab).performClick()
        val screen = host.follow()!!
        // Read from the package manager so the expected text follows the build's version.
        val versionName = host.app.packageManager.getPackageInfo(host.app.packageName, 0).versionName
        assertEquals("Version $versionName", screen.findViewById<TextView>(R.id.versionName).text.toString())
        assertEquals(host.app.getString(R.string.about_us), screen.findViewById<TextView>(R.id.screenSubTitle).text.toString())
    }
}
