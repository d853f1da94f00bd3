/*
 * Fetches expense types from the server and turns every outcome into one InterfaceInteractor
 * callback. The request runs on the RxJava io scheduler and its result is delivered on the Android
 * main thread. A response whose success flag is true goes to successApi. A false flag sends the
 * server's message to failApi. Transport errors become localized messages, and a missing
 * connection goes to noInternet.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.content.Context

import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseTypeResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExpenseDetailsInteactorImpl :ExpenseDetailsInteractor{
    override fun expenseTypeDetails(
        context: Context,
        expenseTypeRequestPojo: ExpenseTypeRequestPojo,
        interfaceInteractor: InterfaceInteractor<ExpenseTypeResPojo>
    ) {
        // Because results are delivered on the main thread, callbacks may touch views directly.
        Api.userManagement().getExpenseTypeDetails(expenseTypeRequestPojo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSuccess<ExpenseTypeResPojo>() {
                override fun call(response: ExpenseTypeResPojo) {
                    // The server can answer normally yet report failure in its body, so the flag
                    // decides which callback gets the response.
                    if (response.response!!.isSucceeded!!) {
                        interfaceInteractor.successApi(response)
                    } else {
                        interfaceInteractor.failApi(response.response!!.responseMessage!!)
                    }
                }
            }, object : ApiFail() {
                // Unexpected errors and HTTP status errors each give only a fixed resource string,
                // with no error details.
                override fun unknownError(e: Throwable) {
                    interfaceInteractor.failApi(context.getString(com.bribevel.CuckooTechApp.R.string.unknown_error_msg))
                }

                override fun httpStatus(response: HttpErrorResponse) {
                    interfaceInteractor.failApi(context.getString(com.bribevel.CuckooTechApp.R.string.http_status_error_msg))
                }

                // A lost connection gets its own callback so that the caller can show a no-network
                // state.
                override fun noNetworkError() {
                    interfaceInteractor.noInternet()
                }
            })

    }
}
