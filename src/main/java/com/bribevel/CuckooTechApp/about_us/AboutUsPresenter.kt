package com.bribevel.CuckooTechApp.about_us

/**
 * about_us module
 */
interface AboutUsPresenter {
}
