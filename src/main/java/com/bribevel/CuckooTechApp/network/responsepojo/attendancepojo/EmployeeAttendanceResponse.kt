/*
 * Outer wrapper whose Response object Gson maps to one SingleAttendanceResponse.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmployeeAttendanceResponse(
	@SerializedName("Response")
	@Expose
	internal val response: SingleAttendanceResponse?,
)
