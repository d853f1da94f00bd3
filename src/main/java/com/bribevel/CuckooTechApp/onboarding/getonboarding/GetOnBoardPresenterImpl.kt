/*
 * Runs an onboarding submission. It shows the view's loading state and hands the request to
 * GetOnBoardInteractorImpl, passing itself as the callback. The interactor answers through
 * successApi, failApi or noInternet, and each of these hides loading and forwards the result to
 * the view.
 */
package com.bribevel.CuckooTechApp.onboarding.getonboarding

import android.content.Context

import com.bribevel.CuckooTechApp.attendance.GetOnBoardInteractorImpl
import com.bribevel.CuckooTechApp.attendance.GetOnBoardPresenter
import com.bribevel.CuckooTechApp.attendance.GetOnBoardView
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class GetOnBoardPresenterImpl(var view: GetOnBoardView<String>?) : MvpBasePresenter<GetOnBoardView<String>>(), GetOnBoardPresenter, InterfaceInteractor<String> {
    private val getOnBoardInteractorImpl = GetOnBoardInteractorImpl()

    override fun submitOnBoard(context: Context, sumbitOnboardRequest: SubmitOnBoardRequest) {
        if (view != null) {
            // The null check lets a submission still go out after onDestroyView, just without a
            // loading indicator.
            view!!.showLoading()
        }
        getOnBoardInteractorImpl.sumbitOnBoard(context, sumbitOnboardRequest, this)
    }

    override fun onDestroyView() {
        // Once the view is cleared, every later callback skips its UI work, so a response that
        // arrives after the screen is gone changes nothing.
        view=null
    }

    override fun successApi(response: String) {
        if (view != null) {
          view!!.hideLoading()
            view!!.success(response)
        }
    }

    override fun failApi(message: String) {
        if (view != null) {
            view!!.hideLoading()
            view!!.fail(message)
        }
    }

    override fun tokenExpire() {
    }

    override fun noInternet() {
        if (view != null) {
            view!!.hideLoading()
            view!!.noInternet()
        }
    }



}
