/*
 * Login interactor contract: it takes the request and a callback typed for LoginResponse, and its
 * implementations may throw key-management or missing-algorithm security exceptions.
 */
package com.bribevel.CuckooTechApp.login

import android.content.Context
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.LoginResponse
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface LoginInteractor {

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun onLogin(context: Context, employeeLoginRequest: EmployeeLoginRequest, interfaceInteractor: InterfaceInteractor<LoginResponse>)
}
