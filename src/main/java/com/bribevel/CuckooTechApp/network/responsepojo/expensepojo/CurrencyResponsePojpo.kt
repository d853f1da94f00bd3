/*
 * Holds one currency entry parsed from the JSON keys ExpCurrencyId and ExpCurrencyName; both
 * fields stay null when their keys are missing.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrencyResponsePojpo(
    @field:Expose @field:SerializedName("ExpCurrencyId") val currencyId: String? = null,
    @field:Expose @field:SerializedName("ExpCurrencyName") val currencyName: String? = null
)
