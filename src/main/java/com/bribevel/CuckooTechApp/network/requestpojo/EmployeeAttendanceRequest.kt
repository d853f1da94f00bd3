/*
 * Body for employeePunching, pairing the employee and device with the punch time, coordinates,
 * image and location name, each under a PascalCase Gson key.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except id is a nullable String, so the coordinates and the image travel as text. id
 * is a primitive Int, so it is always written, while null Strings are omitted by default Gson. The
 * time key keeps the spelling TransnactionDateTime, which must match what the server reads.
 */
class EmployeeAttendanceRequest(@SerializedName("EmployeeCode") @field:Expose private var employeeCode: String?,
                                @SerializedName("CompanyCode") @field:Expose private var companyCode: String?,
                                @SerializedName("MobileNumber") @field:Expose private var mobileNumber: String?,
                                @SerializedName("TransnactionDateTime") @field:Expose private var transactionDateTime: String?,
                                @SerializedName("MacAddress") @field:Expose private var macAddress: String?,
                                @SerializedName("Latitude") @field:Expose private var latitude: String?,
                                @SerializedName("Longitude") @field:Expose private var longitude: String?,
                                @SerializedName("EmpImage") @field:Expose private var empImage: String?,
                                @SerializedName("TokenNumber") @field:Expose private var tokenNumber: String?,
                                @SerializedName("AppType") @field:Expose private var appType: String?,
                                @SerializedName("ID") @field:Expose private var id: Int,
                                @SerializedName("LocationName") @field:Expose private var locationName: String?)
