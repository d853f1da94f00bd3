/*
 * Presenter contract for submitting an employee registration request with a context and releasing
 * the view when it is destroyed.
 */
package com.bribevel.CuckooTechApp.registration

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest

interface RegistrationPresenter {

    fun onRegistration(context: Context, employeeRegistrationRequest: EmployeeRegistrationRequest)

    fun onDestroyView()
}
