/*
 * Sits between the registration screen and the network interactor. onRegistration shows loading
 * and hands the request to RegistrationInteractorImpl, passing this presenter as the callback. The
 * interactor later calls successApi, failApi or noInternet, and each of these hides loading before
 * forwarding to the view. Once onDestroyView clears the view, later callbacks are dropped.
 */
package com.bribevel.CuckooTechApp.registration

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.RegistrationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class EmployeeRegistrationPresenter( var view : RegistrationView<RegistrationResponse>? ) :
        MvpBasePresenter<RegistrationView<RegistrationResponse>>(), RegistrationPresenter, InterfaceInteractor<RegistrationResponse>
{
    private val registrationInteractor = RegistrationInteractorImpl()

    override fun successApi( response: RegistrationResponse )
    {
        if( view != null )
        {
            view?.hideLoading()
            view?.success( response )
        }
    }

    override fun failApi( message: String )
    {
        if( view != null )
        {
            view?.hideLoading()
            view?.fail( message )
        }
    }

    override fun noInternet()
    {
        if( view != null )
        {
            view?.hideLoading()
            view?.noInternet()
        }
    }

    /**
     * Only hides the loading indicator; the view gets no other callback for an expired token.
     */
    override fun tokenExpire()
    {
        if( view != null ) view?.hideLoading()
    }

    override fun onRegistration( context : Context, employeeRegistrationRequest: EmployeeRegistrationRequest )
    {
        if( view != null)
        {
            view?.showLoading()
            registrationInteractor.onRegistration( context, employeeRegistrationRequest, this )
        }

    }

    override fun onDestroyView()
    {
        this.view = null
    }
}
