package com.bribevel.CuckooTechApp

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.bribevel.CuckooTechApp.data_base.AppDatabase
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import server.HrmsServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale

/**
 * Plays Android's part for the tests and the start: the device state of a phone (automatic time,
 * location providers, granted permissions, a network), the company server stand-in on a free
 * loopback port, the launcher, and the following of each activity that the app starts.
 */
class AppHost : ExternalResource() {
    lateinit var server: HrmsServer
    val app: Application get() = InstrumentationRegistry.getInstrumentation().targetContext as Application

    override fun before() {
        server = HrmsServer.start()
        System.setProperty("cuckoo.server", server.baseUrl())
        device()
        shadowOf(app).grantPermissions(*PERMISSIONS)
    }

    override fun after() {
        server.stop()
        val field = AppDatabase.DatabaseProvider::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(AppDatabase.DatabaseProvider) as AppDatabase?)?.close()
        field.set(AppDatabase.DatabaseProvider, null)
        TestGeocoder.addresses.clear()
        // A phone starts each run with a new process: no subscriber of an earlier test stays on the
        // bus, and the file provider reads the storage folders of this run anew.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Sets the phone's automatic time and zone, its location providers and its network. */
    fun device(autoTime: Boolean = true, gps: Boolean = true, network: Boolean = true, online: Boolean = true) {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, if (autoTime) 1 else 0)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, if (autoTime) 1 else 0)
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Starts the activity that the manifest names as the launcher's, as the launcher does. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main thread's tasks, timers included, for [millis] of its clock. */
    fun run(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Lets server calls come back and their results run on the main thread until [done] holds. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * Makes [call] meet each way a server call fails, and waits for the message the app shows:
     * no connection (the stand-in stopped), an HTTP error status, and an answer it can't read.
     */
    fun failEachWay(call: () -> Unit) {
        fun shows(message: Int) = waitFor { ShadowToast.getTextOfLatestToast() == app.getString(message) }
        server.stop()
        call()
        shows(R.string.poor_net_connection)
        var status = 500
        val broken = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        broken.createContext("/") { ex ->
            ex.sendResponseHeaders(status, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        broken.start()
        System.setProperty("cuckoo.server", "http://127.0.0.1:${broken.address.port}/")
        try {
            call()
            shows(R.string.http_status_error_msg)
            status = 200
            call()
            shows(R.string.unknown_error_msg)
        } finally {
            broken.stop(0)
        }
    }

    /** The intent of the next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the next activity the app asked for, if any, as Android would. */
    fun follow(): Activity? = nextStarted()?.let { start(it) }

    /**
     * Registers employee [code] of the stand-in's seed data through the registration screen, as a
     * user would on a fresh install, and gives the dashboard it opens.
     */
    fun register(code: String = "1006"): Activity {
        launch()
        run(2000)
        val register = follow()!!
        val employee = server.employee(code)
        register.findViewById<TextView>(R.id.employeeCode).text = code
        register.findViewById<TextView>(R.id.companyCode).text = employee.companyCode
        register.findViewById<TextView>(R.id.mobileNumber).text = employee.mobile
        register.findViewById<View>(R.id.btnRegister).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return follow()!!
    }

    /** The activity's name and the texts that show on its screen, and those of a dialog on top. */
    fun screen(activity: Activity): String {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
        if (dialog != null && dialog.isShowing) {
            texts += "-- dialog --"
            collect(dialog.window!!.decorView, texts)
        }
        return activity.javaClass.simpleName + "\n" + texts.joinToString("\n") { "  $it" }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
        else if (view is TextView && !view.hint.isNullOrEmpty()) texts += "[${view.hint}]"
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    /** Draws the activity's window into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        val PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

/** The phone's geocoder: answers the place names that a test or the start has put on the map. */
@Implements(Geocoder::class)
class TestGeocoder {
    companion object {
        val addresses = mutableMapOf<Pair<Double, Double>, String>()

        @JvmStatic @Implementation
        fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(addresses[latitude to longitude]?.let { Address(Locale.getDefault()).apply { setAddressLine(0, it) } })
}
