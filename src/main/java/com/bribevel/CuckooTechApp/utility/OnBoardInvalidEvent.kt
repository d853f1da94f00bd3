/*
 * Holds a reassignable list of OnBoardEntity entries under the name onBoardInvalidList.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity

class OnBoardInvalidEvent(var onBoardInvalidList: List<OnBoardEntity>)
