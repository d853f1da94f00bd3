/*
 * Holds the login result: a success flag, the server message, the TokenNumber string and the menu
 * entries the reply lists, each left null when its key is missing; menuList is a mutable
 * java.util.ArrayList.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.loginpojo

import com.bribevel.CuckooTechApp.network.responsepojo.MenuPojo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LoginResponse(
    @field:SerializedName("IsSucceeded") @field:Expose var isSucceeded: Boolean? = null,
    @field:SerializedName(
        "ResponseMessage"
    ) @field:Expose var responseMessage: String? = null,
    @field:SerializedName(
        "TokenNumber"
    ) @field:Expose var token: String? = null,
    @field:SerializedName(
        "MenuList"
    ) @field:Expose var menuList: ArrayList<MenuPojo>? = null
)
