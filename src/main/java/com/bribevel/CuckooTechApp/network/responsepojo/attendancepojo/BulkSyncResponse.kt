/*
 * Outer wrapper whose Response object Gson maps to BulkAttendanceResponse, which is readable
 * within the module.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BulkSyncResponse(
	@SerializedName("Response")
	@Expose
	internal val response: BulkAttendanceResponse?,
	
	)
