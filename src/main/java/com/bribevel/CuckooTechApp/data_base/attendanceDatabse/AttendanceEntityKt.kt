@file:JvmName("AttendanceEntityKt")

package com.bribevel.CuckooTechApp.data_base.attendanceDatabse

/**
 * These strings are the table and column names in the schema; changing one needs a Room migration.
 */
const val ATTENDANCE_LOG = "attendanceLog"
const val PUNCH_TIME = "punchTime"
const val SYNC_STATUS = "syncStatus"
const val ATTENDANCE_ID = "attendanceId"
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
const val LOCATION_NAME = "locationName"
const val EMP_IMG = "employeeImage"
const val IS_VALID = "isValid"
