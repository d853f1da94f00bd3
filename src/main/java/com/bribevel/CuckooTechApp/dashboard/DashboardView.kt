/*
 * Extends the generic base view with a callback for a menu that synced successfully.
 */
package com.bribevel.CuckooTechApp.dashboard

import com.bribevel.CuckooTechApp.network.BaseView
import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse

interface DashboardView<T> : BaseView<T> {
    fun onMenuSyncSuccessful(response: MenuResponse)
}
