/*
 * Checks the login screen that a stored type-2 employee reaches when the stored token time is not
 * today. A successful login must replace the registration token with the one the server now holds,
 * stamp today's time and open the dashboard. Empty fields must be flagged on their own inputs. A
 * wrong password must be refused by the server with a toast and no new screen.
 */
package com.bribevel.CuckooTechApp.login

import android.view.View
import android.widget.EditText
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.utility.DateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val host = AppHost()

    /** Employee 1007 (app type 2) registered yesterday: the next start asks for the login. */
    private fun loginScreen(): LoginActivity {
        host.register("1007")
        val handler = DatabaseHandler(host.app)
        // 86,400,000 ms is 24 hours, which puts the stored time on the previous day.
        val yesterday = DateHelper.getDateTime(System.currentTimeMillis() - 86_400_000)
        handler.updateTokenTime(handler.fetchFromDatabase()!!.tokenNumber!!, yesterday, "1007")
        host.launch()
        // Runs the splash timer so the splash can route to the login screen.
        host.run(2000)
        return host.follow() as LoginActivity
    }

    private fun LoginActivity.logIn(code: String, password: String) {
        findViewById<EditText>(R.id.etEmpcode).setText(code)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun loggingInUpdatesTheTokenAndOpensTheDashboard() {
        val screen = loginScreen()
        assertEquals("1007", screen.findViewById<EditText>(R.id.etEmpcode).text.toString())
        // Read before logging in so the token can be shown to have been replaced, not merely kept.
        val registeredToken = host.server.employee("1007").token
        screen.logIn("1007", "Ravi@1007")
        host.waitFor { shadowOf(host.app).peekNextStartedActivity() != null }
        assertEquals(DashboardDrawerActivity::class.java.name, host.nextStarted()!!.component!!.className)
        val login = DatabaseHandler(host.app).fetchFromDatabase()!!
        assertEquals(host.server.employee("1007").token, login.tokenNumber)
        assert(login.tokenNumber != registeredToken)
        // Only the date part is compared, so the hour of the run does not matter.
        assertEquals(DateHelper.getDate(System.currentTimeMillis()), DateHelper.getFormattedDate(login.timeStamp!!))
    }

    @Test
    fun wrongOrMissingInputIsRefused() {
        val screen = loginScreen()
        // The two empty-field cases are asserted without waiting because the screen refuses them
        // before any request. Only the wrong password needs the server's answer.
        screen.logIn("1007", "")
        assertEquals(host.app.getString(R.string.validate_password), screen.findViewById<EditText>(R.id.etPassword).error)
        screen.logIn("", "Ravi@1007")
        assertEquals(host.app.getString(R.string.validate_empcode), screen.findViewById<EditText>(R.id.etEmpcode).error)
        screen.logIn("1007", "Ravi@1008")
        host.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid password" }
        assertNull(host.nextStarted())
    }
}
