/*
 * Connects an HRMS view to the interactor. A request shows the view's loading state and passes
 * this presenter to the interactor as the result callback. Each callback hides loading before
 * calling the matching view method. The view sits in a nullable property that onDestroyView
 * clears, so any later result falls through the safe calls and reaches no view.
 */
package com.bribevel.CuckooTechApp.hrms

import android.content.Context
import android.util.Log
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class HRMSWebViewPresenterImpl(var hrmsView: HRMSView<String>?) : MvpBasePresenter<HRMSView<String>>(), HRMSWebViewPresenter, HRMSWebViewInteractor.OnQuerySuccessHRMSDetails {

    private val hrmsWebViewInteractorImpl: HRMSWebViewInteractorImpl = HRMSWebViewInteractorImpl()

    override fun onGetHRMSDetails(context: Context,empCode:String?, compCode:String?) {

        // Without an attached view, no request is made and loading is never shown.
        if (hrmsView != null) {
            hrmsView?.showLoading()
            Log.i("API","Inside onGetHRMSDetails")
            hrmsWebViewInteractorImpl.onGetHRMSDetails(context, this,empCode,compCode)

        }


    }
    override fun onSuccessHrmsDetails(urlHrms: String) {
        Log.i("API","Inside onSuccessHrmsDetails")
        hrmsView?.hideLoading()
        hrmsView?.onSuccessHRMSDetail(urlHrms)


    }

    override fun onDestroyView() {
        hrmsView?.hideLoading()
        hrmsView = null
    }

    override fun successApi(response: String) {
        Log.i("API","Inside successApi")
        hrmsView?.hideLoading()
        hrmsView?.success(response)
    }

    override fun failApi(message: String) {
        Log.i("API","Inside failApi")
        hrmsView?.hideLoading()
        hrmsView?.fail(message)
    }

    override fun noInternet() {
        if (hrmsView != null) {
            hrmsView?.hideLoading()
            hrmsView?.noInternet()
        }
    }
    /**
     * Only clears the loading state; nothing else reaches the view.
     */
    override fun tokenExpire() {
        hrmsView?.hideLoading()
    }
}
