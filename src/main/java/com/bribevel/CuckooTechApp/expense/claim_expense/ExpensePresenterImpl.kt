/*
 * Sits between an ExpenseView and ExpenseInteractorImpl. saveExpenseDetails shows loading and
 * starts the upload with the presenter itself as the callback, and each callback hides loading
 * before passing on the outcome. The view lives in its own nullable field, which getView returns.
 * After onDestroyView or setView(null), late network results become no-ops.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.content.Context

import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpeResObj
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ExpensePresenterImpl(view: ExpenseView<SaveExpeResObj>?) :
    MvpBasePresenter<ExpenseView<SaveExpeResObj>>(), ExpensePresenter,
    InterfaceInteractor<SaveExpResPojo> {
    /**
     * This field, not the base presenter, decides which view receives callbacks; null means
     * results are dropped.
     */
    private var view = view
    private var expenseInteractor: ExpenseInteractorImpl =
        ExpenseInteractorImpl()

    fun setView(view: ExpenseView<SaveExpeResObj>?) {
        this.view = view
    }

    override fun saveExpenseDetails(context: Context,expDetailPojo: RequestBody,
                             docArray: ArrayList<MultipartBody.Part>) {
        view.let { it?.showLoading() }
        expenseInteractor.saveExpenseDetails(context, expDetailPojo,docArray, this)
    }

    override fun getView(): ExpenseView<SaveExpeResObj>? {
        return view
    }

    override fun onDestroyView() {
        view = null
    }

    override fun successApi(response: SaveExpResPojo) {
        view.let { it?.hideLoading() }
        // The view receives the inner response object, not the whole SaveExpResPojo.
        view.let { it?.success(response.response) }
    }

    override fun failApi(message: String) {
        view.let { it?.hideLoading() }
        view.let { it?.fail(message) }
    }

    override fun noInternet() {
        view.let { it?.hideLoading() }
        view.let { it?.noInternet() }
    }

    /**
     * A token expiry only hides the loading indicator; no other view method is called.
     */
    override fun tokenExpire() {
        view.let { it?.hideLoading() }
    }

}
