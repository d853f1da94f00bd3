/*
 * Reads one menu entry from JSON, and a key missing from the response leaves its field null.
 */
package com.bribevel.CuckooTechApp.network.responsepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuPojo(
	
	@SerializedName("ModuleName")
	@Expose
	var moduleName: String? = null,
	
	@SerializedName("IsActive")
	@Expose
	var isActive: Int? = null
)
