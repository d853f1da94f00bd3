/*
 * Builds its view by inflating the about-us layout with attachToRoot false, so the view comes back
 * unattached and Conductor places it in the container itself.
 */
package com.bribevel.CuckooTechApp.about_us

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bribevel.CuckooTechApp.R

/**
 * Conductor page showing the about-us layout.
 */
class AboutUsController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_about_us, container, false)
}
