/*
 * Outer wrapper whose Response object Gson maps to MenuResponsePojo, or null if absent.
 */
package com.bribevel.CuckooTechApp.network.responsepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuResponse(
	@SerializedName("Response")
	@Expose
	val response: MenuResponsePojo? = null
)
