/*
 * Sends the registration request through Api.userManagement() on an io thread and handles the
 * result on the main thread by calling InterfaceInteractor callbacks. When the response is marked
 * succeeded, it saves auto-login and the employee code in Preferences before calling successApi.
 * Otherwise it calls failApi with the response message. HTTP status errors and unknown errors
 * become failApi with a localized message, and a missing network becomes noInternet.
 */
package com.bribevel.CuckooTechApp.registration

import android.content.Context
import android.util.Log
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.network.Api
import com.bribevel.CuckooTechApp.network.ApiFail
import com.bribevel.CuckooTechApp.network.ApiSuccess
import com.bribevel.CuckooTechApp.network.HttpErrorResponse
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.EmployeeRegistrationResponse
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.RegistrationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import com.bribevel.CuckooTechApp.utility.Preferences
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegistrationInteractorImpl : RegistrationInteractor
{
    override fun onRegistration( context: Context, employeeRegistrationRequest: EmployeeRegistrationRequest, interfaceInteractor: InterfaceInteractor<RegistrationResponse> )
    {
        Api.userManagement().employeeRegistration( employeeRegistrationRequest )
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( object : ApiSuccess<EmployeeRegistrationResponse>()
            {
                override fun call( response: EmployeeRegistrationResponse )
                {
                    val data = response.response
                    // Both the inner response and its isSucceeded flag are forced non-null, so if
                    // either is missing this callback throws.
                    if ( data!!.isSucceeded!! )
                    {
                        // The saved employee code comes from the request that was sent, not from
                        // the response.
                        val employeeCode = employeeRegistrationRequest.employeeCode.toString()
                        Preferences.setAutoLogin( context,true )
                        Preferences.setEmployeeCode( context,employeeCode )
                        interfaceInteractor.successApi( data )
                    }
                    else interfaceInteractor.failApi( data.responseMessage.toString() )
                }
            },
            object : ApiFail() {
                override fun httpStatus( response: HttpErrorResponse )
                                {
                                    // The HttpErrorResponse content is not passed on; the view
                                    // receives only this fixed string.
                                    val error = context.getString( R.string.http_status_error_msg )
                                    interfaceInteractor.failApi( error )
                                }

                                override fun noNetworkError()
                                {
                                    interfaceInteractor.noInternet()
                                }
                                override fun unknownError( e: Throwable )
                                {
                                    val error = context.getString( R.string.unknown_error_msg )
                                    interfaceInteractor.failApi( error )
                                    // The view receives a generic message; the exception text is
                                    // only logged, with "undefined" when it has none.
                                    Log.d( "Error=====>",e.message ?: "undefined" )
                                }
                            }
                )
    }
}
