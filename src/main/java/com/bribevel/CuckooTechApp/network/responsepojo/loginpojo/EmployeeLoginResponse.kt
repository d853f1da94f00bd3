/*
 * Outer wrapper for the login reply, whose Response object is parsed into a LoginResponse.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.loginpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmployeeLoginResponse {
    @SerializedName("Response")
    @Expose

    var response: LoginResponse? = null
        /**
         * The private setter means Kotlin callers can only read this field.
         */
        private set

}
