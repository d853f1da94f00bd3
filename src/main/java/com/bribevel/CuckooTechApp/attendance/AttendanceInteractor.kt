/*
 * Contract for a bulk attendance sync: bulkPunchSync takes a context and a BulkSyncRequestPojo and
 * reports through an InterfaceInteractor typed to BulkAttendanceResponse.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkAttendanceResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface AttendanceInteractor {
    fun bulkPunchSync(
        context: Context, bulkSyncRequestPojo: BulkSyncRequestPojo,
        interfaceInteractor: InterfaceInteractor<BulkAttendanceResponse>
    )
}
