/*
 * Body for employeeLogin, holding credentials and device details; only the code and password can
 * be read or changed after construction.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The annotations have no use-site target, yet they still land on the backing fields, as in the
 * other request classes. companyCode, macAddress and mobileNumber have no accessors and are fixed
 * once built.
 */
class EmployeeLoginRequest(
        @SerializedName("EmployeeCode")
        @Expose
        private var employeecode: String?,
        @SerializedName("Password")
        @Expose
        private var password: String?,
        @SerializedName("CompanyCode")
        @Expose
        private var companyCode: String?,
        @SerializedName("MacAddress")
        @Expose
        private var macAddress: String?,
        @SerializedName("MobileNumber")
        @Expose
        private var mobileNumber: String?
) {
    // Getters may return null, setters only accept non-null values
    fun getEmployeecode(): String? {
        // These hand-written getters and setters do not clash with the properties, because Kotlin
        // generates no accessors for private properties.
        return employeecode
    }

    fun setEmployeecode(employeecode: String) {
        this.employeecode = employeecode
    }

    fun getPassword(): String? {
        return password
    }

    fun setPassword(password: String) {
        this.password = password
    }
}
