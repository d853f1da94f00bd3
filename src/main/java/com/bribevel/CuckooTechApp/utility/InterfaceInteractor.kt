/*
 * Callback for a call yielding T, with failure, success, no-internet and token-expiry outcomes.
 */
package com.bribevel.CuckooTechApp.utility

interface InterfaceInteractor<T> {
    fun failApi(message: String)
    fun successApi(response: T)
    fun noInternet()
    fun tokenExpire()
}
