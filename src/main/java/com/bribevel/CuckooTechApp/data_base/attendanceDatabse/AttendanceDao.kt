/*
 * Room DAO for the attendance log table, using the table and column names defined beside
 * AttendanceEntity. Rows are inserted as punches, and their isValid value places them in a state:
 * the queries read -1 as waiting offline, 0 as invalid and 1 as valid. updateStatusOnSync rewrites
 * that value together with syncStatus for one row, picked by id.
 */
package com.bribevel.CuckooTechApp.data_base.attendanceDatabse

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AttendanceDao {

    // insert punched records
    @Insert
    fun insertAllAttendance(attendanceEntity: AttendanceEntity)

    // get all the attendance
    @Query("SELECT * FROM $ATTENDANCE_LOG")
    fun getAllAttendance() : List<AttendanceEntity>

    // get the latest attendance record from table
    @Query("SELECT * FROM $ATTENDANCE_LOG ORDER BY $ATTENDANCE_ID DESC LIMIT 1")
    fun fetchMaxDate() : AttendanceEntity

    // get the earliest attendance record from table
    @Query("SELECT * FROM $ATTENDANCE_LOG ORDER BY $ATTENDANCE_ID ASC LIMIT 1")
    fun fetchMinDate() : AttendanceEntity

    // get attendance between two dates
    @Query("SELECT * FROM $ATTENDANCE_LOG WHERE $PUNCH_TIME >= :fromDate  " +
            "AND $PUNCH_TIME <= :toDate")
    /**
     * Compares punchTime as text and includes both ends, so the range is chronological only if
     * stored values are zero-padded and year-first, such as yyyy-MM-dd HH:mm:ss.
     */
    fun sortByDate(fromDate: String, toDate : String): List<AttendanceEntity>

    // delete records older than 30 days
    @Query("DELETE  FROM $ATTENDANCE_LOG WHERE strftime('%Y-%m-%d %H:%M:%S',$PUNCH_TIME) <= " +
            " strftime('%Y-%m-%d %H:%M:%S', 'now','-30 days')")
    /**
     * Returns the number of rows deleted. SQLite's 'now' is UTC, and a punchTime that strftime
     * cannot parse gives NULL, so that row is kept.
     */
    fun deleteExtraData() : Int

    // delete attendance
    @Query("DELETE  FROM $ATTENDANCE_LOG")
    fun deleteAttendance() : Int

    @Query("UPDATE $ATTENDANCE_LOG SET $LOCATION_NAME=:address WHERE $ATTENDANCE_ID=:id ")
    fun updateAddress(address: String, id : Int)

    // offline punches waiting for sync
    @Query("SELECT * FROM $ATTENDANCE_LOG WHERE $IS_VALID= -1")
    fun getBulkPunchList() : List<AttendanceEntity>

    /**
     * COUNT of syncStatus counts only non-null values, which here equals the row count because the
     * entity field is non-null.
     */
    @Query("SELECT COUNT($SYNC_STATUS) FROM $ATTENDANCE_LOG WHERE $IS_VALID=0")
    fun getInvalidRecordCount(): Int

    @Query("SELECT COUNT($SYNC_STATUS) FROM $ATTENDANCE_LOG WHERE $IS_VALID=-1")
    fun getOfflineRecordCount(): Int

    @Query("UPDATE $ATTENDANCE_LOG SET $SYNC_STATUS=:syncStatus,$IS_VALID= :isValid WHERE " +
            "$ATTENDANCE_ID=:id ")
    fun updateStatusOnSync(syncStatus: String, isValid : Int, id: Int)

    @Query("SELECT COUNT($SYNC_STATUS) FROM $ATTENDANCE_LOG WHERE $IS_VALID=1")
    fun getValidRecordCount() : Int
}
