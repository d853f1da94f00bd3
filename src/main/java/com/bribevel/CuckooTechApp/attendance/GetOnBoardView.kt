/*
 * A view contract that adds nothing beyond BaseView for type T.
 */
package com.bribevel.CuckooTechApp.attendance

import com.bribevel.CuckooTechApp.network.BaseView

interface GetOnBoardView<T> : BaseView<T>{}
