/*
 * Carries a list of OnBoardEntity records plus a from string alongside.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity

class OnBoardPendingEvent(
    var onBoardPendingList:List<OnBoardEntity>,
    var from:String
)
