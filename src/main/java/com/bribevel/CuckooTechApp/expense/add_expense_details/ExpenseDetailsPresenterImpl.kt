/*
 * A Mosby MVP presenter for the expense details screen. getExpenseType shows a loading state and
 * asks ExpenseDetailsInteactorImpl to fetch the types, passing itself as the callback. Each result
 * callback hides the loading state and forwards to the view: the inner response on success, the
 * message on failure, or a no-internet notice. The view comes from the constructor and is stored
 * directly.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseTypeResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class ExpenseDetailsPresenterImpl(view: ExpenseDetailsView<ExpenseResPojo>?) :
MvpBasePresenter<ExpenseDetailsView<ExpenseResPojo>>(),
    ExpenseDetailsPresenter, InterfaceInteractor<ExpenseTypeResPojo> {
    /**
     * The view is kept here rather than reached through Mosby's attach and detach, so a null view
     * only makes the callbacks skip the UI.
     */
    private var view:ExpenseDetailsView<ExpenseResPojo>? = view
    private var expenseDetailInteractorImpl:ExpenseDetailsInteactorImpl = ExpenseDetailsInteactorImpl()



    override fun successApi(response: ExpenseTypeResPojo) {
        if (view != null) {
            view?.let {
                it.hideLoading()
            }
            // Only the nested response object reaches the view, not the outer wrapper.
            view?.success(response.response)

        }
    }

    override fun tokenExpire() {

    }

    override fun failApi(message: String) {
        view?.let {
            it.hideLoading()
        }
        view?.fail(message)
    }

    override fun noInternet() {
        view?.let {
            it.hideLoading()
        }
        view?.noInternet()
    }

    override fun getExpenseType(context: Context,expenseTypeRequestPojo: ExpenseTypeRequestPojo) {
        // The loading indicator is shown before the request. Each result callback hides it, so it
        // stays visible until the interactor answers.
        view!!.showLoading()
        expenseDetailInteractorImpl.expenseTypeDetails(context,expenseTypeRequestPojo,this)
    }

}
