/*
 * Declares the dashboard actions a screen can request: a punch, a menu sync, and detaching the
 * view so later results are no longer delivered.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo

interface DashboardPresenter  {

    fun onPunchRequest(context: Context, employeeAttendanceRequest: EmployeeAttendanceRequest)

    fun onMenuSyncRequest(context: Context, menuRequestPojo: MenuRequestPojo)
    fun onDestroyView()

}
