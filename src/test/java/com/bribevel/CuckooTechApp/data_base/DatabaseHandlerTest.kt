/*
 * Robolectric tests of DatabaseHandler's attendance queries on a fresh database: counts by
 * isValid, earliest and latest punch, rows still to send, address updates and date ranges. punch
 * builds an AttendanceEntity with a fixed place and coordinates, varying only the time, isValid
 * and status.
 */
package com.bribevel.CuckooTechApp.data_base

import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseHandlerTest {
    @get:Rule val host = AppHost()
    private val handler = DatabaseHandler(host.app)

    private fun punch(time: String, isValid: Int, status: String = "Valid") =
        AttendanceEntity(time, "Pune", 73.85, 18.52, status, "", isValid)

    @Test
    fun attendanceRowsAreStoredCountedAndReadBack() {
        // An empty table gives null for the latest punch.
        assertNull(handler.maxDate as AttendanceEntity?)
        handler.addAttendanceDetails(punch("2026-12-01 09:00:00", 1))
        handler.addAttendanceDetails(punch("2026-12-02 09:00:00", 0, "Invalid"))
        handler.addAttendanceDetails(punch("2026-12-03 09:00:00", -1, "unsync"))

        assertEquals(3, handler.allAttendanceDetails.size)
        // isValid 1, 0 and -1 are counted as valid, invalid and offline, one each here.
        assertEquals(listOf(1, 1, 1), listOf(handler.countOfValid, handler.countOfInvalid, handler.countOfOffline))
        assertEquals("2026-12-03 09:00:00", handler.maxDate.punchDateTime)
        assertEquals("2026-12-01 09:00:00", handler.minDate.punchDateTime)
        // Only the row with isValid -1 comes back as a bulk punch; its address is updated by id,
        // and since it is also the latest row, maxDate shows the new name.
        val offline = handler.bulkPunchDetails.single()
        handler.updateAddress("Mumbai", offline.attendanceId)
        assertEquals("Mumbai", handler.maxDate.locationName)
    }

    @Test
    fun dateRangeKeepsOnlyPunchesBetweenBothBounds() {
        handler.addAttendanceDetails(punch("2026-11-30 23:59:59", 1))
        handler.addAttendanceDetails(punch("2026-12-01 00:00:00", 1))
        handler.addAttendanceDetails(punch("2026-12-05 18:30:00", 1))
        handler.addAttendanceDetails(punch("2026-12-06 00:00:00", 1))

        // Both bounds are inclusive: the row exactly at the start bound is kept, while the row one
        // second before it and the row on the day after the end bound are left out.
        val range = handler.sortByGivenDate("2026-12-01 00:00:00", "2026-12-05 23:59:59")
        assertEquals(listOf("2026-12-01 00:00:00", "2026-12-05 18:30:00"), range.map { it.punchDateTime })
        assertEquals(0, handler.sortByGivenDate("2027-01-01 00:00:00", "2027-01-31 23:59:59").size)
    }
}
