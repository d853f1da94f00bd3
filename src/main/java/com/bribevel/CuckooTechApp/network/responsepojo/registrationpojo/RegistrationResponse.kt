/*
 * Inner registration result that Gson reads from the reply's "Response" object. Every property
 * defaults to null, so any key the server omits stays null and must be null-checked.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo

import com.bribevel.CuckooTechApp.network.responsepojo.MenuPojo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashSet

/**
 * MenuList is read into a HashSet, so menu entries that are equal under MenuPojo's equals and
 * hashCode keep only one copy and lose their JSON order.
 */
class RegistrationResponse(
    @field:SerializedName("IsSucceeded") @field:Expose var isSucceeded: Boolean? = null,
    @field:SerializedName("ResponseMessage") @field:Expose var responseMessage: String? = null,
    @field:SerializedName("EmployeeCode") @field:Expose var employeeCode: String? = null,
    @field:SerializedName("Sync") @field:Expose var syncStatus: String? = null, @field:SerializedName(
        "AppType"
    ) @field:Expose var applicationtype: String? = null,
    @field:SerializedName("IsValid") @field:Expose var isValid: Int? = null,
    @field:SerializedName("TokenNumber") @field:Expose var token: String? = null,
    @field:SerializedName("MenuList") @field:Expose var menuList: HashSet<MenuPojo>? = null
)
