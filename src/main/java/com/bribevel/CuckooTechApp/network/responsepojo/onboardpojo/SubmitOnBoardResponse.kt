/*
 * Gson target for a submit-onboard reply, carrying only its "message" text, which is null when the
 * key is absent.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitOnBoardResponse(
    @field:SerializedName("message")
    @field:Expose
    var message: String? = null
)
