/*
 * Contract for starting a bulk punch sync and for detaching the view when the screen goes away.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo

interface AttendancePresenter {
    fun onBulkPunchSync(context: Context, bulkSyncRequestPojo: BulkSyncRequestPojo)
    fun onDestroyView()
}
