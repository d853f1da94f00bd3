/*
 * Drives the HRMS screen reached from the dashboard, whose WebView signs the employee on against
 * the test server. One test follows a successful sign-on through a confirmed file download and
 * then back navigation. There, a press with history goes back, and a press without history asks
 * before closing. The other test starts with the server stopped and checks that the try-again
 * button repeats the sign-on once the server is back.
 */
package com.bribevel.CuckooTechApp.hrms

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.HrmsServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HRMSWebViewActivityTest {
    @get:Rule val host = AppHost()

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Confirms the most recent alert dialog by clicking its positive button.
     */
    private fun yes() = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Taps the dashboard's HRMS tab and opens the screen it asks for. */
    private fun openPortal(dashboard: Activity): Activity {
        dashboard.findViewById<View>(R.id.hrmsLayout).performClick()
        return host.follow()!!
    }

    @Test
    fun signOnLoadsTheEmployeesPageWithDownloadsAndHistory() {
        val screen = openPortal(host.register("1006"))
        val web = shadowOf(screen.findViewById<WebView>(R.id.HRMSWebview))
        host.waitFor { web.lastLoadedUrl != null }
        val page = web.lastLoadedUrl
        // Fetches the loaded address directly, so the check covers what the server answers for it
        // rather than what the shadow WebView rendered.
        assertTrue(URL(page).readText().contains("Asha Patil (1006)"))
        assertTrue(!screen.shown(R.id.webProgressBar) && !screen.shown(R.id.HRMSTryAgain))

        web.downloadListener.onDownloadStart("${page}&doc=1", "WebView", "attachment; filename=payslip.pdf", "application/pdf", 9)
        // The file name in the prompt comes from the content-disposition value.
        assertEquals("Do you want to download payslip.pdf", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
        val downloads = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // No download request is queued until the prompt is confirmed.
        assertEquals(0, downloads.requestCount)
        yes()
        host.run()
        assertEquals(1, downloads.requestCount)

        web.pushEntryToHistory(page) // as the page load would, then a link on it is followed
        // Returning true means the screen's client takes the link itself; the address it loads is
        // then pushed to history below.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(screen.findViewById(R.id.HRMSWebview), "${page}&next=1"))
        web.pushEntryToHistory(web.lastLoadedUrl)
        screen.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        screen.onBackPressed()
        // With only the first page left in history, the second press does not go back again.
        // Instead it raises the confirmation dialog answered below.
        assertEquals(1, web.goBackInvocations)
        yes()
        host.run()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anUnreachableServerShowsTryAgainWhichRepeatsTheSignOn() {
        val dashboard = host.register("1006")
        // The port is kept so the restarted server answers at the address the screen already uses.
        val port = host.server.port()
        host.server.stop()
        val screen = openPortal(dashboard)
        host.waitFor { screen.shown(R.id.HRMSTryAgain) }
        assertEquals(host.app.getString(R.string.poor_net_connection), ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.shown(R.id.webProgressBar))

        host.server = HrmsServer.start(port, HrmsServer.DEFAULT_SEED)
        screen.findViewById<View>(R.id.HRMSTryAgain).performClick()
        // The retry shows the progress bar straight away, before any response arrives.
        assertTrue(screen.shown(R.id.webProgressBar) && !screen.shown(R.id.HRMSTryAgain))
        val web = shadowOf(screen.findViewById<WebView>(R.id.HRMSWebview))
        host.waitFor { web.lastLoadedUrl != null }
        assertTrue(URL(web.lastLoadedUrl).readText().contains("(1006)"))
    }
}
