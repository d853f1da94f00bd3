/*
 * One work-location entry as Gson reads it: id and name strings, each null when its key is absent.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkLocationListResponse {
    @SerializedName("WorkLocationId")
    @Expose
    var workLocationId: String? = null

    @SerializedName("WorkLocationName")
    @Expose
    var workLocationName: String? = null
}
