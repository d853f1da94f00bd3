/*
 * Runs the main dashboard: it loads the stored login, builds the tab strip and drawer from stored
 * menu flags, shows the newest attendance record, and records new attendance punches. A punch
 * starts at the markAttendance click, passes connectivity, provider and permission checks into
 * onMarkAttendance, and then either goes straight to punchDetails or first opens the camera, whose
 * photo onActivityResult encodes before calling punchDetails. punchDetails asks for location
 * updates; mLocationCallback takes one result and stops them, and onLocationChanged geocodes it,
 * stamps the time and then sends it through the presenter when online or stores it locally through
 * offlinePunch. The presenter answers through success, fail or noInternet; the last two also fall
 * back to offlinePunch. These callbacks read latitude, longitude, addressLine, encodedImage and
 * timesInMilliSecond, which onLocationChanged sets, so they depend on it having run first.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.attendance.AttendanceActivity
import com.bribevel.CuckooTechApp.attendance.GetOnBoardActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity
import com.bribevel.CuckooTechApp.expense.claim_expense.ExpenseActivity
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.hrms.HRMSWebViewActivity
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.SingleAttendanceResponse
import com.bribevel.CuckooTechApp.utility.CommonConstants
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.PopUps
import com.bribevel.CuckooTechApp.utility.Preferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.mosby3.mvp.MvpActivity

import kotlinx.android.synthetic.main.activity_dashboard_drawer.*

import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * Silences the compiler's warning on null checks of values it types as non-null, such as the
 * maxDate check in updateLastMark and the applicationContext check in hasPermissions.
 */
