/*
 * Holds a list of OnBoardEntity records as one mutable payload object.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity

class OnBoardOfflineEvent (
    var onBoardOfflineList:List<OnBoardEntity>
)
