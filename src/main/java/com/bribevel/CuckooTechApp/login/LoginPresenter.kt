/*
 * Defines the login presenter contract: start a login from a context and request, and release the
 * view when it is destroyed.
 */
package com.bribevel.CuckooTechApp.login

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface LoginPresenter {
    fun onDestroyView()
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun onLogin(
        context: Context,
        employeeLoginRequest: EmployeeLoginRequest
    )
}
