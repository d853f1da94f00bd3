/*
 * View callbacks for the HRMS screen, adding delivery of the fetched HRMS address.
 */
package com.bribevel.CuckooTechApp.hrms

import com.bribevel.CuckooTechApp.network.BaseView

interface HRMSView<T> : BaseView<T> {
	fun onSuccessHRMSDetail(hrmsURL: String)
}
