/*
 * Runs the two dashboard requests against the user-management API and turns each outcome into a
 * callback. Each request is subscribed on the io scheduler and observed on the Android main
 * thread, so callbacks can update the UI directly. A response whose succeeded flag is set goes
 * down the success path. Otherwise the server's message, a missing network, an HTTP error status
 * or any other error each becomes a failApi or noInternet call.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.content.Context
import android.util.Log
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.EmployeeAttendanceResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.SingleAttendanceResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DashboardInteractorImpl : DashboardInteractor {

    override fun onPunchRequest(
        context: Context,
        employeeAttendanceRequest: EmployeeAttendanceRequest,
        interfaceInteractor: InterfaceInteractor<SingleAttendanceResponse>
    ) {
        // The returned subscription is not stored. Callbacks reach interfaceInteractor whenever
        // the request completes, even after the caller's screen has gone, which is why the
        // presenter checks its view before acting.
        Api.userManagement().employeePunching(
            employeeAttendanceRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<EmployeeAttendanceResponse>() {
                override fun call(response: EmployeeAttendanceResponse) {

                    // Assumes the body carries a response object with a non-null succeeded flag.
                    // The caller receives the inner SingleAttendanceResponse, not the outer
                    // EmployeeAttendanceResponse wrapper.
                    if (response.response!!.isSucceeded!!) {
                        interfaceInteractor.successApi(response.response!!)
                    } else {
                        // A rejected punch passes the server's own responseMessage through
                        // unchanged, and that message is expected to be present.
                        interfaceInteractor.failApi(response.response!!.responseMessage!!)
                    }

                }
            }, object : ApiFail() {
                override fun noNetworkError() {
                    interfaceInteractor.noInternet()
                }

                override fun unknownError(e: Throwable) {
                    e.printStackTrace()
                    Log.e("TAG", "Unknown error $e")
                    // Unexpected errors give the user a generic localized message; the exception
                    // text is only printed and logged.
                    interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                }

                override fun httpStatus(response: HttpErrorResponse) {
                    Log.e("TAG", "HttpErrorResponse " + response.response.message())
                    // The HTTP status message is only logged, and the user gets a fixed string
                    // from resources instead.
                    interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                }
            })

    }

    override fun onMenuSync(
            context: Context,
            menuRequestPojo: MenuRequestPojo,
            menuInteractor: MenuInterfaceInteractor, interfaceInteractor: InterfaceInteractor<SingleAttendanceResponse>
    ) {
        // Follows the same flow as onPunchRequest, but success hands the whole MenuResponse to
        // menuInteractor. Every failure, including a server rejection, goes to
        // interfaceInteractor.
        Api.userManagement().getMenuDetails(
                menuRequestPojo
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiSuccess<MenuResponse>() {
                    override fun call(response: MenuResponse) {
                        if (response.response!!.isSucceeded!!) {
                            menuInteractor.onFetchedMenuDetails(response)
                        } else {
                            interfaceInteractor.failApi(response.response!!.responseMessage!!)
                        }
                    }
                }, object : ApiFail() {
                    override fun noNetworkError() {
                        interfaceInteractor.noInternet()
                    }

                    override fun unknownError(e: Throwable) {
                        e.printStackTrace()
                        Log.e("TAG", "Unknown error $e")
                        interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                    }

                    override fun httpStatus(response: HttpErrorResponse) {
                        Log.e("TAG", "HttpErrorResponse " + response.response.message())
                        interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                    }
                })

    }
}
