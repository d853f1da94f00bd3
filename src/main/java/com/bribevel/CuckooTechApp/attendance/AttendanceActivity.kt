/*
 * Shows the attendance punches kept in the local database, with total, valid, invalid and offline
 * counts, lets the user narrow the list to a date range, and bulk-syncs pending punches through
 * the presenter. onCreate reads the stored data, fills the counts, the list and the default range,
 * and wires every button. The date pickers write fromStr and toStr, which the Go button reads to
 * filter the list. A sync click gathers up to 91 pending punches on a worker thread, filling
 * missing place names by geocoding, and hands the request to the presenter on the main thread.
 * success then writes the sync status back, refreshes the list and counts, resets the range, and
 * reads punchListSize, which the sync click set, to decide whether another sync is needed.
 */
package com.bribevel.CuckooTechApp.attendance

import android.app.AlertDialog
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkAttendanceResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkPunchPojo
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateDialogFragment
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.InterfaceOnDateClick
import java.util.Calendar
import java.util.Locale

class AttendanceActivity : BaseAppCompatActivity<AttendanceView<BulkAttendanceResponse>, AttendancePresenterImpl>(),
    AttendanceView<BulkAttendanceResponse> {

    /**
     * Every stored punch; it is shown on open and reloaded after a successful sync.
     */
    private var attendanceList: List<AttendanceEntity> = ArrayList()
    /**
     * Result of the last Go filter; it may be empty, and the empty list is still shown.
     */
    private var sortedAttendanceList: List<AttendanceEntity> = ArrayList()
    /**
     * Built during construction with this activity as its context, so it can be used from onCreate
     * on.
     */
    private val databaseHandler: DatabaseHandler = DatabaseHandler(this)
    private lateinit var recyclerView: RecyclerView
    private lateinit var fromAttendance: TextView
    private lateinit var toAttendance: TextView
    internal lateinit var fromStr: String
    internal lateinit var toStr: String
    private lateinit var loginDetails: LoginDetails
    /**
     * The punches of the current sync request; each sync click starts it anew.
     */
    private var bulkPunchList: ArrayList<BulkPunchPojo> = ArrayList()
    /**
     * Punches still waiting to be sent; it is reread on open and on each sync click, and during
     * geocoding.
     */
    private lateinit var syncPunchList: List<AttendanceEntity>
    internal var fromMaxdate: Calendar? = null
    internal var toMindate: Calendar? = null
    /**
     * Pending count taken at the last sync click; success compares it with the 91-punch cap to
     * decide whether to ask for another sync.
     */
    private var punchListSize = 0
    /**
     * Display text for the earliest stored punch date; it stays empty when the database has no
     * records.
     */
    private var lastRecordDate = ""
    /**
     * Display text for the latest stored punch date; it stays empty when the database has no
     * records.
     */
    private var recentRecordDate = ""
    override fun getLayoutIdForInjection() = R.layout.layout_attendance

    /**
     * Starting these lateinit strings empty means reading them before any date is set does not
     * throw; with no stored records they stay empty until a date is picked.
     */
    init {
        fromStr = ""
        toStr = ""
    }

    /**
     * Storing the instance in presenter before returning it means the sync click later calls the
     * same presenter the base class received.
     */
    override fun createPresenter(): AttendancePresenterImpl {
        this.presenter = AttendancePresenterImpl(this)
        return this.presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val calYear = DateHelper.getYear(DateHelper.getTodayCalender().timeInMillis).toInt()
        val calMonth = DateHelper.getMonth(DateHelper.getTodayCalender().timeInMillis).toInt() - 1
        val calDay = DateHelper.getDay(DateHelper.getTodayCalender().timeInMillis).toInt()
        syncPunchList = ArrayList()
        // A stored login row is a precondition here; the !! throws if there is none.
        loginDetails = databaseHandler.fetchFromDatabase()!!
        val screenTitle = findViewById<TextView>(R.id.screenSubTitle)
        screenTitle.text = getString(R.string.attendance_list)
        fromAttendance = findViewById(R.id.attendanceFrom)
        toAttendance = findViewById(R.id.attendanceTo)
        attendanceList = databaseHandler.allAttendanceDetails
        syncPunchList = databaseHandler.bulkPunchDetails
        val count = findViewById<TextView>(R.id.totalCount)
        count.text = "${databaseHandler.allAttendanceDetails.size}"
        val validCount = findViewById<TextView>(R.id.validCount)
        validCount.text = "${databaseHandler.countOfValid}"
        val inValidCount = findViewById<TextView>(R.id.invalidCount)
        inValidCount.text = "${databaseHandler.countOfInvalid}"
        val offlineCount = findViewById<TextView>(R.id.offlineCount)
        offlineCount.text = "${databaseHandler.countOfOffline}"
        // With punches pending, the sync icon and status are shown; with none, the employee code
        // shows instead, as success also does once everything is sent.
        if (syncPunchList.isNotEmpty()) {
            val syncImg = findViewById<ImageView>(R.id.syncImg)
            syncImg.visibility = View.VISIBLE
            val syncTxt = findViewById<TextView>(R.id.sycStatus)
            syncTxt.visibility = View.VISIBLE
        } else {
            val empCodeLay=findViewById<LinearLayout>(R.id.baseEmpCodeLayout)
            empCodeLay.visibility=View.VISIBLE
            val empCodeTxt=findViewById<TextView>(R.id.baseEmpCode)
            empCodeTxt.text=loginDetails.employeeCode

        }
        // Both ends of the default range come from the stored records: fromStr takes the earliest
        // punch time and toStr the latest, so Go without picking dates filters over the whole
        // stored span.
        if (databaseHandler.maxDate != null) {
            lastRecordDate = DateHelper.dateFilterFormat(databaseHandler.minDate.punchDateTime)
            fromStr = databaseHandler.minDate.punchDateTime
            recentRecordDate = DateHelper.dateFilterFormat(databaseHandler.maxDate.punchDateTime)
            toStr = databaseHandler.maxDate.punchDateTime
        }

        // If either field shows no text, both get the stored span; with no records, both stay
        // empty and Go will ask for dates.
        if (fromAttendance.text.isNullOrEmpty() || toAttendance.text.isNullOrEmpty()) {
            fromAttendance.text = lastRecordDate
            toAttendance.text = recentRecordDate
        }

        val goBtn = findViewById<Button>(R.id.attendanceGo)
        goBtn.setOnClickListener {
            // The check reads the shown text, but the filter uses fromStr and toStr, which the
            // pickers and onCreate keep in step with that text.
            if (findViewById<TextView>(R.id.attendanceFrom).text.isNotEmpty() && findViewById<TextView>(R.id.attendanceTo).text.isNotEmpty()) {
                sortedAttendanceList = databaseHandler.sortByGivenDate(fromStr, toStr)
                if (sortedAttendanceList.isNotEmpty()) {
                    // An adapter is set in both branches, so an empty result clears the list
                    // rather than leaving the old rows.
                    recyclerView.adapter = AttendanceAdapter(sortedAttendanceList, this, loginDetails.appType!!)
                    Toast.makeText(this, getString(R.string.attendance_list_updated), Toast.LENGTH_SHORT).show()
                } else {
                    recyclerView.adapter = AttendanceAdapter(sortedAttendanceList, this, loginDetails.appType!!)
                    Toast.makeText(this, getString(R.string.data_not_available_for_dates), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.enter_from_to), Toast.LENGTH_SHORT).show()
            }
        }

        val syncBtn = findViewById<ImageView>(R.id.syncImg)
        syncBtn.setOnClickListener {
            // appType is read fresh from the database on each click because success may have
            // updated it since onCreate.
            val details = databaseHandler.fetchFromDatabase()!!
            val appType = "${details.appType}"

            if (CuckooUtil.Util.isNetworkAvailable(this)) {
                syncPunchList = databaseHandler.bulkPunchDetails
                // Kept for success: a value of 120 here means only 91 went out, and success then
                // asks for another sync.
                punchListSize = syncPunchList.size
                if (syncPunchList.isNotEmpty()) {
                    // showLoading blocks touches, so no second sync or date change can start while
                    // this one runs.
                    showLoading()
                    bulkPunchList = ArrayList()
                    // Geocoding may need the network, so the punches are gathered off the main
                    // thread and the request is handed to the presenter on it.
                    Thread {
                        for (i in syncPunchList.indices) {
                            // Resolve a missing location name from the stored coordinates before syncing
                            if (syncPunchList[i].locationName.isNullOrEmpty()) {
                                var addr = ""
                                // getFromLocation asks for one result; a null or empty result
                                // makes addresses[0] throw, which also falls into the catch, so
                                // the punch is still sent with its empty name.
                                val geocoder = Geocoder(this, Locale.getDefault())
                                try {
                                    val addresses = geocoder.getFromLocation(
                                        syncPunchList[i].latitude,
                                        syncPunchList[i].longitude, 1
                                    )
                                    addr = addresses[0].getAddressLine(0) //0 to obtain first possible address
                                    // The name is saved before sending, so the next sync will not
                                    // need to geocode this punch again.
                                    databaseHandler.updateAddress(addr, syncPunchList[i].attendanceId)
                                    // Rereading the list makes syncPunchList[i] below carry the
                                    // name just saved.
                                    syncPunchList = databaseHandler.bulkPunchDetails
                                } catch (e: Exception) {
                                    Log.i("Address", "Fail:Address new way ==>$addr")
                                }
                            }
                            bulkPunchList.add(
                                BulkPunchPojo(
                                    transactionDateTime = syncPunchList[i].punchDateTime,
                                    latitude = syncPunchList[i].latitude,
                                    longitude = syncPunchList[i].longitude,
                                    empImage = syncPunchList[i].empImage,
                                    isValid = syncPunchList[i].isValid,
                                    syncStatus = syncPunchList[i].syncStatus,
                                    id = syncPunchList[i].attendanceId,
                                    LocationName = syncPunchList[i].locationName
                                )
                            )
                            // The break comes after the add, so indices 0 to 90 are sent, 91
                            // punches at most; with 40 pending, all 40 go and the loop ends by
                            // itself.
                            if (i == 90) {
                                break
                            }
                        }
                        // Identity fields come from the login row read in onCreate, while appType
                        // comes from this click's fresh read.
                        val bulkSyncRequest = BulkSyncRequestPojo(
                            employeeCode = loginDetails.employeeCode,
                            companyCode = loginDetails.companyCode,
                            mobileNumber = loginDetails.mobileNo,
                            macAddres = loginDetails.macAddress!!,
                            appType = appType,
                            tokenNumber = loginDetails.tokenNumber!!,
                            bulkEmployeePunch = bulkPunchList
                        )
                        // The presenter is called on the main thread; its outcome comes back
                        // through success, fail or noInternet below.
                        runOnUiThread { presenter.onBulkPunchSync(this, bulkSyncRequest) }
                    }.start()
                } else {
                    Toast.makeText(this, getString(R.string.data_sync_already), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.need_connection_for_sync), Toast.LENGTH_SHORT).show()
            }
        }

        recyclerView = findViewById(R.id.attendanceRecyclerView)
        val mLayoutManager = LinearLayoutManager(this)
        // With reverseLayout the adapter's last item is drawn at the top, and stackFromEnd starts
        // the view at that end.
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = AttendanceAdapter(attendanceList, this, loginDetails.appType!!)
        val check_in = findViewById<Button>(R.id.checkIn)
        check_in.setOnClickListener {
            val intent = Intent(this, DashboardDrawerActivity::class.java)
            startActivity(intent)
            // finishAffinity also closes the activities below this one in the task, so back from
            // the dashboard does not return here.
            finishAffinity()
        }
        val about_us = findViewById<Button>(R.id.attendance_aboutUs)
        about_us.setOnClickListener {
            val intent = Intent(this, AboutUSActivity::class.java)
            startActivity(intent)
        }
        val faq = findViewById<Button>(R.id.attendance_faq)
        faq.setOnClickListener {
            val intent = Intent(this, FaqActivity::class.java)
            startActivity(intent)
        }

        val fromDateTv = findViewById<TextView>(R.id.attendanceFrom)
        fromDateTv.setOnClickListener {

            if (!toAttendance.text.isNullOrEmpty()) {
                // Once a to date exists, its calendar goes to the from dialog in the slot where
                // the to dialog passes today.
                fromMaxdate = DateHelper.getDateCalender(toStr)
            }
            val df = DateDialogFragment(getString(R.string.select_date), calYear, calMonth, calDay, fromMaxdate, null, object : InterfaceOnDateClick {
                override fun onDateClick(date: Int, month: Int, year: Int) {
                    // The start of the day is appended so a from date includes that whole day;
                    // with the to date's 23:59:59, one day picked at both ends spans all of that
                    // day.
                    fromStr = DateHelper.getYearMonthDateFormat(month, year, date) + " 00:00:00"
                    fromDateTv.text = DateHelper.getDateFilterFormat(month, year, date)
                }
            })
            df.show(supportFragmentManager, "DatePicker")
        }
        val toDateTv = findViewById<TextView>(R.id.attendanceTo)
        toDateTv.setOnClickListener {

            if (!fromAttendance.text.isNullOrEmpty()) {
                // Once a from date exists, its calendar goes to the to dialog as toMindate.
                toMindate = DateHelper.getDateCalender(fromStr)
            }
            val df = DateDialogFragment(getString(R.string.select_date), calYear, calMonth, calDay, DateHelper.getTodayCalender(), toMindate, object : InterfaceOnDateClick {
                override fun onDateClick(date: Int, month: Int, year: Int) {
                    // The end of the day is appended so punches made late on the chosen day still
                    // fall within the range.
                    toStr = DateHelper.getYearMonthDateFormat(month, year, date) + " 23:59:59"
                    toDateTv.text = DateHelper.getDateFilterFormat(month, year, date)
                }
            })
            df.show(supportFragmentManager, "DatePicker")
        }
    }

    /**
     * finish after super makes sure this screen closes when back is pressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    /**
     * Only reports the poor connection; the sync controls stay as they were.
     */
    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only informs the user; OK just dismisses, and the sync icon stays visible because success
     * skips hiding it, so the next click sends the next batch.
     */
    fun syncAgain() {
        val builder = AlertDialog.Builder(this)
        //set message for alert dialog
        builder.setMessage(getString(R.string.sync_again))
        builder.setCancelable(true)

        //performing positive action
        builder.setPositiveButton("Ok") { dialogInterface, _ ->
            dialogInterface.dismiss()

        }


        // Create the alert dialog
        val alertDialog = builder.create()

        // Finally, display the alert dialog
        if (!alertDialog.isShowing) alertDialog.show()

    }

    /**
     * A server message is shown as given; without one, a generic error string is shown.
     */
    override fun fail(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, getString(R.string.punch_serevr_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches until hideLoading clears the flag.
     */
    override fun showLoading() {
        val progresslayout = findViewById<LinearLayout>(R.id.progressLayout)
        progresslayout.visibility = View.VISIBLE
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Undoes both steps of showLoading: touches are allowed again and the progress layout is
     * hidden.
     */
    override fun hideLoading() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val progresslayout = findViewById<LinearLayout>(R.id.progressLayout)
        progresslayout.visibility = View.GONE
    }

    /**
     * response is required to be non-null here; the !! throws otherwise, and its bulkEmployeePunch
     * list is treated the same way.
     */
    override fun success(response: BulkAttendanceResponse?) {
        val appType = "${databaseHandler.fetchFromDatabase()!!.appType}"

        // A differing app type from the server replaces the stored one for this employee, so the
        // adapter built below, which rereads the login row, already uses it.
        if (response!!.appType != null && appType != "${response.appType}")
        {
            Log.e("TAG", "Response app type "+ response.appType)
            var employeeCode = loginDetails.employeeCode!!
                databaseHandler.updateAppType("${response.appType}", employeeCode)

        }

        // The punches the server returned are given to the database to update their sync status
        // before the list and counts are reread.
        databaseHandler.updateSyncStatus(response.bulkEmployeePunch!!)
        attendanceList = databaseHandler.allAttendanceDetails
        recyclerView.adapter = AttendanceAdapter(attendanceList, this, databaseHandler.fetchFromDatabase()!!.appType!!)
        var offlineCount = findViewById<TextView>(R.id.offlineCount)
        offlineCount.text = "${databaseHandler.countOfOffline}"
        val validCount = findViewById<TextView>(R.id.validCount)
        validCount.text = "${databaseHandler.countOfValid}"
        var inValidCount = findViewById<TextView>(R.id.invalidCount)
        inValidCount.text = "${databaseHandler.countOfInvalid}"

        // Restores the range to the whole stored span as onCreate set it, the shown dates and the
        // ones Go filters on alike.
        toAttendance.text = recentRecordDate
        fromAttendance.text = lastRecordDate
        fromStr = databaseHandler.minDate.punchDateTime
        toStr = databaseHandler.maxDate.punchDateTime
        Toast.makeText(this, response.responseMessage, Toast.LENGTH_LONG).show()
        // punchListSize is the pending count taken before this sync. Above 91, some punches were
        // not sent, so the user is asked to sync again and the sync control stays visible.
        if( punchListSize>91)
        {
            // Above the cap the sync icon stays on screen; this dialog only tells the user to tap
            // it again.
            syncAgain()

        }
        else {
            // Everything was sent, so the sync controls hide and the employee code shows, as
            // onCreate does when nothing is pending.
            val syncImg = findViewById<ImageView>(R.id.syncImg)
            syncImg.visibility = View.GONE
            val syncTxt = findViewById<TextView>(R.id.sycStatus)
            syncTxt.visibility = View.GONE
            val empCodeLay = findViewById<LinearLayout>(R.id.baseEmpCodeLayout)
            empCodeLay.visibility = View.VISIBLE
            val empCodeTxt = findViewById<TextView>(R.id.baseEmpCode)
            empCodeTxt.text = loginDetails.employeeCode

        }
    }




}
