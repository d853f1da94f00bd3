/*
 * Outer wrapper for the save-expense reply, whose Response object is parsed into a SaveExpeResObj.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveExpResPojo    {
    @SerializedName("Response")
    @Expose

    var response: SaveExpeResObj? = null
        /**
         * The private setter means Kotlin callers can only read this field.
         */
        private set
}
