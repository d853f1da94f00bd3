/*
 * Body for employeeBulkPunch: identity and device fields plus a list of BulkPunchPojo entries,
 * written by Gson under camelCase keys.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkPunchPojo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are private with no accessors, so values are fixed at construction and only Gson
 * reads them. The first three may be null, and default Gson then leaves them out of the JSON.
 */
class BulkSyncRequestPojo(@SerializedName("employeeCode") @field:Expose private var employeeCode: String?,
                          @SerializedName("companyCode") @field:Expose private var companyCode: String?,
                          @SerializedName("mobileNumber") @field:Expose private var mobileNumber: String?,
                          @SerializedName("macAddress") @field:Expose private var macAddres: String,
                          @SerializedName("appType") @field:Expose private var appType: String,
                          @SerializedName("tokenNumber") @field:Expose private var tokenNumber: String,
                          @SerializedName("bulkEmployeePunch") @field:Expose private var bulkEmployeePunch: List<BulkPunchPojo>)
