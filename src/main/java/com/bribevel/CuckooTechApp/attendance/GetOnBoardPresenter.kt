/*
 * Declares submitting an onboarding request, plus an onDestroyView hook for when the view goes
 * away.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest

interface GetOnBoardPresenter {
    fun submitOnBoard(context: Context,
                      sumbitOnboardRequest: SubmitOnBoardRequest)
    fun onDestroyView()
}
