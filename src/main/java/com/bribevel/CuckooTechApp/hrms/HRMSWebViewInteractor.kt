/*
 * Contract for fetching HRMS details by employee and company code, reporting the resulting address
 * through OnQuerySuccessHRMSDetails callbacks.
 */
package com.bribevel.CuckooTechApp.hrms

import android.content.Context

import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface HRMSWebViewInteractor {
    interface OnQuerySuccessHRMSDetails : InterfaceInteractor<String> {
        fun onSuccessHrmsDetails(urlHrms: String)
    }
    fun onGetHRMSDetails(context: Context, onQuerySuccessHRMSDetails: OnQuerySuccessHRMSDetails, empCode: String?, compCode: String?)
}
