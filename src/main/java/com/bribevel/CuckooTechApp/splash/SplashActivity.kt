/*
 * Routes the app onward from the splash screen, but only once the device has automatic time,
 * automatic time zone and a location provider enabled; otherwise it shows a popup. Each onResume
 * repeats these checks and, when they pass, posts a delayed routing runnable that onPause removes.
 * The runnable uses the auto-login preference and the stored login record to open the dashboard,
 * login or registration screen, then finishes the splash. onCreate must run first, because it sets
 * up the popups, the database handler, the location manager and today's date.
 */
package com.bribevel.CuckooTechApp.splash

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.login.LoginActivity
import com.bribevel.CuckooTechApp.registration.RegisterActivity
import com.bribevel.CuckooTechApp.utility.CommonConstants
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.PopUps
import com.bribevel.CuckooTechApp.utility.Preferences
import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

class SplashActivity : AppCompatActivity() {

    private lateinit var popUps: PopUps
    private lateinit var locationManager: LocationManager
    private val SPLASH_DISPLAY_LENGTH = 2000
    private var appType: String = ""
    /**
     * Today's date, computed once in onCreate and compared against the stored login date.
     */
    private var currentDate = ""
    private var storedTime = ""
    private var logData: LoginDetails? = null
    private lateinit var databaseHandler: DatabaseHandler
    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * activity; onPause clears it.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fabric.with(this, Crashlytics())
        setContentView(R.layout.activity_splash)
        popUps = PopUps(this)
        databaseHandler = DatabaseHandler(this)
        currentDate = DateHelper.getDate(System.currentTimeMillis())
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onResume() {
        super.onResume()
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Both automatic settings must be on before the location providers are checked; if either
        // is off, the auto-time popup is shown instead.
        if (CommonConstants.utility.isTimeAutomatic(this) && CommonConstants.utility.isAutomaticTimeZoneEnable(this)) {
            if (gpsEnabled || networkEnabled) {
                startSplashScreen()
            } else {
                popUps.displayLocationSettingsRequest(this)
            }
        } else
            popUps.autoTimePopUp(this)
    }

    /**
     * The routing waits only while the splash shows; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        // Passing null removes every queued callback and message on this handler, not only the
        // routing runnable.
        handler.removeCallbacksAndMessages(null)
    }

    private fun startSplashScreen() {
        /* New Handler to start the next activity
       * and close this Splash-Screen after some seconds.*/
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (Preferences.getAutoLogin(applicationContext)) {
                    logData = databaseHandler.fetchFromDatabase()
                    // Auto-login assumes a stored login record whose app type and timestamp are
                    // both non-null.
                    appType = logData!!.appType!!
                    Log.e("TAG", "AppType $appType")
                    storedTime = DateHelper.getFormattedDate(logData!!.timeStamp!!)

                    /**
                     * check the app type to redirect to the required screen
                     */
                    intent = if (appType == "1" || appType == "3") {
                        // App types "1" and "3" reach the dashboard without any date check.
                        Intent(this@SplashActivity.applicationContext, DashboardDrawerActivity::class.java)
                    } else {
                        Log.e("TAG", "Stored Date $storedTime")
                        Log.e("TAG", "Current Date $currentDate")
                        // Other app types keep their session only within the same day: if the
                        // formatted stored timestamp equals today's date the dashboard opens,
                        // otherwise the user must log in again.
                        if (storedTime == currentDate) {
                            Intent(this@SplashActivity.applicationContext, DashboardDrawerActivity::class.java)
                        } else {
                            Intent(this@SplashActivity.applicationContext, LoginActivity::class.java)
                        }
                    }
                    startActivity(intent)
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it.
                    finish()
                } else {
                    intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }


        }, SPLASH_DISPLAY_LENGTH.toLong())
    }

}
