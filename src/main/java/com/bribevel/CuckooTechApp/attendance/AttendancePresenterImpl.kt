/*
 * Connects an attendance view to AttendanceInteractorImpl. It passes itself as the callback, so
 * interactor results come back through successApi, failApi and noInternet. Starting a sync shows
 * loading. Each result hides loading and is forwarded only while this class's own view field is
 * non-null.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkAttendanceResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class AttendancePresenterImpl(var view: AttendanceView<BulkAttendanceResponse>?) :
    MvpBasePresenter<AttendanceView<BulkAttendanceResponse>>(),
    AttendancePresenter, InterfaceInteractor<BulkAttendanceResponse> {


    /**
     * A new interactor is created for each presenter, and this interactor holds no state of its
     * own.
     */
    private val attendanceInteractor: AttendanceInteractorImpl = AttendanceInteractorImpl()

    override fun onBulkPunchSync(context: Context, bulkSyncRequestPojo: BulkSyncRequestPojo) {

        // With no view attached, no request is sent and no loading indicator appears.
        if (view != null) {
            view!!.showLoading()
            attendanceInteractor.bulkPunchSync(context, bulkSyncRequestPojo, this)
        }
    }

    override fun onDestroyView() {
        // After this, a request still in flight can finish, but the null checks below silently
        // drop its result.
        view = null
    }

    override fun successApi(response: BulkAttendanceResponse) {

        if (view != null) {
            view?.hideLoading()
            view?.success(response)
        }
    }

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
}
