package com.bribevel.CuckooTechApp.data_base.attendanceDatabse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * punchDateTime is plain text; the range and 30-day delete queries depend on its format.
 */
@Entity(tableName = ATTENDANCE_LOG)
data class AttendanceEntity (
    @ColumnInfo(name = PUNCH_TIME)
    var punchDateTime : String,
    @ColumnInfo(name = LOCATION_NAME)
    var locationName : String?,
    @ColumnInfo(name = LONGITUDE)
    var longitude: Double,
    @ColumnInfo(name = LATITUDE)
    var latitude: Double,
    @ColumnInfo(name = SYNC_STATUS)
    var syncStatus: String,
    @ColumnInfo(name = EMP_IMG)
    var empImage : String,
    @ColumnInfo(name = IS_VALID)
    var isValid : Int) {

    /**
     * Left at 0 so Room assigns the id on insert; ordering by it gives insertion order, not punch
     * time.
     */
    @ColumnInfo(name = ATTENDANCE_ID)
    @PrimaryKey(autoGenerate = true)
    var attendanceId: Int = 0
}
