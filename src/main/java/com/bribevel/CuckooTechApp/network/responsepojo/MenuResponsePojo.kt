/*
 * Reads the menu reply's success flag, message and MenuList array of MenuPojo entries.
 */
package com.bribevel.CuckooTechApp.network.responsepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All parameters have defaults, so a missing AppType stays 0 and other missing keys stay null.
 */
class MenuResponsePojo(
	@SerializedName("IsSucceeded")
	@Expose
	var isSucceeded: Boolean? = null,
	@SerializedName("ResponseMessage")
	@Expose
	var responseMessage: String? = null,
	@SerializedName("MenuList")
	@Expose
	var menuList: ArrayList<MenuPojo>? = null,
	@SerializedName("AppType")
	@Expose
	var appType: Int = 0
)
