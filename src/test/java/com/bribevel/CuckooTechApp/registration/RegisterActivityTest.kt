/*
 * Covers registration from a fresh install. A successful registration stores the employee's login
 * with the server-issued token, the menu names, the employee code and auto-login, then opens the
 * dashboard. Refused input, a mobile number the server rejects, and server failures must each
 * leave the login table empty and start no screen.
 */
package com.bribevel.CuckooTechApp.registration

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.utility.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule val host = AppHost()

    private fun registerScreen(): Activity {
        // A fresh install's splash routes to registration once its timer has run.
        host.launch()
        host.run(2000)
        return host.follow()!!
    }

    private fun Activity.field(id: Int) = findViewById<EditText>(id)

    private fun Activity.submit(code: String, company: String, mobile: String) {
        field(R.id.employeeCode).setText(code)
        field(R.id.companyCode).setText(company)
        field(R.id.mobileNumber).setText(mobile)
        findViewById<View>(R.id.btnRegister).performClick()
    }

    private fun toast(text: String) = host.waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun registeringStoresTheLoginAndMenusAndOpensTheDashboard() {
        assertTrue(host.register("1006") is DashboardDrawerActivity)
        val handler = DatabaseHandler(host.app)
        val login = handler.fetchFromDatabase()!!
        // App type "1" is one of the types the splash sends straight to the dashboard.
        assertEquals(listOf("1006", "CT01", "9876543210", "1"), listOf(login.employeeCode, login.companyCode, login.mobileNo, login.appType))
        assertEquals(host.server.employee("1006").token, login.tokenNumber)
        assertTrue(handler.fetchMenus().containsAll(listOf("Attendance", "Expense", "ESS")))
        assertEquals("1006", Preferences.getEmployeeCode(host.app))
        assertTrue(Preferences.getAutoLogin(host.app))
    }

    @Test
    fun refusedRegistrationsStoreNothing() {
        val screen = registerScreen()
        // An empty company code and a nine-digit mobile number are both flagged in one tap, so
        // each field is checked even after an earlier one fails.
        screen.submit("1006", "", "987654321")
        assertEquals(host.app.getString(R.string.pls_enter_company_code), screen.field(R.id.companyCode).error)
        assertEquals(host.app.getString(R.string.enter_valid_mobile_number), screen.field(R.id.mobileNumber).error)
        host.run()
        // The server still holds no token for 1006, so the refused input never reached it.
        assertNull(host.server.employee("1006").token)

        screen.submit("1006", "CT01", "9000000000")
        toast("Mobile number does not match our records")
        // When the server rejects the number, nothing is stored and no screen is started.
        assertNull(DatabaseHandler(host.app).fetchFromDatabase())
        assertNull(host.nextStarted())
    }

    @Test
    fun serverFailuresShowTheirMessages() {
        val screen = registerScreen()
        host.failEachWay { screen.submit("1006", "CT01", "9876543210") }
        assertNull(DatabaseHandler(host.app).fetchFromDatabase())
    }
}
