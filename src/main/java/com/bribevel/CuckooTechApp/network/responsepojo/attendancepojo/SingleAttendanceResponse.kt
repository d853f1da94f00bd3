/*
 * Reads a single attendance reply: success flag, message, validity, sync status, record ID and app
 * type, all nullable with null defaults.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * AppType is a string here, unlike the Int in MenuResponsePojo.
 */
class SingleAttendanceResponse(
	
	@SerializedName("IsSucceeded")
	@Expose
	var isSucceeded: Boolean? = null,
	
	@SerializedName("ResponseMessage")
	@Expose
	var responseMessage: String? = null,
	
	@SerializedName("IsValid")
	@Expose
	var isValid: Int? = null,
	
	@SerializedName("Sync")
	@Expose
	var syncStatus: String? = null,
	
	@SerializedName("ID")
	@Expose
	var id: Int? = null,
	@SerializedName("AppType")
	@Expose
	var appType: String? = null
)
