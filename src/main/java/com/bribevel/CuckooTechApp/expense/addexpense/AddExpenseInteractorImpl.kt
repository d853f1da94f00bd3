/*
 * Sends an expense claim, made of a request body and file parts, through submitExpenseClaim and
 * reports the outcome to the given InterfaceInteractor. The request runs on the IO scheduler, and
 * callbacks arrive on the Android main thread. An unsuccessful server flag, a missing network, an
 * unexpected error and an HTTP error status are each mapped to one interactor callback. The last
 * two use string resources read from context.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.content.Context
import android.util.Log

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddExpenseInteractorImpl : AddExpenseInteractor{

    override fun saveExpenseDetails(context: Context, expDetailPojo: RequestBody, fileArray: ArrayList<MultipartBody.Part>, interfaceInteractor: InterfaceInteractor<SaveExpResPojo>) {
        // Network work runs on the IO scheduler, and results are delivered on the main thread so
        // callbacks can update views.
        Api.userManagement().submitExpenseClaim(expDetailPojo, fileArray)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<SaveExpResPojo>() {
                override fun call(response: SaveExpResPojo) {
                    // A successful HTTP call can still carry a failure flag; in that case the
                    // server's errorMessage goes to failApi instead of successApi.
                    if (response.response!!.isSuccessed!!) {
                        interfaceInteractor.successApi(response)
                    }else{
                        interfaceInteractor.failApi(response.response!!.errorMessage!!)
                    }
                }

            }, object : ApiFail(){
                override fun noNetworkError() {
                    interfaceInteractor.noInternet()
                }

                // Errors that are neither connectivity nor HTTP status problems get a generic
                // message.
                override fun unknownError(e: Throwable) {
                    e.printStackTrace()
                    Log.e("TAGError", "unknown Error " + e)
                    interfaceInteractor.failApi(context.getString(R.string.unknown_error_msg))
                }

                override fun httpStatus(response: HttpErrorResponse) {
                    Log.e("TAGError", "HttpStatus " + response.error)
                    interfaceInteractor.failApi(context.getString(R.string.http_status_error_msg))
                }
            })

    }

}
