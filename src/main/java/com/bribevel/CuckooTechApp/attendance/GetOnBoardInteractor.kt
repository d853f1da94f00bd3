/*
 * Declares how an onboarding submission is sent, with its result delivered later through a
 * String-typed InterfaceInteractor callback.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface GetOnBoardInteractor {
    fun sumbitOnBoard(context: Context,
                            submitOnBoardRequest: SubmitOnBoardRequest,
                            interfaceInteractor: InterfaceInteractor<String>)
}
