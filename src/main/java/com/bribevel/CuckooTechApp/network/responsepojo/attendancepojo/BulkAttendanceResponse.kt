/*
 * Reads the bulk attendance reply: success flag, message, app type and the BulkPunches array, with
 * each entry mapped to a BulkPunchPojo. Absent keys stay null.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BulkAttendanceResponse(
	@SerializedName("IsSucceeded")
	@Expose
	var isSucceeded: Boolean? = null,
	@SerializedName("ResponseMessage")
	@Expose
	var responseMessage: String? = null,
	@SerializedName("BulkPunches")
	@Expose
	var bulkEmployeePunch: List<BulkPunchPojo>? = null,
	@SerializedName("AppType")
	@Expose
	var appType: String? = null,
)
