/*
 * Robolectric test of the onboarding list screen. It stores onboarding entries with different
 * statuses through DatabaseHandler, opens GetOnBoardActivity, and checks both what the test server
 * received and what each status tab lists. The rows helper selects a tab, reads that tab's
 * RecyclerView and turns every child into one sorted line of five text fields, so the order on
 * screen does not matter. The test then recreates the activity, goes offline, adds an entry, and
 * checks that the lists follow and that tapping a pending row opens a prefilled, read-only
 * AddOnboardActivity.
 */
package com.bribevel.CuckooTechApp.attendance

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.onboarding.submitonboarding.AddOnboardActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for all the rows
class GetOnBoardActivityTest {
    @get:Rule val host = AppHost()
    /**
     * A getter, so each access builds a new DatabaseHandler on host.app instead of keeping one
     * instance.
     */
    private val db get() = DatabaseHandler(host.app)

    /**
     * Only the first name, status, Aadhaar and PAN vary; every other field is fixed, which is why
     * all rows share one last name, contact number and insert time. The status is stored as the
     * resolved string of the resource id, the same form getStatusWiseOnBoardList is queried with.
     */
    private fun store(first: String, status: Int, aadhaar: String, pan: String = "ABCDE1234F") = db.addOnboardDetails(OnBoardEntity("",
        first, "", "Kale", "M", "02-03-1990", "01-06-2023", "9822000000", aadhaar, pan, "Pune Head Office", "", "01-01-2024 10:00", host.app.getString(status), -1, "", "", ""))

    /** The rows of [tab] (first name, last name, contact number, date, status), after tapping the tab. */
    private fun rows(list: Activity, tab: Int, id: Int): List<String> {
        list.findViewById<TabLayout>(R.id.onBoardtabLayout).getTabAt(tab)!!.select()
        host.run(500)
        val view = list.findViewById<RecyclerView>(id)
        val fields = listOf(R.id.tvValueFirstName, R.id.tvValueLastName, R.id.tvValueContactNumber, R.id.tvValueDateOfInsert, R.id.onBoardSubmitStatus)
        // Only the children the RecyclerView has laid out are read, which is why the class config
        // asks for a tall screen; sorting makes the check independent of list order.
        return (0 until view.childCount).map { row -> fields.joinToString(" ") { view.getChildAt(row).findViewById<TextView>(it).text } }.sorted()
    }

    @Test
    fun theTabsListTheEntriesAndOpeningSendsEachSubmittedOfflineOne() {
        host.register("1006")
        store("Anil", R.string.pending, "111122223333")
        store("Bina", R.string.submitted, "222233334444")
        store("Chetan", R.string.invalid, "333344445555")
        store("Deepa", R.string.submitted_offline, "444455556666")
        store("Esha", R.string.submitted_offline, "555566667777", pan = "BAD")
        val screen = Robolectric.buildActivity(GetOnBoardActivity::class.java).setup()
        val list = screen.get()
        // Opening the screen sends the entries stored as submitted offline, and the wait ends once
        // no entry has that status. The server accepts the entry with the default PAN and refuses
        // the one with "BAD".
        host.waitFor { db.getStatusWiseOnBoardList(host.app.getString(R.string.submitted_offline)).isEmpty() }
        assertEquals(listOf("444455556666" to true, "555566667777" to false),
            host.server.onboardings().map { it.request["UID_Number"].asString to it.accepted }.sortedBy { it.first })

        // A row reads first name + this + status; the spaces at both ends come from the
        // joinToString separator around the middle fields.
        val row = " Kale 9822000000 01-01-2024 10:00 "
        assertEquals(5, rows(list, 0, R.id.rvOnBoard).size)
        assertEquals(listOf("Anil${row}Pending to Submit"), rows(list, 1, R.id.rvPending))
        // The offline tab is empty because both offline entries were sent: the accepted one now
        // lists as submitted and the refused one as invalid.
        assertEquals(listOf<String>(), rows(list, 2, R.id.rvOffline))
        assertEquals(listOf("Bina", "Deepa").map { it + row + host.app.getString(R.string.submitted) }, rows(list, 3, R.id.rvsubmitted))
        assertEquals(listOf("Chetan", "Esha").map { it + row + host.app.getString(R.string.invalid) }, rows(list, 4, R.id.rvInvalidList))

        // the phone turned: the pages shown get new views, which list their entries again
        screen.recreate()
        assertEquals(listOf("Chetan", "Esha").map { it + row + host.app.getString(R.string.invalid) }, rows(screen.get(), 4, R.id.rvInvalidList))
        rows(screen.get(), 1, R.id.rvPending)
        // With no network, the submitted-offline entry stored next cannot be sent when the screen
        // is recreated, so it stays on the offline tab and the all tab grows to six.
        host.device(online = false)
        store("Farah", R.string.submitted_offline, "666677778888")
        screen.recreate()
        assertEquals(6, rows(screen.get(), 0, R.id.rvOnBoard).size)
        assertEquals(listOf("Farah${row}" + host.app.getString(R.string.submitted_offline)), rows(screen.get(), 2, R.id.rvOffline))
        assertEquals(listOf("Anil${row}Pending to Submit"), rows(screen.get(), 1, R.id.rvPending))
        // Tapping the pending row's details layout starts the entry form, which host.follow
        // returns.
        screen.get().findViewById<RecyclerView>(R.id.rvPending).getChildAt(0).findViewById<View>(R.id.layoutOnboardDetails).performClick()
        val form = host.follow() as AddOnboardActivity
        assertEquals(listOf("Anil", "Kale", "02-03-1990", "01-06-2023", "9822000000", "111122223333", "ABCDE1234F"),
            listOf(R.id.etFirstName, R.id.etLastName, R.id.popUpDateOfBirth, R.id.popUpdateOfJoining, R.id.etContactNumber,
                R.id.etAadharNumber, R.id.etPANNumber).map { form.findViewById<TextView>(it).text.toString() })
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ivEdit).visibility)
        // The form is filled from the stored entry, shows the edit icon and keeps submit disabled.
        assertFalse(form.findViewById<View>(R.id.submitOnboard).isEnabled)
    }
}
