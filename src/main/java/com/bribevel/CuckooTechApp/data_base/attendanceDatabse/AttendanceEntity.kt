/*
 * Room entity for one attendance punch, with table and column names kept as constants so the DAO
 * queries use the same strings.
 */
package com.bribevel.CuckooTechApp.data_base.attendanceDatabse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val ATTENDANCE_LOG = "attendanceLog"
const val PUNCH_TIME = "punchTime"
const val SYNC_STATUS = "syncStatus"
const val ATTENDANCE_ID = "attendanceId"
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
const val LOCATION_NAME = "locationName"
const val EMP_IMG = "employeeImage"
const val IS_VALID = "isValid"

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
     * A value of zero on a new object lets Room assign the id on insert. Because it is declared
     * outside the constructor, data class equals, hashCode and copy ignore it.
     */
    @ColumnInfo(name = ATTENDANCE_ID)
    @PrimaryKey(autoGenerate = true)
    var attendanceId: Int = 0
}
