/*
 * Declares the dashboard's network work: recording a punch and fetching menu details. Neither call
 * returns a result directly. Outcomes arrive through the supplied callback objects, and the menu
 * call sends its data and its failures to separate callbacks.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.SingleAttendanceResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface DashboardInteractor {

    fun onPunchRequest(
        context: Context,
        employeeAttendanceRequest: EmployeeAttendanceRequest,
        interfaceInteractor: InterfaceInteractor<SingleAttendanceResponse>
    )

    fun onMenuSync(
            context: Context,
            menuRequestPojo: MenuRequestPojo,
            menuInteractor: MenuInterfaceInteractor, interfaceInteractor: InterfaceInteractor<SingleAttendanceResponse>)
}
