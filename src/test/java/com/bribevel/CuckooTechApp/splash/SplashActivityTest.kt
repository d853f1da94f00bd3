/*
 * Checks where the splash screen sends the user once its timer runs. It goes to registration on a
 * fresh install, and to the dashboard or login depending on the stored app type and token time. It
 * goes nowhere while automatic time is off or no location provider is on, showing a dialog that
 * says which. route() relaunches the app each time, so stored data or device settings can be
 * changed between launches and each outcome checked in turn.
 */
package com.bribevel.CuckooTechApp.splash

import android.app.AlertDialog
import android.widget.TextView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.login.LoginActivity
import com.bribevel.CuckooTechApp.registration.RegisterActivity
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val host = AppHost()

    /** Launches the app, runs the splash timer and gives the screen it routed to. */
    private fun route(): String? {
        host.launch()
        host.run(2000)
        // Null means the splash started nothing, as when a dialog holds it back.
        return host.nextStarted()?.component?.className
    }

    @Test
    fun freshInstallGoesToRegistration() {
        assertEquals(RegisterActivity::class.java.name, route())
    }

    @Test
    fun storedLoginGoesToDashboardForAppTypes1And3AndForALoginOfToday() {
        val handler = DatabaseHandler(host.app)
        Preferences.setAutoLogin(host.app, true)
        val yesterday = DateHelper.getDateTime(System.currentTimeMillis() - 86_400_000)
        // Auto-login is on and the token is a day old, so only the app type decides the first two
        // routes.
        handler.addToDatabase(LoginDetails("CT01", "1006", "9876543210", "02:00:00:00:00:00", "1", "token", yesterday))
        assertEquals(DashboardDrawerActivity::class.java.name, route())
        handler.updateAppType("3", "1006")
        assertEquals(DashboardDrawerActivity::class.java.name, route())
        handler.updateAppType("2", "1006")
        // Type 2 with yesterday's token must log in again; the same type with a token stamped now
        // goes to the dashboard.
        assertEquals(LoginActivity::class.java.name, route())
        handler.updateTokenTime("token", DateHelper.getDateTime(System.currentTimeMillis()), "1006")
        assertEquals(DashboardDrawerActivity::class.java.name, route())
        // a login stored while the phone spoke German does not read as today's: log in again
        handler.updateTokenTime("token", "2026-Dezember-17 09:00:00", "1006")
        assertEquals(LoginActivity::class.java.name, route())
    }

    @Test
    fun splashWaitsForAutomaticTimeAndALocationProvider() {
        host.device(autoTime = false)
        assertNull(route())
        assertEquals(host.app.getString(R.string.auto_time_title), dialogTitle())

        host.device(gps = false, network = false)
        assertNull(route())
        assertEquals(host.app.getString(R.string.location_off_title), dialogTitle())

        // One provider is enough: with GPS off and the network provider on, the splash proceeds.
        host.device(gps = false, network = true)
        assertEquals(RegisterActivity::class.java.name, route())
    }

    private fun dialogTitle(): String {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Asserted first so an empty title fails here instead of being compared as a string.
        assertFalse(dialog.findViewById<TextView>(R.id.alertTitle).text.isEmpty())
        return dialog.findViewById<TextView>(R.id.alertTitle).text.toString()
    }
}
