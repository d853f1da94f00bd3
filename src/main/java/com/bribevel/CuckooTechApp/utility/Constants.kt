/*
 * Holds shared constants: the start and end times of a day, width and height limits, intent key
 * strings built on one prefix, an authentication URL template, and result codes where 0 means
 * success and 1 means failure.
 */
package com.bribevel.CuckooTechApp.utility

/**
 * define the global Constants to use across the application
 */
object Constants {
    const val AM_MIN = "00:00:00"

    const val PM_MAX = "23:59:59"

    const val MAX_WIDTH = 900

    const val MAX_HEIGHT = 1200

    private const val PACKAGE_NAME = "package com.cuckoo.attendanceapp.map"

    const val RECEIVER = "$PACKAGE_NAME.RECEIVER"

    const val RESULT_DATA_KEY = "$PACKAGE_NAME.RESULT_DATA_KEY"

    const val LOCATION_DATA_EXTRA = "$PACKAGE_NAME.LOCATION_DATA_EXTRA"

    const val LOCATION_LATTITUDE = "$PACKAGE_NAME.LOCATION_LATTITUDE"

    const val LOCATION_LONGITUDE = "$PACKAGE_NAME.LOCATION_LONGITUDE"

    const val HRMSURL = " https://hrms.example//hrms_API/SSOWebApi/api/SSo/Authenticate?StrSSoDetails=SSO_USER_PLACEHOLDER,SSO_PASSWORD_PLACEHOLDER,"

    const val FAILURE_RESULT = 1

    const val SUCCESS_RESULT = 0

}
