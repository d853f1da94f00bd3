/*
 * Onboarding screen contract: the shared BaseView callbacks plus one that receives the fetched
 * work locations.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import com.bribevel.CuckooTechApp.network.BaseView
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse

interface OnBoardingView<T> : BaseView<T> {
    fun onGetWorkLocation(response: WorkLocationResponse)
}
