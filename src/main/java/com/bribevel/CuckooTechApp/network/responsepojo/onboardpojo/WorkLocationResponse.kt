/*
 * Wraps the work-location entries found under the "Response" key; the list is null, not empty,
 * when that key is missing.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkLocationResponse {
    @SerializedName("Response")
    @Expose
    var workLocationListResponse: List<WorkLocationListResponse>? =
        null
}
