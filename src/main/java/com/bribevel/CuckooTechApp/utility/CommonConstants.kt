package com.bribevel.CuckooTechApp.utility

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * Device settings the attendance screens depend on.
 */
class CommonConstants {

    object utility {
        /** Date and time are taken from the network. */
        fun isTimeAutomatic(context: Context): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1

        /** The time zone is taken from the network. */
        fun isAutomaticTimeZoneEnable(context: Context): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1

        /** A SIM card is in and ready. */
        fun isSimSupport(context: Context): Boolean {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            return telephony?.simState == TelephonyManager.SIM_STATE_READY
        }
    }
}
