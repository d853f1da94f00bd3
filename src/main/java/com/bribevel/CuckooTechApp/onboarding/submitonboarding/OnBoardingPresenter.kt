/*
 * Contract the onboarding screen calls to submit onboarding data, fetch work locations for a
 * company, employee and login, and detach its view when destroyed.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest

interface OnBoardingPresenter {
    fun submitOnBoard(context: Context, sumbitOnboardRequest: SubmitOnBoardRequest)
    fun onDestroyView()
    fun getWorkLocation(
        context: Context,
        CompanyCode: String,
        EmployeeCode: String,
        UserName: String,
        Password: String
    )
}
