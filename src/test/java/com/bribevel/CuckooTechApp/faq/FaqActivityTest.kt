/*
 * Opens the FAQ from a registered employee's dashboard and checks three things: tapping a question
 * inserts its answer lines directly below it, a second tap removes them, and each row's caret
 * switches between the expand and collapse drawables. Rows are read from the host's text rendering
 * of the screen. Headers are found among the RecyclerView's laid-out children, so every row must
 * be on screen at once. Opened questions are independent: collapsing one leaves another open.
 */
package com.bribevel.CuckooTechApp.faq

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    @get:Rule val host = AppHost()

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to show every row
    fun questionsExpandToTheirAnswersAndCollapseAgain() {
        host.register("1006").findViewById<View>(R.id.faqDashboardTab).performClick()
        val screen = host.follow()!!
        val list = screen.findViewById<RecyclerView>(R.id.faqRecyclerView)
        fun texts(vararg ids: Int) = ids.map { screen.getString(it) }
        // Lets pending work settle for 100 before reading. It then drops the first three lines of
        // the rendering so only list rows remain, each trimmed.
        fun rows(): List<String> { host.run(100); return host.screen(screen).lines().drop(3).map { it.trim() } }
        fun header(question: Int) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.faq_question)?.text == screen.getString(question) }
        // The caret is identified by the resource id its drawable was created from, not by
        // comparing images.
        fun caret(question: Int) = shadowOf(header(question).findViewById<ImageView>(R.id.caret).drawable).createdFromResId

        val questions = texts(R.string.supported_devices, R.string.mult_device_login, R.string.login_process,
            R.string.mark_attendance, R.string.location_permission_access, R.string.camera_permission_access, R.string.version_upgrade)
        val multiDevice = texts(R.string.multi_device_login_1, R.string.multi_device_login_2, R.string.multi_device_login_3)
        val upgrade = texts(R.string.version_upgrade_1, R.string.version_upgrade_2, R.string.version_upgrade_3)
        assertEquals(questions, rows())
        assertEquals(R.drawable.ic_expand, caret(R.string.mult_device_login))

        header(R.string.mult_device_login).performClick()
        header(R.string.version_upgrade).performClick()
        // Seven questions with two of them opened give 2 + 3 + 5 + 3 = 13 rows. The upgrade
        // answers come last because their question is the last row.
        assertEquals(questions.take(2) + multiDevice + questions.drop(2) + upgrade, rows())
        assertEquals(R.drawable.ic_collapse, caret(R.string.mult_device_login))

        header(R.string.mult_device_login).performClick()
        assertEquals(questions + upgrade, rows())
        assertEquals(R.drawable.ic_expand, caret(R.string.mult_device_login))
    }
}
