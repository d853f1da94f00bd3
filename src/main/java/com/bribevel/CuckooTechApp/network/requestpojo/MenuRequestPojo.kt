/*
 * Body for getMenuDetails naming the employee and company by code; Gson writes camelCase keys and
 * by default omits null ones.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuRequestPojo(
        @SerializedName("employeeCode")
        @field:Expose
        private var employeeCode: String?,
        @SerializedName("companyCode")
        @field:Expose
        private var companyCode: String?
)
