/*
 * Sends onboarding data and fetches work locations over the network, turning each RxJava result
 * into a callback on the caller's listener. Each method gets an observable from
 * Api.userManagement(), runs the request on the IO scheduler and delivers results on the Android
 * main thread, so listeners may touch the UI directly. Outcomes split into success, HTTP error,
 * other error and no network. Both error kinds become localized messages read from the passed
 * Context, while no network has its own callback.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.content.Context

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnBoardInteractorImpl : OnBoardInteractor {

    override fun sumbitOnBoard(
        context: Context,
        submitOnBoardRequest: SubmitOnBoardRequest,
        interfaceInteractor: InterfaceInteractor<String>
    ) {

        // subscribeOn moves the request off the main thread and observeOn brings callbacks back to
        // it; without observeOn, listeners would run on an IO thread. The method returns at once
        // and the listener is called later.
        Api.userManagement().sumbitOnBoard(submitOnBoardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<String>() {
                override fun call(response: String) {

                    interfaceInteractor.successApi(response)

                }
            }, object : ApiFail() {
                override fun httpStatus(response: HttpErrorResponse?) {
                    // The HttpErrorResponse is not inspected, so every HTTP status maps to the
                    // same message.
                    interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                }

                override fun unknownError(e: Throwable?) {
                    interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                }

                override fun noNetworkError() {

                    interfaceInteractor.noInternet()
                }
            })

    }


    override fun getWorkingLocation(
        context: Context,
        companyCode: String,
        employeeCode: String,
        userName: String,
        password: String,
        interactor: WorkLocationInteractor<WorkLocationResponse>
    ) {
        Api.userManagement().getWorkLocation(companyCode, employeeCode, userName, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<WorkLocationResponse>() {
                override fun call(response: WorkLocationResponse?) {
                    // Only a non-empty location list reaches onFetchWorkLocation; an empty list is
                    // reported through failApi instead.
                    if (response!!.workLocationListResponse!!.size > 0) {
                        interactor.onFetchWorkLocation(response)
                    }else interactor.failApi("")
                }
            }, object : ApiFail() {
                override fun httpStatus(response: HttpErrorResponse?) {
                    interactor.failApi(context.getString(R.string.http_status_error_msg))
                }

                override fun unknownError(e: Throwable?) {
                    interactor.failApi(context.getString(R.string.unknown_error_msg))
                }

                override fun noNetworkError() {
                    interactor.noInternet()
                }
            })
    }

}
