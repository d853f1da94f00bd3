/*
 * Reads one punch record from BulkPunches: time, coordinates, image, validity, sync status, ID and
 * location.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id and LocationName have no defaults, so there is no no-arg constructor. Gson therefore skips
 * the constructor, and an absent ID reads as 0.
 */
class BulkPunchPojo(
	@SerializedName("TransnactionDateTime")
	@Expose
	val transactionDateTime: String? = null,
	
	@SerializedName("Latitude")
	@Expose
	val latitude: Double? = null,
	
	@SerializedName("Longitude")
	@Expose
	val longitude: Double? = null,
	
	@SerializedName("EmpImage")
	@Expose
	val empImage: String? = null,
	
	@SerializedName("IsValid")
	@Expose
	var isValid: Int? = null,
	
	@SerializedName("Sync")
	@Expose
	var syncStatus: String? = null,
	
	@SerializedName("ID")
	@Expose
	var id: Int,
	
	@SerializedName("LocationName")
	@Expose
	private var LocationName: String?
)
