/*
 * Listener that the work-location request reports to: the fetched response, an error message, no
 * network or token expiry.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse

interface WorkLocationInteractor<T> {
    fun onFetchWorkLocation(response: WorkLocationResponse)
    fun failApi(message: String)
    fun noInternet()
    fun tokenExpire()
}
