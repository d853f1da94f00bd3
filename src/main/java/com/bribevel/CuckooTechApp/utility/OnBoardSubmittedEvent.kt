/*
 * Wraps a list of OnBoardEntity records in a single mutable holder.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity

class OnBoardSubmittedEvent (
    var onBoardSubmitList:List<OnBoardEntity>
)
