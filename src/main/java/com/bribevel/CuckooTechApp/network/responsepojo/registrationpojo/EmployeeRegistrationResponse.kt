/*
 * Registration reply envelope; its "Response" object becomes a RegistrationResponse, or stays null
 * if it is missing.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmployeeRegistrationResponse(
    @field:SerializedName("Response") @field:Expose val response: RegistrationResponse? = null
)
