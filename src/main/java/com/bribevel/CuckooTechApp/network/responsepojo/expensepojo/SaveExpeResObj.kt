/*
 * Carries the result of saving an expense: a success flag, error text and a validity code, plus
 * claim details such as the application id, claimant, currency id and amount.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * IsValid is read as a nullable Int, not a Boolean like IsSuccessed.
 */
class SaveExpeResObj(
    @field:Expose @field:SerializedName("IsSuccessed") var isSuccessed: Boolean? = null,
    @field:Expose @field:SerializedName("ErrorMessage") var errorMessage: String? = null,
    @field:Expose @field:SerializedName("IsValid") var isValid: Int? = null,
    @field:Expose @field:SerializedName("ExpAppId") var expAppId: String? = null,
    @field:Expose @field:SerializedName("ClaimFor") var claimFor: String? = null,
    @field:Expose @field:SerializedName("ClaimCurrId") var claimCurrId: Int? = null,
    @field:Expose @field:SerializedName("Amount") var amount: Double? = null
)
