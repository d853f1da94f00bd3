/*
 * Submits an expense claim through the Api's submitExpenseClaim call, running the request on the
 * RxJava io scheduler and delivering results on the Android main thread. Each outcome maps to one
 * callback on interfaceInteractor. A response flagged successful goes to successApi, and a
 * server-reported failure passes its errorMessage to failApi. Lost network goes to noInternet, and
 * any other error becomes failApi with a localized generic message.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.content.Context
import android.util.Log

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExpenseInteractorImpl : ExpenseInteractor {
    override fun saveExpenseDetails(
        context: Context, expDetailPojo: RequestBody,
        fileArray: ArrayList<MultipartBody.Part>,
        interfaceInteractor: InterfaceInteractor<SaveExpResPojo>
    ) {
        Api.userManagement().submitExpenseClaim(expDetailPojo, fileArray)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<SaveExpResPojo>() {
                override fun call(response: SaveExpResPojo) {
                    // response and isSuccessed must be non-null, and so must errorMessage on the
                    // failure branch, because the !! operators throw otherwise.
                    if (response.response!!.isSuccessed!!) {
                        interfaceInteractor.successApi(response)
                    } else {
                        interfaceInteractor.failApi(response.response!!.errorMessage!!)
                    }
                }
            }, object : ApiFail() {
                override fun noNetworkError() {
                    interfaceInteractor.noInternet()
                }

                // An error that is neither lost network nor an HTTP status is logged with its
                // message, and the caller only gets the unknown-error string, never the Throwable.
                override fun unknownError(e: Throwable) {
                    e.printStackTrace()
                    Log.e("TAGError", "unknown Error " + e.message)
                    interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                }

                // The server's error text goes only to the log; the caller receives a fixed
                // localized message. tokenExpire is never called from this class.
                override fun httpStatus(response: HttpErrorResponse) {
                    Log.e("TAGError", "HttpStatus " + response.error)
                    interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))

                }
            })
    }
}
