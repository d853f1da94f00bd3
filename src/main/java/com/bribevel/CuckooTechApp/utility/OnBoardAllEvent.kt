/*
 * Holds an OnBoardEntity list together with a from string, and both are reassignable.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity

class OnBoardAllEvent(var allOnBoardList: List<OnBoardEntity>, var from: String)
