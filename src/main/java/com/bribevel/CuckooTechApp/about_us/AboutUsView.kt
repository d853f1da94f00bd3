package com.bribevel.CuckooTechApp.about_us

import com.bribevel.CuckooTechApp.utility.DefaultView

/**
 * about_us module
 */
interface AboutUsView : DefaultView {
}
