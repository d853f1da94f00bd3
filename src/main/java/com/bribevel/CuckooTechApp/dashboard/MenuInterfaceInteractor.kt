/*
 * Callback through which a successful menu request hands over the full response.
 */
package com.bribevel.CuckooTechApp.dashboard

import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse

interface MenuInterfaceInteractor  {
    fun onFetchedMenuDetails(menuResponse: MenuResponse)
}
