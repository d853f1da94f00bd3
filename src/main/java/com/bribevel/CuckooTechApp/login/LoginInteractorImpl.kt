/*
 * Sends an employee login request through the user-management API on an IO thread and delivers the
 * outcome on the main thread to the given InterfaceInteractor. A succeeded response passes its
 * inner LoginResponse to successApi. A failed response, an unknown error or an HTTP status error
 * becomes a failApi message, and a network error calls noInternet.
 */
package com.bribevel.CuckooTechApp.login

import android.content.Context
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.EmployeeLoginResponse
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.LoginResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class LoginInteractorImpl : LoginInteractor{

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun onLogin(
        context: Context,
        employeeLoginRequest: EmployeeLoginRequest,
        interfaceInteractor: InterfaceInteractor<LoginResponse>
    ) {
        // Nothing runs until subscribe is called, and the callbacks arrive on the main thread, so
        // the receiver may update views directly.
        Api.userManagement().employeeLogin(employeeLoginRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<EmployeeLoginResponse>(){
                override fun call(response: EmployeeLoginResponse) {
                    // Both response and isSucceeded must be non-null here; a null in either throws
                    // a NullPointerException inside the success callback.
                    if (response.response!!.isSucceeded!!) {
                        interfaceInteractor.successApi(response.response!!)
                    } else {
                        interfaceInteractor.failApi(response.response!!.responseMessage!!)
                    }
                }
            },object : ApiFail(){
                // The throwable's details are not forwarded; the caller only gets the generic
                // string resource.
                override fun unknownError(e: Throwable) {
                    interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                }

                override fun noNetworkError() {
                    interfaceInteractor.noInternet()
                }

                // The HttpErrorResponse content is ignored, so every HTTP status error maps to the
                // same message.
                override fun httpStatus(response: HttpErrorResponse) {
                    interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                }
            })
    }
}
