/*
 * Connects a LoginView to LoginInteractorImpl. onLogin shows loading and passes this presenter to
 * the interactor as its callback. Each callback hides loading before forwarding the result to the
 * view. The view is kept in this class's own nullable field, and onDestroyView clears it so that
 * results arriving later are dropped.
 */
package com.bribevel.CuckooTechApp.login

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.LoginResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class LoginPresenterImpl(var view: LoginView<LoginResponse>?) : MvpBasePresenter<LoginView<LoginResponse>>(),
    LoginPresenter,InterfaceInteractor<LoginResponse>{

    private var loginInteractor:LoginInteractorImpl

    init {
        loginInteractor = LoginInteractorImpl()
    }

    override fun successApi(response: LoginResponse) {
        view?.hideLoading()
        view?.success(response)
    }

    override fun failApi(message: String) {
        view?.hideLoading()
        view?.fail(message)
    }

    override fun noInternet() {
        view?.hideLoading()
        view?.noInternet()
    }

    /**
     * Only hides loading; the view receives no separate signal for an expired token.
     */
    override fun tokenExpire() {
        view?.hideLoading()
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun onLogin(
        context: Context,
        employeeLoginRequest: EmployeeLoginRequest
    ) {
        // With no view held, loading is not shown and no request is sent.
        if (view != null) {
            view?.showLoading()
            loginInteractor.onLogin(context,employeeLoginRequest,this)
        }
    }

    override fun onDestroyView() {
        view = null
    }
}
