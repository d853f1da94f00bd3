package com.bribevel.CuckooTechApp

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): launches the app as the launcher would, under Robolectric, against the
 * company server stand-in, on a phone with automatic time, location and a network (each may be
 * turned off: -Dstart.autoTime=false, -Dstart.gps=false, -Dstart.network=false, -Dstart.online=false).
 * It runs the splash timer, follows each activity that the app starts, then plays the optional
 * -Dstart.steps ("viewId=text" types, "click=viewId" taps, "fix=lat,lon" hands the dashboard a
 * location fix as the phone would, separated by ";"), and prints the screen
 * it lands on and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val host = AppHost()

    @Test
    fun start() {
        fun flag(name: String) = System.getProperty("start.$name", "true").toBoolean()
        host.device(flag("autoTime"), flag("gps"), flag("network"), flag("online"))
        var activity = settle(host.launch())
        for (step in System.getProperty("start.steps", "").split(";").filter { it.isNotBlank() }) {
            val (key, value) = step.split("=", limit = 2).map { it.trim() }
            if (key == "click") view(activity, value).performClick()
            else if (key == "fix") (activity as DashboardDrawerActivity).onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = value.substringBefore(",").toDouble()
                longitude = value.substringAfter(",").toDouble()
            })
            else (view(activity, key) as TextView).text = value
            activity = settle(activity)
        }
        println("== The app is on this screen ==\n" + host.screen(activity))
        host.savePng(activity, File("target/start.png"))
        println("(saved as target/start.png)")
    }

    private fun view(activity: Activity, idName: String) =
        activity.findViewById<android.view.View>(activity.resources.getIdentifier(idName, "id", activity.packageName))
            ?: error("no view $idName on ${activity.javaClass.simpleName}")

    /** Runs timers and server answers, following each activity the app starts, until all is quiet. */
    private fun settle(first: Activity): Activity {
        var activity = first
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 1500) {
            host.run(100)
            host.follow()?.let { activity = it; quietSince = System.currentTimeMillis() }
            Thread.sleep(20)
        }
        return activity
    }
}
