/*
 * Forwards an expense save request (JSON body plus file parts) to AddExpenseInteractorImpl and
 * passes itself as the callback. The result comes back through successApi, failApi, noInternet or
 * tokenExpire, and each of these hides the view's loading indicator first. The view is held in a
 * nullable field that onDestroyView clears, so results that arrive after that reach no view.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.content.Context

import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpeResObj
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddExpensePresenterImpl(var view: AddExpenseView<SaveExpeResObj>?) : MvpBasePresenter<AddExpenseView<SaveExpeResObj>>(), AddExpensePresenter, InterfaceInteractor<SaveExpResPojo> {
    private val addExpenseInteractor = AddExpenseInteractorImpl()

    override fun onDestroyView() {
        view = null
    }


    override fun successApi(response: SaveExpResPojo) {
        view?.run {
            hideLoading()
            // response.response is the inner SaveExpeResObj that this view type expects in
            // success.
            success(response.response)
        }

    }

    override fun saveExpenseDetails(context: Context, expDetailPojo: RequestBody, docArray: ArrayList<MultipartBody.Part>) {
        view?.run {
            showLoading()
        }
        // The request is sent even when view is already null; only the loading indicator is
        // skipped in that case.
        addExpenseInteractor.saveExpenseDetails(context,expDetailPojo,docArray, this)

    }

    override fun failApi(message: String) {
        view?.run {
            hideLoading()
            fail(message)
        }

    }

    override fun noInternet() {
        view?.run {
            hideLoading()
            noInternet()
        }

    }

    /**
     * A token expiry only hides the loading indicator; nothing else is reported to the view.
     */
    override fun tokenExpire() {
        view?.run {
           hideLoading()
        }
    }


}
