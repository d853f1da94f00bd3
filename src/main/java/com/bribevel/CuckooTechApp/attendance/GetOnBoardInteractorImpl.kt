/*
 * Sends an onboarding submission through the userManagement API as an Rx call and passes the
 * outcome to the caller's InterfaceInteractor. A String response goes to successApi. A network
 * failure goes to noInternet. HTTP-status and unknown errors both reach failApi as localized
 * messages taken from the given context.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetOnBoardInteractorImpl : GetOnBoardInteractor {
    override fun sumbitOnBoard(context: Context,
                         submitOnBoardRequest: SubmitOnBoardRequest,
                         interfaceInteractor: InterfaceInteractor<String>) {

        // The request runs on the IO scheduler and results are observed on the Android main
        // thread, so every interfaceInteractor callback runs on the UI thread.
        Api.userManagement().sumbitOnBoard(submitOnBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiSuccess<String>() {
                    override fun call(response: String) {
                        interfaceInteractor.successApi(response)
                    }
                }, object : ApiFail() {
                    override fun noNetworkError() {
                        interfaceInteractor.noInternet()
                    }
                    override fun httpStatus(response: HttpErrorResponse?) {
                        // The HttpErrorResponse is not passed on, so the caller gets only the
                        // generic message, never the status details.
                        interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                    }
                    override fun unknownError(e: Throwable?) {
                        interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                    }
                })
    }
}
