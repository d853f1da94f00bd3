/*
 * Body for employeeRegistration with four nullable identity fields, each written by Gson under its
 * PascalCase key.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are internal vals, so code in the same module can read them, but nothing can
 * change them after construction.
 */
class EmployeeRegistrationRequest(@field:SerializedName("EmployeeCode") @field:Expose internal val employeeCode: String?, @field:SerializedName("MobileNumber") @field:Expose internal val mobileNumber: String?, @field:SerializedName("CompanyCode") @field:Expose internal val companyCode: String?, @field:SerializedName("MacAddress") @field:Expose internal val MacAddress: String?)
