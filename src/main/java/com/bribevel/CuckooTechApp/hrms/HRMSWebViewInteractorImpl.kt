/*
 * Fetches HRMS details over the network by building a sign-on URL from the employee and company
 * codes. The request runs on an IO thread, and its outcome is delivered on the main thread to the
 * supplied callback. A response body is passed through onSuccessHrmsDetails. HTTP status failures
 * and unknown errors become localized messages sent to failApi, and a missing network goes to
 * noInternet. The context is used only to read those message strings.
 */
package com.bribevel.CuckooTechApp.hrms

import android.content.Context
import android.util.Log
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HRMSWebViewInteractorImpl : HRMSWebViewInteractor {



    override fun onGetHRMSDetails(
        context: Context,
        onQuerySuccessHRMSDetails: HRMSWebViewInteractor.OnQuerySuccessHRMSDetails, empCode: String?, compCode: String?
    ) {

        // The two codes follow the fixed values inside one comma-separated query parameter, and a
        // null code is written into it as the text null.
        val url =  " https://hrms.example//hrms_API/SSOWebApi/api/SSo/Authenticate?StrSSoDetails=SSO_USER,SSO_PASSWORD,$empCode" +
                ",$compCode,5000"


        Api.userManagement().getHRMSData(url)
                
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiSuccess<String>() {
                    override fun call(t: String) {
                        onQuerySuccessHRMSDetails.onSuccessHrmsDetails(t)
                        Log.i("API","Inside ApiSuccess")
                    }

                },

                        object : ApiFail(){
                            override fun httpStatus(response: HttpErrorResponse?) {
                                onQuerySuccessHRMSDetails.failApi(context.getString(R.string.http_status_error_msg))
                                Log.i("API","Inside ApiFail")
                            }

                            override fun unknownError(e: Throwable?) {
                                onQuerySuccessHRMSDetails.failApi(context.getString(R.string.unknown_error_msg))
                                Log.i("API","Inside ApiFail")
                            }

                            // No message string is built here; the callback chooses what to show.
                            override fun noNetworkError() {
                                onQuerySuccessHRMSDetails.noInternet()
                            }
                        }
                        )

    }
}
