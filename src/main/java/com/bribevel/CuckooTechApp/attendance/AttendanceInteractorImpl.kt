/*
 * Sends a bulk punch sync request and reports the outcome to an InterfaceInteractor callback. The
 * network call runs on an IO thread, and every callback runs on the Android main thread. If the
 * server sets isSucceeded, the inner response goes to successApi. If it does not, the server's
 * message goes to failApi. A missing network goes to noInternet, and unknown or HTTP errors become
 * localized failApi messages.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkAttendanceResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkSyncResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendanceInteractorImpl : AttendanceInteractor {

    override fun bulkPunchSync(
        context: Context,
        bulkSyncRequestPojo: BulkSyncRequestPojo,
        interfaceInteractor: InterfaceInteractor<BulkAttendanceResponse>
    ) {
        // Subscribing on io keeps the request off the main thread. Observing on mainThread lets
        // the callback chain update views directly.
        Api.userManagement()
            .employeeBulkPunch(bulkSyncRequestPojo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ApiSuccess<BulkSyncResponse>() {
                    override fun call(response: BulkSyncResponse) {

                        if (response.response!!.isSucceeded!!) {
                            // Only the inner response object reaches the callback, not the
                            // BulkSyncResponse wrapper.
                            interfaceInteractor.successApi(response.response)
                        } else {
                            // The server's own responseMessage becomes the failure text shown to
                            // the user.
                            interfaceInteractor.failApi(response.response.responseMessage!!)
                        }
                    }
                },
                object : ApiFail() {
                    override fun noNetworkError() {
                        interfaceInteractor.noInternet()
                    }

                    override fun unknownError(e: Throwable) {
                        // The throwable is not passed on, so the caller only ever sees this
                        // generic message.
                        interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                    }

                    override fun httpStatus(response: HttpErrorResponse) {
                        // The HttpErrorResponse details are dropped, and any HTTP error status
                        // gives the same string.
                        interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                    }
                })
    }
}
