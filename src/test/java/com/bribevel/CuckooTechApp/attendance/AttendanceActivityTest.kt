package com.bribevel.CuckooTechApp.attendance

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.TestGeocoder
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.utility.DateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, tall enough for three rows
class AttendanceActivityTest {
    @get:Rule val host = AppHost()
    private val db by lazy { DatabaseHandler(host.app) }

    /** 09:15 on the day [ago] days before today. */
    private fun day(ago: Int) = Calendar.getInstance().apply {
        // Pins hour, minute and second, so day(2) is always two days back at 09:15:00;
        // milliseconds stay as now, which the second-level formats used here never show.
        add(Calendar.DAY_OF_YEAR, -ago); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 15); set(Calendar.SECOND, 0)
    }

    /** Stores a punch as the dashboard does: online with the server's status, offline as "unsync" and -1. */
    private fun punch(ago: Int, place: String, lat: Double, lon: Double, isValid: Int, image: String = "") =
        db.addAttendanceDetails(AttendanceEntity(DateHelper.getDateTimeNew(day(ago).timeInMillis), place, lon, lat,
            mapOf(1 to "Valid", 0 to "Invalid", -1 to "unsync")[isValid]!!, image, isValid))

    /** Opens the history as the dashboard does. */
    private fun history() = host.start(Intent(host.app, AttendanceActivity::class.java)).also { host.run(100) } as AttendanceActivity

    private fun AttendanceActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AttendanceActivity.counts() = listOf(R.id.totalCount, R.id.validCount, R.id.invalidCount, R.id.offlineCount).map { text(it) }
    private fun AttendanceActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The rows as they show from top to bottom: date, time, place, status, coordinates. */
    private fun AttendanceActivity.rows(): List<String> {
        host.run(100)
        val list = findViewById<RecyclerView>(R.id.attendanceRecyclerView)
        // Adapter position 0 holds the oldest punch here (binding it yields Pune Head Office in
        // the sync test), so children are ordered by their top edge to read the rows as they
        // appear, newest first.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map { row ->
            listOf(R.id.tvDate, R.id.tvMonth, R.id.tvYear, R.id.time, R.id.locationName, R.id.status, R.id.latitude, R.id.longitude)
                .joinToString(" ") { row.findViewById<TextView>(it).text }
        }
    }

    /**
     * Rebuilds an expected row: ago=1 gives yesterday in the form dd MMM yyyy 09:15:00 AM, then
     * the rest; the English locale fixes month names and the AM marker.
     */
    private fun row(ago: Int, rest: String) = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH).format(day(ago).time) + " " + rest

    /** Taps a date field and sets [ago] in its dialog as the user would; gives the dialog. */
    private fun AttendanceActivity.pick(field: Int, ago: Int): DatePickerDialog {
        findViewById<View>(field).performClick()
        host.run()
        // The picker lives in a DialogFragment tagged "DatePicker"; the test reaches the
        // DatePickerDialog inside it to set a date and press OK as a user would.
        val dialog = (supportFragmentManager.findFragmentByTag("DatePicker") as DialogFragment).dialog as DatePickerDialog
        val d = day(ago)
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes straight through.
        dialog.updateDate(d[Calendar.YEAR], d[Calendar.MONTH], d[Calendar.DAY_OF_MONTH])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run()
        return dialog
    }

    private fun AttendanceActivity.go(): String {
        findViewById<View>(R.id.attendanceGo).performClick()
        // Go reports its outcome by toast, so the latest toast's text is the result to compare.
        return ShadowToast.getTextOfLatestToast()
    }

    private fun AttendanceActivity.sync() {
        findViewById<View>(R.id.syncImg).performClick()
        // Waits, idling the main looper between checks, until progressLayout is hidden, which
        // these tests take as the end of one sync round.
        host.waitFor { !shown(R.id.progressLayout) }
    }

    @Test
    fun historyListsPunchesNewestOnTopWithCountsAndFiltersToADay() {
        host.register("1006")
        punch(3, "Pune Head Office", 18.5204, 73.8567, 1)
        punch(2, "Andheri, Mumbai", 19.1136, 72.8697, 0)
        punch(1, "Pune Head Office", 18.5205, 73.8568, -1)
        val screen = history()
        // Counts read total, valid, invalid, offline: three punches with isValid 1, 0 and -1 give
        // 3, 1, 1, 1.
        assertEquals(listOf("3", "1", "1", "1"), screen.counts())
        // Newest on top, and coordinates show six decimals, so 18.5205 reads 18.520500.
        assertEquals(listOf(row(1, "Pune Head Office unsync 18.520500 73.856800"),
            row(2, "Andheri, Mumbai Invalid 19.113600 72.869700"),
            row(3, "Pune Head Office Valid 18.520400 73.856700")), screen.rows())

        screen.pick(R.id.attendanceFrom, 2)
        screen.pick(R.id.attendanceTo, 2)
        assertEquals(SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(day(2).time), screen.text(R.id.attendanceTo))
        assertEquals(host.app.getString(R.string.attendance_list_updated), screen.go())
        assertEquals(listOf(row(2, "Andheri, Mumbai Invalid 19.113600 72.869700")), screen.rows())
    }

    @Test
    fun syncSendsPendingPunchesWithGeocodedPlacesAndMarksThem() {
        host.register("1006")
        punch(3, "Pune Head Office", 18.5204, 73.8567, 1)
        // Empty places leave these two pending punches to be geocoded, by a tap on the row or
        // during sync.
        punch(2, "", 28.6139, 77.2090, -1)
        punch(1, "", 19.0760, 72.8777, -1)
        // Keys are exact Double pairs, so they must equal the stored coordinates for the lookup to
        // answer.
        TestGeocoder.addresses[19.0760 to 72.8777] = "Mumbai Branch, Nariman Point"
        TestGeocoder.addresses[28.6139 to 77.2090] = "Connaught Place, New Delhi"
        val screen = history()
        assert(screen.shown(R.id.syncImg) && screen.shown(R.id.sycStatus))
        // a holder that showed the blue, underlined prompt shows a stored place plainly
        val list = screen.findViewById<RecyclerView>(R.id.attendanceRecyclerView)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder is bound to position 1, a punch with no place yet, then reused for position
        // 0, Pune Head Office, to check that rebinding clears the underline and the blue.
        val place = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1); adapter.bindViewHolder(it, 0) }
            .itemView.findViewById<TextView>(R.id.locationName)
        assertEquals(listOf("Pune Head Office", 0), listOf(place.text.toString(), place.paintFlags and Paint.UNDERLINE_TEXT_FLAG))
        assertNotEquals(Color.BLUE, place.currentTextColor)
        // the prompt of a row fetches its place
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.locationName).performClick()
        // Row index 1 in the database is the second punch stored, the one two days back with
        // Delhi's coordinates.
        host.waitFor { db.allAttendanceDetails[1].locationName == "Connaught Place, New Delhi" }

        host.device(online = false)
        screen.findViewById<View>(R.id.syncImg).performClick()
        assertEquals(host.app.getString(R.string.need_connection_for_sync), ShadowToast.getTextOfLatestToast())
        assertEquals(0, host.server.punches().size)

        host.device()
        screen.sync()
        assertEquals(listOf("Connaught Place, New Delhi Invalid", "Mumbai Branch, Nariman Point Valid"),
            host.server.punches().map { it.locationName + " " + it.syncStatus })
        assertEquals(listOf("3", "2", "1", "0"), screen.counts())
        assertEquals(listOf(row(1, "Mumbai Branch, Nariman Point Valid 19.076000 72.877700"),
            row(2, "Connaught Place, New Delhi Invalid 28.613900 77.209000"),
            row(3, "Pune Head Office Valid 18.520400 73.856700")), screen.rows())
        assertFalse(screen.shown(R.id.syncImg) || screen.shown(R.id.sycStatus))
    }

    @Test
    fun aPunchOpensItsPhotoAndItsPlaceOnTheMap() {
        host.register("1006")
        // A 37 by 23 PNG made on the JVM; the odd size lets the decoded bitmap prove it is the
        // stored image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", it) }
        punch(1, "Mumbai Branch", 19.0760, 72.8777, 1, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT))
        TestGeocoder.addresses[19.0760 to 72.8777] = "Mumbai Branch, Nariman Point"
        val row = history().findViewById<RecyclerView>(R.id.attendanceRecyclerView).getChildAt(0)

        row.findViewById<View>(R.id.profileView).performClick()
        val photo = (host.follow()!!.findViewById<ImageView>(R.id.profileImage).drawable as BitmapDrawable).bitmap
        assertEquals(listOf(37, 23), listOf(photo.width, photo.height))

        row.findViewById<View>(R.id.mapIcon).performClick()
        val map = host.follow()!!
        // Robolectric records a started service without running it, so the map's address lookup is
        // built from the recorded intent and handled by hand; host.run then delivers its result to
        // the screen.
        val lookup = shadowOf(host.app).nextStartedService
        Robolectric.buildIntentService(com.bribevel.CuckooTechApp.dashboard.FetchAddressIntentService::class.java, lookup)
            .create().handleIntent()
        host.run()
        assertEquals("Mumbai Branch, Nariman Point", map.findViewById<TextView>(R.id.mapLocationName).text.toString())
    }

    @Test
    fun dateRangeNeedsBothDatesKeepsToDateBetweenFromDateAndTodayAndMayBeEmpty() {
        host.register("1006")
        val empty = history()
        empty.pick(R.id.attendanceTo, 0)
        assertEquals(host.app.getString(R.string.enter_from_to), empty.go())

        punch(5, "Pune Head Office", 18.5204, 73.8567, 1)
        punch(1, "Pune Head Office", 18.5204, 73.8567, 1)
        val screen = history()
        val from = screen.pick(R.id.attendanceFrom, 3)
        // Dates are compared through DateHelper.getDate so the limits' time of day is ignored;
        // From's limit lands on day(1), the newest punch's day.
        assertEquals(DateHelper.getDate(day(1).timeInMillis), DateHelper.getDate(from.datePicker.maxDate))
        val to = screen.pick(R.id.attendanceTo, 2)
        // To can't go before the chosen From date nor after today.
        assertEquals(DateHelper.getDate(day(3).timeInMillis), DateHelper.getDate(to.datePicker.minDate))
        assertEquals(DateHelper.getDate(day(0).timeInMillis), DateHelper.getDate(to.datePicker.maxDate))
        // Punches sit 5 and 1 days back, so the range from 3 to 2 days back holds none and the
        // list is empty.
        assertEquals(host.app.getString(R.string.data_not_available_for_dates), screen.go())
        assertEquals(emptyList<String>(), screen.rows())
    }

    @Test
    fun syncSendsAtMost91PunchesARequestAndNeverRepeatsThem() {
        host.register("1006")
        repeat(182) { punch(1, "Pune Head Office", 18.5204, 73.8567, -1) }
        val screen = history()
        screen.sync()
        assertEquals(91, host.server.punches().size)
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // After one round of 91, the screen asks to sync again and keeps the sync icon shown.
        assertEquals(host.app.getString(R.string.sync_again), shadowOf(again).message)
        assert(screen.shown(R.id.syncImg))
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        screen.sync()
        // The second round sends the other 91: app ids 1 to 182 each appear exactly once.
        assertEquals((1..182).toList(), host.server.punches().map { it.appId }.sorted())
        assertEquals("0", screen.text(R.id.offlineCount))
        assertFalse((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).isShowing || screen.shown(R.id.syncImg))
    }
}
