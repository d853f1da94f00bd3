/*
 * Defines the two onboarding network calls: submitting a SubmitOnBoardRequest, and fetching work
 * locations for a company and employee code using the user's login credentials.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface OnBoardInteractor {

    /**
     * Returns nothing, so the caller learns the outcome only through the
     * InterfaceInteractor<String> callback.
     */
    fun sumbitOnBoard(context: Context, submitOnBoardRequest: SubmitOnBoardRequest, interfaceInteractor: InterfaceInteractor<String>)

    /**
     * The results come through a separate WorkLocationInteractor.
     */
    fun getWorkingLocation(context: Context, companyCode: String, employeeCode: String, userName: String, password: String, interfaceInteractor: WorkLocationInteractor<WorkLocationResponse>)
}
