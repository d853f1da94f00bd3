/*
 * Presenter contract: request HRMS details for an employee and company, and detach the view.
 */
package com.bribevel.CuckooTechApp.hrms

import android.content.Context

interface HRMSWebViewPresenter {
    fun onGetHRMSDetails(context: Context,empCode:String?, compCode:String?)
    fun onDestroyView()
}