@Suppress("SENSELESS_COMPARISON")
class DashboardDrawerActivity :MvpActivity<DashboardView<SingleAttendanceResponse>, DashboardPresenterImpl>(),
    DashboardView<SingleAttendanceResponse>, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Anchor view for every snackbar; it is assigned in onCreate before any punch can show one.
     */
    private lateinit var relativeLayout: RelativeLayout
    /**
     * Request code passed to the camera intent and matched again in onActivityResult; other
     * request codes are ignored there.
     */
    private val CAMERA_REQUEST : Int = 200
    /**
     * Single request code for every permission request; onRequestPermissionsResult reads its
     * results by position in listPermissionsNeeded.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS: Int = 1
    /**
     * Created in startLocationUpdates; stoplocationUpdates dereferences it with !!, so it must
     * only run after a start.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Built empty in onCreate and given its priority and intervals only in startLocationUpdates.
     */
    internal lateinit var mLocationRequest: LocationRequest
    lateinit var mLastLocation: Location
    private lateinit var locationManager: LocationManager
    private var isGPSEnabled: Boolean = false
    private var isNetworkEnabled: Boolean = false
    /**
     * Null until the first location result; offlinePunch treats null or exactly 0.0 in either
     * coordinate as having no position.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Stays empty for app types "1" and "2", which onLocationChanged clears; for other types
     * onActivityResult fills it before each punch.
     */
    private var encodedImage: String = ""               //to store encoded image
    /**
     * Punch time in epoch milliseconds, stamped in onLocationChanged after geocoding rather than
     * at the click; success and offlinePunch read it with !!.
     */
    private var timesInMilliSecond: Long? = null
    /**
     * Left empty when geocoding fails or the device is offline; an empty stored address later
     * makes updateLastMark show the get-address link.
     */
    private var addressLine: String = ""
    /**
     * Filled once in onCreate; the punch path reads the app type from the database again each
     * time, so a server change saved by updateAppType applies without recreating the screen.
     */
    private lateinit var appType: String

    private lateinit var databaseHandler: DatabaseHandler
    private lateinit var loginDetails: LoginDetails
    private lateinit var popUps: PopUps
    /**
     * Cached from the newest record in updateLastMark; it keeps its old value when maxDate is
     * null, so the last-marking line stays filled.
     */
    private var lastRecordDate: String? = null
    private var lastPunchStatus: String = ""

    /**
     * Order is coarse location, fine location, camera; onRequestPermissionsResult maps
     * grantResults[0..2] to exactly that order.
     */
    private val listPermissionsNeeded = ArrayList<String>()
    private var TAG: String = "DashboardDrawerActivity"
    /**
     * Holds the inflated custom_tab layout; menuSetUp takes the tab views below from it, and
     * tabMenuUpdate reuses the same views on every rebuild.
     */
    private var headerView : View? = null
    private var moodLayout : RelativeLayout? = null
    private var attendanceLayout : RelativeLayout? = null
    private var expenseLayout : RelativeLayout? = null
    private var hrmsLayout : RelativeLayout? = null
    private var attendanceLog : ImageView? = null
    private var expenseLog : ImageView? = null
    private var hrmsLog : ImageView? = null
    private var onboardLog : ImageView? = null
    private var onboardLayout : RelativeLayout? = null

    // desired and fastest intervals for location updates, in milliseconds
    private val INTERVAL = 2000L
    /**
     * mLocationCallback stops updates after the first result, so each punch consumes only one
     * reading at these rates.
     */
    private val FASTEST_INTERVAL = 1000L



    /**
     * The order here matters: the login row must exist because of the !! below, and menuSetUp must
     * run before tabMenuUpdate and before the listeners that dereference moodLayout and the other
     * tab views with !!.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate called")
        setContentView(R.layout.activity_dashboard_drawer)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        // setting up top toolbar
        setSupportActionBar(findViewById(R.id.toolbar))
        // Needs the toolbar set as the action bar on the line above, or the !! throws.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        dashboardTitle.text = this.getString(R.string.cuckoo_title)
        empCodeLayout.visibility = View.VISIBLE
        // Stays disabled unless tabMenuUpdate finds the attendance menu with flag 1.
        markAttendance.isEnabled = false

//      initializing PopUps class, DatabaseHelper class and getting login details
        popUps = PopUps(this)
        databaseHandler = DatabaseHandler(this)
        // Requires a stored login; the !! throws when fetchFromDatabase returns null.
        loginDetails = databaseHandler.fetchFromDatabase()!!
        headerEmployeeCode.text = loginDetails.employeeCode            // displayed at toolbar
        appType = loginDetails.appType!!
        relativeLayout = findViewById(R.id.dashboardRelativeLayout)
        // Writes an ESS menu entry with flag 1 before the menu list is read for the tab strip.
        databaseHandler.insertMenuDetails(MenuEntity("ESS",1))

        locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        // Added in the order that onRequestPermissionsResult assumes: coarse, fine, camera.
        listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        listPermissionsNeeded.add(Manifest.permission.CAMERA)
        // Configured later in startLocationUpdates, just before updates are requested.
        mLocationRequest = LocationRequest()
        tvVersionName.text = getString(R.string.version_name) + " " + CuckooUtil.Util.getVersionName(this)

        val toggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        // Punches older than 30 days are purged every time this screen is created.
        databaseHandler.deleteAttendance()
        // Inflates the tab views that tabMenuUpdate and the listeners below both use.
        menuSetUp()
        tabMenuUpdate(databaseHandler.fetchMenuDetails())

        // Restores the drawable id last saved by emojiPopUp through Preferences.
        defaultMood.setImageResource(Preferences.getEmojiName(applicationContext)) // for adding last selected emoji to Attendance view
        moodLayout!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                emojiPopUp()
            }
        })

        // expense option onClickListener
        expenseLayout!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@DashboardDrawerActivity, ExpenseActivity::class.java)
                this@DashboardDrawerActivity.startActivity(intent)
            }
        })

        // Attendance option onClickListener
        attendanceLayout!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@DashboardDrawerActivity, AttendanceActivity::class.java)
                this@DashboardDrawerActivity.startActivity(intent)
            }
        })

        // HRMS option onClickListener
        hrmsLayout!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@DashboardDrawerActivity, HRMSWebViewActivity::class.java)
                this@DashboardDrawerActivity.startActivity(intent)
            }
        })

        // Onboarding option onClickListener
        onboardLayout!!.setOnClickListener { startActivity(Intent(this, GetOnBoardActivity::class.java)) }

        // onClick on get address
        idTvGetLocationNameOnline.setOnClickListener(object:View.OnClickListener{
            @SuppressLint("WrongConstant")
            override fun onClick(v: View?) {
                // Geocodes the coordinates of the newest stored record, writes the address into
                // that same record and refreshes the last-marking view; offline, it only shows a
                // toast.
                if(CuckooUtil.Util.isNetworkAvailable(this@DashboardDrawerActivity)){
                    showLoading()
                    val latitude = databaseHandler.maxDate.latitude
                    val longitude = databaseHandler.maxDate.longitude
                    val geocoder = Geocoder(this@DashboardDrawerActivity, Locale.getDefault())

                    var result: String = ""

                    try {
                        // Asks for at most one match; an empty list makes get(0) throw, which the
                        // outer catch turns into an empty result.
                        val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)
                        result = addresses.get(0).getAddressLine(0)
                        try {
                            Log.i(
                                TAG,
                                "Success:Address new way ==>$result"
                            )
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                        // catch block when address not able to fetch
                        result = ""
                    }

                    // The link is hidden even when geocoding failed, but updateLastMark then finds
                    // the stored address still empty and shows it again.
                    idLayoutGetAddressOnline.visibility = View.GONE
                    databaseHandler.updateAddress(result, databaseHandler.maxDate.attendanceId)
                    updateLastMark()
                    hideLoading()
                }else{
                    Toast.makeText(this@DashboardDrawerActivity, getString(R.string.toast_address_offline), Toast.LENGTH_SHORT).show()
                }
            }
        })

        // markAttendance onClick
        markAttendance.setOnClickListener(object:View.OnClickListener{
            @SuppressLint("MissingPermission")
            override fun onClick(v: View?) {

                // Provider states are read again on each click, since the user may have changed
                // them since onStart.
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)     // Getting GPS status
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // A punch needs SIM support or a network; with neither, the user is asked to
                // enable a SIM card.
                if(CommonConstants.utility.isSimSupport(this@DashboardDrawerActivity) || CuckooUtil.Util.isNetworkAvailable(this@DashboardDrawerActivity)){
                    // Either provider passes this check, but a punch only starts with GPS on. With
                    // network location alone, the user gets the location settings request below.
                    if(isGPSEnabled || isNetworkEnabled){
                        // Reads the app type from the database instead of the appType field, so a
                        // type changed by the server takes effect here.
                        val tempLoginDetails = databaseHandler.fetchFromDatabase()!!
                        val appType = tempLoginDetails.appType.toString()
                        // All three permissions are required. Missing any one of them leads to a
                        // re-request or an alert, never a punch.
                        if((ActivityCompat.checkSelfPermission(this@DashboardDrawerActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(this@DashboardDrawerActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(this@DashboardDrawerActivity, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED) ){
                            if(isGPSEnabled){
                                onMarkAttendance(listPermissionsNeeded, appType)
                            } else{
                                popUps.displayLocationSettingsRequest(this@DashboardDrawerActivity)
                            }
                        }else
                        {
                            // The rationale flag is false both before the first request and after
                            // a permanent denial; in those cases the custom alert is shown instead
                            // of a system request.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this@DashboardDrawerActivity, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this@DashboardDrawerActivity, Manifest.permission.CAMERA)){
                                ActivityCompat.requestPermissions(this@DashboardDrawerActivity, listPermissionsNeeded.toTypedArray(),REQUEST_ID_MULTIPLE_PERMISSIONS)
                            }
                            else
                            {
                                popUps.createGpsCameraAlert(this@DashboardDrawerActivity)
                            }
                        }
                    }
                    else{
                        Log.i(TAG, "Disabled GPS and Network provider")
                        popUps.displayLocationSettingsRequest(this@DashboardDrawerActivity)
                    }
                }else{
                    popUps.enableSimCard(this@DashboardDrawerActivity)
                }
            }
        })

        syncTab.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The request uses the login cached in onCreate; the result arrives in
                // onMenuSyncSuccessful.
                presenter.onMenuSyncRequest(this@DashboardDrawerActivity, MenuRequestPojo(loginDetails.employeeCode, loginDetails.companyCode))
            }
        })


        aboutUsTab.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@DashboardDrawerActivity, AboutUSActivity::class.java)
                startActivity(intent)
            }
        })

        faqDashboardTab.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@DashboardDrawerActivity, FaqActivity::class.java)
                startActivity(intent)
            }
        })
        // Drawer item taps are routed to onNavigationItemSelected.
        nav_view.setNavigationItemSelectedListener(this);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Reads indexes 0 to 2, so the result must carry all three permissions in
            // listPermissionsNeeded order; the isNotEmpty check only covers a cancelled request.
            REQUEST_ID_MULTIPLE_PERMISSIONS -> if (grantResults.isNotEmpty()) {
                val coarseLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val fineLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val camera = grantResults[2] == PackageManager.PERMISSION_GRANTED

                // A denial of any permission re-requests all three while a rationale applies;
                // otherwise it shows the alert.
                if (!(coarseLocation && fineLocation && camera)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@DashboardDrawerActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this@DashboardDrawerActivity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this@DashboardDrawerActivity,
                            listPermissionsNeeded.toTypedArray(),
                            REQUEST_ID_MULTIPLE_PERMISSIONS
                        )
                    } else {
                        popUps.createGpsCameraAlert(this@DashboardDrawerActivity)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen, so records changed in other screens, such as
        // synced punches, show up here.
        updateLastMark()

        // dialog pop if date/time is not set automatic
        if(!(CommonConstants.utility.isTimeAutomatic(this) && CommonConstants.utility.isAutomaticTimeZoneEnable(this))){
            popUps.autoTimePopUp(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        // Checked on every start so that the settings request below reflects the current state of
        // the providers.
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)     // Getting GPS status
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
//      Check and request for location and camera runtime permissions
        if (!hasPermissions(listPermissionsNeeded)) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(),REQUEST_ID_MULTIPLE_PERMISSIONS)
        }

        if(!(isGPSEnabled || isNetworkEnabled)){
            popUps.displayLocationSettingsRequest(this@DashboardDrawerActivity)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Back first closes an open drawer and only finishes the activity when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        }
        else {
            finish()
        }
    }

    /**
     * Each known item opens its screen; the drawer closes in all cases, and returning true marks
     * the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.about_us_menu -> startActivity(Intent(this, AboutUSActivity::class.java))
            R.id.attendance_menu -> startActivity(Intent(this, AttendanceActivity::class.java))
            R.id.claim_menu -> startActivity(Intent(this, ExpenseActivity::class.java))
            R.id.faq_menu -> startActivity(Intent(this, FaqActivity::class.java))
            R.id.hrms -> startActivity(Intent(this, HRMSWebViewActivity::class.java))
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /*******************************************************************************************************
     * this function make internal call to strt location update get location get address then call offlinePunch
     *
     *******************************************************************************************************/
    private fun punchDetails(){
        // Blocks touches until hideLoading, which onLocationChanged calls once a location result
        // arrives.
        showLoading()
        startLocationUpdates()
    }

    /*******************************************************************************************************
     * this function store record offline if internet not available and show message
     *
     * *******************************************************************************************************/
    private fun offlinePunch(){
        // Example: a result of 0.0 latitude counts as no position, so nothing is stored and the
        // user is asked to try later.
        if((latitude == null || longitude == null) || ((latitude == 0.0) || (longitude == 0.0))){
            Toast.makeText(this, R.string.try_later, Toast.LENGTH_SHORT).show()
        }else {
            hideLoading()
            Log.i(TAG, "Time When offlinePunch ==>" + timesInMilliSecond)
            Log.i(TAG, "Address When Offline ==>" + addressLine)
            // Stored with the unsync status text and an isValid of -1, using the time stamped in
            // onLocationChanged, formatted by getDateTimeNew.
            databaseHandler.addAttendanceDetails(AttendanceEntity(DateHelper.getDateTimeNew(timesInMilliSecond!!),addressLine, longitude!!,latitude!!,getString(R.string.unsync),encodedImage, -1))
            // Indefinite, so it stays until the user taps Ok.
            val snackbar = Snackbar.make(relativeLayout,this.getString(R.string.punch_successful), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("Ok", object : View.OnClickListener {
                override fun onClick(v: View?) {
                    snackbar.dismiss()
                }})
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            snackbarView.setBackgroundColor(resources.getColor(R.color.snackbar_color))
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.show()
            // Shows the record just stored as the last marking.
            updateLastMark()
        }
    }

    /*******************************************************************************************************
     * this function start business logic onMarkAttendance based on app type
     * @param        permissionList arraylist of required permissions
     * @param        appType   app Type value of current user
     *
     ********************************************************************************************************/
    private fun onMarkAttendance(permissionList : ArrayList<String>, appType : String){
        if(hasPermissions(permissionList)) {
            // App types "1" and "2" skip the photo and go straight to location; any other value
            // opens the camera first, and onActivityResult continues the punch.
            if(appType == "1" || appType == "2"){
                punchDetails()
            }else{
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra("android.intent.extras.IMAGE_CAPTURE", 1)

                startActivityForResult(intent, CAMERA_REQUEST )
            }
        }else {
            // Permissions were checked by the caller, but hasPermissions checks them again here
            // and re-requests if any are missing.
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
        }
    }

    /**********************************************************************************************************
     * this is call back function of camera once it done with its working
     * @param  requestCode is the request code
     * @param  resultCode is the result code
     * @param  data is having all data
     ***********************************************************************************************************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture gives a result other than RESULT_OK, so no punch starts.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            if (data != null) {
                // Takes the small bitmap that the camera returns in the "data" extra when no
                // output file is given.
                val photo: Bitmap = data.extras!!.get("data") as Bitmap
                // Example: a 160x120 thumbnail has a ratio of 1.333, so it is scaled to 600x450;
                // the longer side always becomes 600.
                val bitmap = getResizedBitmap(photo, 600)
                val baos = ByteArrayOutputStream()                      // for compression of image
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)   // compressed the image with quality 90
                val byteArray = baos.toByteArray()                      // image converted to byte array
                // Base64.DEFAULT inserts line breaks in the output; the string is sent as it is by
                // the online request and stored by offlinePunch.
                encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)     // image encoded to Base64 string
                punchDetails()
            }else{
                hideLoading()
            }
        }
    }


    /************************************************************************************
     * this function check list of permission is granted or not
     * @param  permissions is mutable list of permission which we need to check
     ************************************************************************************/
    private fun hasPermissions(permissions: ArrayList<String>): Boolean {
        // Below Android M, permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext != null)
            for (pr: String in permissions) {
                val result = ActivityCompat.checkSelfPermission(this.applicationContext, pr)
                if (result != PackageManager.PERMISSION_GRANTED) return false
            }
        return true
    }

    /*******************************************************************************************************************************************************************************************************
     * The interval of GPS calculation depends on INTERVAL value
     * Shorter interval: It will update your location more frequently, which get more accurate location, but also drain more battery and vice versa with longer interval.
     *******************************************************************************************************************************************************************************************************/
    @SuppressLint("MissingPermission")
    protected fun startLocationUpdates() {
        // High accuracy at 2 s intervals, 1 s fastest; see INTERVAL and FASTEST_INTERVAL.
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val locationSettingsRequest = builder.build()
        val settingsClient = LocationServices.getSettingsClient(this@DashboardDrawerActivity)
        settingsClient.checkLocationSettings(locationSettingsRequest)
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@DashboardDrawerActivity)
        // Returns without requesting only when both location permissions are missing; either one
        // is enough to go on.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Delivers results on the calling thread's looper, which is the main thread for both
        // callers here.
        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
    }

    /**
     * Must only be called after startLocationUpdates has created the client.
     */
    private fun stoplocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Takes the newest location from the batch, hands it to onLocationChanged and stops updates,
     * so each punch gets exactly one result.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            this@DashboardDrawerActivity.onLocationChanged(locationResult.lastLocation)
            stoplocationUpdates()
        }
    }

    /**
     * Saves the coordinates, tries to geocode them when online, stamps the punch time and then
     * sends the punch online or stores it offline. It hides the loading bar first, so the
     * geocoding and the request run without it.
     */
    fun onLocationChanged(location: Location) {
        hideLoading()
        mLastLocation = location
        Log.i(TAG, "Latitide"+ mLastLocation.latitude)
        Log.i(TAG, "Longitude"+ mLastLocation.longitude)

        latitude = mLastLocation.latitude
        longitude = mLastLocation.longitude

        val geocoder = Geocoder(applicationContext, Locale.getDefault())
        if(CuckooUtil.Util.isNetworkAvailable(this)){
            try {
                // Asks for at most one address; an empty list throws at get(0) and lands in the
                // catch below.
                val addresses: List<Address> = geocoder.getFromLocation(mLastLocation.latitude, mLastLocation.longitude, 1)
                addressLine = addresses.get(0).getAddressLine(0)
                Log.i(TAG, "Success:Address new way ==>$addressLine")
            }catch (e: Exception){
                // No address for this fix: the previous punch's is not sent again.
                addressLine = ""
            }
        }else{
            Log.i(TAG, "Address offline")
            addressLine = ""
        }

        // Reads the app type from the database again, so a type saved by a recent success or sync
        // is used.
        val tempLoginDetails = databaseHandler.fetchFromDatabase()!!
        val appType = tempLoginDetails.appType.toString()

        timesInMilliSecond = System.currentTimeMillis()
        Log.i(TAG, "3. App Type when user submit punchDetails ==> $appType")

        // Clears any earlier photo so app types "1" and "2" never send an image.
        if(appType == "1" || appType == "2"){
            encodedImage = ""
        }

        if(CuckooUtil.Util.isNetworkAvailable(this)){
            Log.i(TAG, "Time When Hiting API Online ==>" + timesInMilliSecond)
            // The network is checked a second time at send; the token is read fresh from the
            // database, and coordinates are sent as text. The presenter answers through success,
            // fail or noInternet.
            presenter.onPunchRequest(this, EmployeeAttendanceRequest(loginDetails.employeeCode, loginDetails.companyCode, loginDetails.mobileNo,  DateHelper.getDateTime(timesInMilliSecond!!), loginDetails.macAddress, latitude.toString(), longitude.toString(), encodedImage, databaseHandler.fetchFromDatabase()!!.tokenNumber, appType, 0, addressLine ))
        }else{
            Log.i(TAG, "Time When Hiting API Offline ==>" + timesInMilliSecond)
            offlinePunch()
        }
    }

    /*******************************************************************************************************
     * this function resize the bitmap image to exact size
     * @param   image is the bitmap image
     * @param   maxSize is the max size of image
     * @return  bitmap object with required dimension
     ********************************************************************************************************/
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        // Keeps the aspect ratio and sets the longer side to maxSize. Example: 120x160 gives a
        // ratio of 0.75, so height becomes 600 and width 450; a square image takes the else branch
        // and becomes 600x600.
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /************************************************************************************************************************************
     * this function create dialog box having five emoji images
     *******************************************************************************************************************************/
    private fun emojiPopUp(){
        // Builds a cancelable dialog with five emoji choices, placed at the top-left and dropped
        // by a fifth of the screen height.
        val view = LayoutInflater.from(this).inflate(R.layout.emojis_layout, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)

        val happy = view.findViewById<ImageView>(R.id.happyEmoji)
        val veryHappy = view.findViewById<ImageView>(R.id.veryHappyEmoji)
        val sad = view.findViewById<ImageView>(R.id.sadEmoji)
        val dispointed = view.findViewById<ImageView>(R.id.dispointedEmoji)
        val angry = view.findViewById<ImageView>(R.id.angreyEmoji)

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val alert = builder.create()
        // With START and TOP gravity, x and y act as offsets from the top-left corner. Example: on
        // a 1920 px tall screen, y is 384.
        alert.window?.attributes?.gravity = Gravity.START or Gravity.TOP
        alert.window?.attributes?.x = 0
        alert.window?.attributes?.y = size.y/5
        alert.window?.decorView?.setBackgroundColor(resources.getColor(R.color.transparent))

        if(!alert.isShowing){
            alert.show()
        }


        // Each emoji click sets defaultMood, saves the drawable id through Preferences so onCreate
        // can restore it, and closes the dialog; the four listeners below do the same for their
        // own emoji.
        happy.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.defaultMood).setImageResource(R.drawable.ic_happy)
                Preferences.setEmojiName(this@DashboardDrawerActivity, R.drawable.ic_happy)
                alert.dismiss()
            }
        })

        sad.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.defaultMood).setImageResource(R.drawable.ic_sad)
                Preferences.setEmojiName(this@DashboardDrawerActivity, R.drawable.ic_sad)
                alert.dismiss()
            }
        })

        veryHappy.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.defaultMood).setImageResource(R.drawable.ic_very_happy)
                Preferences.setEmojiName(this@DashboardDrawerActivity, R.drawable.ic_very_happy)
                alert.dismiss()
            }
        })

        angry.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.defaultMood).setImageResource(R.drawable.ic_angry)
                Preferences.setEmojiName(this@DashboardDrawerActivity, R.drawable.ic_angry)
                alert.dismiss()
            }
        })

        dispointed.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.defaultMood).setImageResource(R.drawable.ic_disappointed)
                Preferences.setEmojiName(this@DashboardDrawerActivity, R.drawable.ic_disappointed)
                alert.dismiss()
            }
        })
    }

    /**
     * Fills the last-marking line from the newest stored record: date, sync status in green or
     * red, address or the get-address link, and a show more/less toggle for long addresses.
     */
    private fun updateLastMark(){
        var punchLocation: String = ""
        if(databaseHandler.maxDate != null){
            lastRecordDate = DateHelper.lastDateFormat(databaseHandler.maxDate.punchDateTime)
            lastPunchStatus = databaseHandler.maxDate.syncStatus
            // Requires a non-null locationName on the newest record because of the !!.
            punchLocation = databaseHandler.maxDate.locationName!!
        }

        // The line is assembled from three views: this prefix ends with "[", lastMarkingStatus
        // holds the status, and lastMarkingBraket closes the bracket.
        if(!lastRecordDate.isNullOrEmpty()){
            lastMarking.text = "Last marking was $lastRecordDate ["
            // An isValid of exactly 1 shows green; any other value, including the -1 that
            // offlinePunch stores, shows red.
            if(databaseHandler.maxDate.isValid == 1){
                lastMarkingStatus.setTextColor(resources.getColor(R.color.green))
            }else{
                lastMarkingStatus.setTextColor(resources.getColor(R.color.red))
            }
            lastMarkingStatus.text = lastPunchStatus
            lastMarkingBraket.text = this.getString(R.string.bracket)

            // An empty address shows the offline message with an underlined link, whose click
            // handler in onCreate tries geocoding again.
            if(punchLocation.isEmpty()){
                idTvLocationName.text = this.getString(R.string.offline_address_message)
                idLayoutGetAddressOnline.visibility = View.VISIBLE
                idTvGetLocationNameOnline.setPaintFlags(idTvGetLocationNameOnline.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                } else{
                idLayoutGetAddressOnline.visibility = View.GONE
                idTvLocationName.text = punchLocation
            }

            // Reset on each call, so every refresh starts collapsed at "show more", because the
            // click listener below is replaced.
            var last = false
            idTvLocationName.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removes itself so it runs once, after layout, when lineCount is known.
                    idTvLocationName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Addresses of one or two lines need no toggle; three or more show it.
                    if(idTvLocationName.lineCount < 3){
                        showDetailAddress.visibility = View.GONE
                    }else{
                        showDetailAddress.visibility = View.VISIBLE
                    }
                }
            })

            showDetailAddress.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // Switches between 2 and 10 visible lines and flips the label text to match.
                    if(last){
                        idTvLocationName.maxLines = 2
                        showDetailAddress.text = "show more"
                        last = false
                    }else{
                        idTvLocationName.maxLines = 10
                        showDetailAddress.text = "show less"
                        last = true
                    }
                }
            })
        }
    }

    /**
     * Expects an empty tab strip: the mood tab always goes first, and each module with flag 1 adds
     * its tab and shows its drawer item. onMenuSyncSuccessful clears the tabs before calling this
     * again.
     */
    private fun tabMenuUpdate(menuList: List<MenuEntity>){
        menuTabLayout.tabMode = TabLayout.MODE_FIXED
        // Menu entries whose names match none of the string resources below are skipped.
        menuTabLayout.addTab(menuTabLayout.newTab().setCustomView(moodLayout),0)
        var count = 0;
        for(i in menuList){
            when(i.menuName){
                // Flag 1 enables both the tab and the mark button; any other flag hides the drawer
                // item and disables the button.
                this.getString(R.string.attendance_flag)->     {
                    if(i.menuFlag == 1){
                        count++
                        nav_view.menu.findItem(R.id.attendance_menu).isVisible = true
                        markAttendance.isEnabled = true
                        menuTabLayout.addTab(menuTabLayout.newTab().setCustomView(attendanceLayout))
                    }
                    else {
                        nav_view.menu.findItem(R.id.attendance_menu).isVisible = false
                        markAttendance.isEnabled = false
                    }
                }
                this.getString(R.string.expense_flag)->      {
                    if(i.menuFlag == 1){
                        count++
                       nav_view.menu.findItem(R.id.claim_menu).isVisible = true
                        menuTabLayout.addTab(menuTabLayout.newTab().setCustomView(expenseLayout))
                    }
                    else {
                        nav_view.menu.findItem(R.id.claim_menu).isVisible = false
                    }
                }
                this.getString(R.string.hrms)->               {if(i.menuFlag == 1){
                    count++
                    nav_view.menu.findItem(R.id.hrms).isVisible = true
                    menuTabLayout.addTab(menuTabLayout.newTab().setCustomView(hrmsLayout))
                } else {
                    nav_view.menu.findItem(R.id.hrms).isVisible = false
                }}
                // Onboarding has no drawer item, so only its tab depends on the flag.
                this.getString(R.string.onboard_flag)->       if(i.menuFlag == 1){
                    count++
                    menuTabLayout.addTab(menuTabLayout.newTab().setCustomView(onboardLayout))
                }
            }
        }
        // The count excludes the mood tab. Example: attendance and expense enabled give a count of
        // 2, so the tabs scroll; attendance alone keeps two fixed tabs.
        if(count > 1){
            menuTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }


    /**
     * Inflates custom_tab once; its child layouts become tab views in tabMenuUpdate and are reused
     * on every rebuild.
     */
    private fun menuSetUp(){
        val li = LayoutInflater.from(this)
        headerView = li.inflate(R.layout.custom_tab, null, true)
        moodLayout = headerView!!.findViewById<RelativeLayout>(R.id.moodLayout)
        attendanceLayout = headerView!!.findViewById<RelativeLayout>(R.id.attendanceLayout)
        expenseLayout = headerView!!.findViewById<RelativeLayout>(R.id.expenseLayout)
        hrmsLayout = headerView!!.findViewById<RelativeLayout>(R.id.hrmsLayout)
        onboardLayout = headerView!!.findViewById<RelativeLayout>(R.id.onboardLayout)
    }

    /**
     * Shows an indefinite white-on-color snackbar with up to three lines of text, closed by Ok;
     * success uses it for the server message.
     */
    fun showSnackbar(msg: String){
        val snackbar = Snackbar.make(relativeLayout,msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Ok", object : View.OnClickListener {
            override fun onClick(v: View?) {
                snackbar.dismiss()
            }})
        val snackbarView = snackbar.view

        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 3
        textView.setTextColor(Color.WHITE)
        snackbarView.setBackgroundColor(resources.getColor(R.color.snackbar_color))
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    override fun showLoading() {
        // FLAG_NOT_TOUCHABLE blocks all touches on the window until hideLoading clears it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        punchingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        punchingProgressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Presenter callback when the request could not reach the server; the punch is kept locally
     * using the values set by onLocationChanged.
     */
    override fun noInternet() {
        Toast.makeText(this, this.getString(R.string.poor_net_connection), Toast.LENGTH_LONG).show()
        Log.i(TAG, "Inside no internet connection")
        offlinePunch()
    }

    /**
     * The punch is stored offline first, then the server message is shown, or a generic error when
     * the message is null.
     */
    override fun fail(message: String?) {
        offlinePunch()
        if(message != null){
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }else{
          Toast.makeText(this, this.getString(R.string.punch_serevr_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the server message, saves a changed app type, and stores the punch with the sync
     * status and isValid the server returned; the !! calls require those fields.
     */
    override fun success(response: SingleAttendanceResponse) {
        showSnackbar(response.responseMessage!!)
        // this section only run when app type changed by server store value in to database
        val tempLoginDetails = databaseHandler.fetchFromDatabase()!!
        val appType = tempLoginDetails.appType.toString()
        // Compared as text, and only when the server sent an app type, so a missing value leaves
        // the stored type as it is.
        if(response.appType  != null && appType != response.appType.toString()){
            Log.e("TAG", "Response app type ${response.appType}")
            databaseHandler.updateAppType(response.appType.toString(), loginDetails.employeeCode!!)
        }

        Log.i(TAG, "Time When Success API ==>" + timesInMilliSecond)
        Log.i(TAG, "Address When Success API ==>" + addressLine)
        // Uses the same time, address, coordinates and photo that onLocationChanged sent in the
        // request.
        databaseHandler.addAttendanceDetails(AttendanceEntity(DateHelper.getDateTimeNew(timesInMilliSecond!!), addressLine, longitude!!,latitude!!, response.syncStatus!!,encodedImage, response.isValid!!))
        updateLastMark()
    }

    /**
     * Inserts or updates each module's flag by name, rebuilds the tabs from the database and saves
     * the app type if the server's value differs.
     */
    override fun onMenuSyncSuccessful(response: MenuResponse) {
        Toast.makeText(this, getString(R.string.sync_success), Toast.LENGTH_SHORT).show()

        for(i in response.response!!.menuList!!){
            // Matches on module name: known names get their flag updated, and new names are
            // inserted.
            if(databaseHandler.fetchMenus().contains(i.moduleName)){
                databaseHandler.updateMenuFlag(i.moduleName!!, i.isActive!!)
            }else{
                databaseHandler.insertMenuDetails(MenuEntity(i.moduleName!!, i.isActive!!))
            }
        }

        // The tabs must be cleared first, since tabMenuUpdate always adds the mood tab and every
        // enabled module again.
        menuTabLayout.removeAllTabs()
        tabMenuUpdate(databaseHandler.fetchMenuDetails())
        if(databaseHandler.fetchFromDatabase()!!.appType.toString() != response.response!!.appType.toString()){
            databaseHandler.updateAppType(response.response!!.appType.toString(), loginDetails.employeeCode!!)
        }
    }

    /**
     * Called by Mosby to create the presenter; the result is also assigned to the presenter field
     * that the click handlers and onLocationChanged use.
     */
    override fun createPresenter(): DashboardPresenterImpl {
        presenter = DashboardPresenterImpl(this)
        return presenter
    }


}
