/*
 * Connects the dashboard screen to the interactor and back. Each request shows loading on the view
 * and passes this presenter as the callback, so each result hides loading and then calls one view
 * method. The view reference is the only shared state. Once onDestroyView clears it, new requests
 * are not started and results that arrive later are dropped.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.SingleAttendanceResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class DashboardPresenterImpl(
    var view: DashboardView<SingleAttendanceResponse>?
) : MvpBasePresenter<DashboardView<SingleAttendanceResponse>>(),
    DashboardPresenter, InterfaceInteractor<SingleAttendanceResponse>, MenuInterfaceInteractor {

    private val dashboardInteractor = DashboardInteractorImpl()

    override fun onPunchRequest(context: Context,employeeAttendanceRequest: EmployeeAttendanceRequest) {
        view?.let {
            view?.showLoading()
            dashboardInteractor.onPunchRequest(context,employeeAttendanceRequest, this)
        }
    }

    override fun onMenuSyncRequest(context: Context, menuRequestPojo: MenuRequestPojo) {
        view?.let {
            view?.showLoading()
            // This presenter serves as both callbacks: menu data arrives in onFetchedMenuDetails,
            // and failures arrive in failApi or noInternet.
            dashboardInteractor.onMenuSync(context,menuRequestPojo, this, this)
        }
    }

    override fun onDestroyView() {
        view = null
    }

    override fun successApi(response: SingleAttendanceResponse) {
        view?.let {
            view?.hideLoading()
            view?.success(response)
        }

    }

    override fun onFetchedMenuDetails(menuResponse: MenuResponse) {
        view?.let {
            view!!.hideLoading()
            view?.onMenuSyncSuccessful(menuResponse)
        }
    }


    override fun failApi(message: String) {
        view?.let {
            view?.hideLoading()
            view?.fail(message)
        }

    }

    override fun noInternet() {
        view?.let {
            view?.hideLoading()
            view?.noInternet()
        }
    }

    /**
     * Only clears the loading state; nothing is reported to the view.
     */
    override fun tokenExpire() {
        view?.let {
            view?.hideLoading()
        }
    }

}
