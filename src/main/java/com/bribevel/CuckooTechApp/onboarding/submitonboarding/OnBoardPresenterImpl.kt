/*
 * Presenter for the onboarding screen that forwards submit and work-location requests to an
 * OnBoardInteractorImpl and passes itself as the listener for both. Results come back through the
 * InterfaceInteractor and WorkLocationInteractor callbacks. Each callback hides loading and
 * forwards to the view only while the view field is non-null. onDestroyView clears that field, so
 * replies that arrive later are dropped.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class OnBoardPresenterImpl(view: OnBoardingView<String>?) : MvpBasePresenter<OnBoardingView<String>>(),
    OnBoardingPresenter,
    InterfaceInteractor<String>, WorkLocationInteractor<WorkLocationResponse> {

    private var onBoardInteractor: OnBoardInteractorImpl

    var view: OnBoardingView<String>? = view

    init {
        onBoardInteractor = OnBoardInteractorImpl()
    }

    override fun submitOnBoard(context: Context, sumbitOnboardRequest: SubmitOnBoardRequest) {
        // Loading is shown only for submission, yet onFetchWorkLocation and the shared failure
        // callbacks still call hideLoading.
        view?.showLoading()

        onBoardInteractor.sumbitOnBoard(context, sumbitOnboardRequest, this)
    }

    override fun onDestroyView() {
        view = null
    }

    override fun getWorkLocation(
        context: Context,
        CompanyCode: String,
        EmployeeCode: String,
        UserName: String,
        Password: String
    ) {
        onBoardInteractor.getWorkingLocation(
            context,
            CompanyCode,
            EmployeeCode,
            UserName,
            Password, this
        )
    }

    override fun successApi(response: String) {
        if (view != null) {
            view?.hideLoading()
            view?.success(response)
        }

    }

    /**
     * Shared by both requests, since this one method implements failApi for both listener
     * interfaces.
     */
    override fun failApi(message: String) {
        if (view != null) {
            view?.hideLoading()
            view?.fail(message)
        }
    }

    override fun noInternet() {
        if (view != null) {
            view?.hideLoading()
            view?.noInternet()
        }
    }

    override fun tokenExpire() {

    }

    override fun onFetchWorkLocation(response: WorkLocationResponse) {
        if (view != null) {
            view?.hideLoading()
            view?.onGetWorkLocation(response)
        }
    }
}
