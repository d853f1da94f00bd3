/*
 * Declares the registration call: it sends an EmployeeRegistrationRequest and reports the outcome
 * through the given InterfaceInteractor callbacks.
 */
package com.bribevel.CuckooTechApp.registration

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.RegistrationResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface RegistrationInteractor
{
    fun onRegistration( context: Context, employeeRegistrationRequest: EmployeeRegistrationRequest, interfaceInteractor: InterfaceInteractor<RegistrationResponse> )
}
