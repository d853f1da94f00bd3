/*
 * Shows the onboarding screen, which hosts a Conductor controller, and resubmits entries that were
 * saved locally while offline. At creation, if the network is available, entries with the offline
 * status are loaded from DatabaseHandler into waitingOnBoardList and sent through the presenter
 * one at a time. Each success callback rewrites the row of the entry in flight with a submitted or
 * invalid status, posts the whole table on EventBus and then sends the next entry. Only one
 * request is outstanding at a time, and onBoardEntity marks which entry it belongs to.
 */
package com.bribevel.CuckooTechApp.attendance

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.onboarding.controllers.OnBoardController
import com.bribevel.CuckooTechApp.onboarding.getonboarding.GetOnBoardPresenterImpl
import com.bribevel.CuckooTechApp.onboarding.submitonboarding.AddOnboardActivity
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.OnBoardAllEvent
import kotlinx.android.synthetic.main.layout_get_onboard.*
import org.greenrobot.eventbus.EventBus

/**
 * Serves as both host and view for GetOnBoardPresenterImpl, which reports results back through
 * success, fail, noInternet and the loading callbacks.
 */
class GetOnBoardActivity : BaseAppCompatActivity<GetOnBoardView<String>, GetOnBoardPresenterImpl>(),
    GetOnBoardView<String> {
    private lateinit var syncOnBoardList: List<OnBoardEntity>
    private lateinit var loginDetails: LoginDetails
    /**
     * Built with this activity while fields are initialized, which happens before onCreate runs.
     */
    private val databaseHandler = DatabaseHandler(this)
    /**
     * The entry whose request is currently in flight; success reads every field from it to update
     * the matching row.
     */
    private var onBoardEntity: OnBoardEntity? = null
    /**
     * Queue of entries still to send; submitNextOnBoard always takes from the front.
     */
    private var waitingOnBoardList: MutableList<OnBoardEntity> = ArrayList()
    private val layoutIdForInjection = R.layout.layout_get_onboard


    override fun getLayoutIdForInjection(): Int {
        return layoutIdForInjection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        syncOnBoardList = ArrayList()
        // The !! throws if no login row is stored; the company and employee codes from this row go
        // into every request.
        loginDetails = databaseHandler.fetchFromDatabase()!!

        screenSubTitle.text = getString(R.string.onboard_details)

        offlineSyncOnBoard()
        val container = findViewById<ViewGroup>(R.id.onboardFramelayout)
        // Conductor restores its back stack from savedInstanceState, so the root is set only on a
        // fresh start and a restored stack is not replaced.
        val router = Conductor.attachRouter(this, container, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(OnBoardController()))
        }
        syncImg.setOnClickListener {
            Toast.makeText(this, getString(R.string.data_sync_already), Toast.LENGTH_SHORT).show()
        }

        fabAddNewOnBoard.setOnClickListener {
            val intent = Intent(this, AddOnboardActivity::class.java)
            startActivity(intent)
        }

        attendance_aboutUs.setOnClickListener {
            startActivity(Intent(this, AboutUSActivity::class.java))
        }
        attendance_faq.setOnClickListener {
            startActivity(Intent(this, FaqActivity::class.java))
        }
        if (syncOnBoardList.isNotEmpty()) {
            syncImg.visibility = View.VISIBLE
            sycStatus.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("Get Onboard", "Inside Get Onboard")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Also stores the new presenter in the inherited presenter field, which submitNextOnBoard
     * calls.
     */
    override fun createPresenter(): GetOnBoardPresenterImpl =
        GetOnBoardPresenterImpl(this).also { presenter = it }

    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_SHORT).show()
    }

    fun syncAgain() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.sync_again))
        builder.setCancelable(true)
        builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }

        val alertDialog = builder.create()
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * A null message falls back to the generic server error text.
     */
    override fun fail(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, getString(R.string.punch_serevr_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun showLoading() {
        this.progressLayout.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs, and hideLoading
        // clears the flag again.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun hideLoading() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        this.progressLayout.visibility = View.GONE
    }

    override fun success(response: String?) {
        progressLayout.visibility = View.GONE
        Toast.makeText(this, response, Toast.LENGTH_LONG).show()
        // The match is exact and case-sensitive, including the trailing CR LF. "Record Inserted
        // Successfully\r\n" gives submitted, while the same text without the line ending, or any
        // other reply, gives invalid.
        val status = if (response.equals(
                "Record Inserted Successfully\r\n",
                false
            )
        ) getString(R.string.submitted) else getString(
            R.string.invalid
        )

        // All fields are written back as they were sent, so status is the only value that changes.
        databaseHandler.updateOnBoardDetails(
            onBoardEntity!!.onBoardId,
            onBoardEntity!!.firstName,
            onBoardEntity!!.middleName,
            onBoardEntity!!.lastName,
            onBoardEntity!!.dateOfBirth,
            onBoardEntity!!.dateOfJoining,
            onBoardEntity!!.contactNumber,
            onBoardEntity!!.adharNumber,
            onBoardEntity!!.panNumber,
            onBoardEntity!!.workLocation,
            onBoardEntity!!.remark,
            onBoardEntity!!.gender,
            onBoardEntity!!.onBoardImage,
            onBoardEntity!!.adharImage,
            onBoardEntity!!.panImage,
            onBoardEntity!!.chequeImage,
            status
        )

        val allOnBoardDetails = databaseHandler.getAllOnBoardDetails()

        // Posts the refreshed full table so that subscribers can redraw it, tagged with the
        // activity string.
        EventBus.getDefault().post(
            OnBoardAllEvent(
                allOnBoardDetails,
                getString(R.string.activity)
            )
        )
        // When the queue is empty the chain ends, and the last entry sent stays in onBoardEntity.
        if (waitingOnBoardList.isNotEmpty()) {
            submitNextOnBoard()
        }
    }

    private fun offlineSyncOnBoard() {
        // Without network nothing is queued, so entries keep their offline status until the screen
        // is created again with connectivity.
        if (CuckooUtil.Util.isNetworkAvailable(this)) {
            val status = getString(R.string.submitted_offline)
            // For example, three rows with the offline status become a queue of three: the first
            // is sent from here and the other two are sent from success in turn.
            waitingOnBoardList = databaseHandler.getStatusWiseOnBoardList(status).toMutableList()
            if (!waitingOnBoardList.isEmpty()) {
                submitNextOnBoard()
                Toast.makeText(this, getString(R.string.onboard_entries), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the next waiting entry; success() sends the one after it, so each answer updates the
     * entity it was sent for. A failure leaves the rest submitted offline for the next opening.
     */
    private fun submitNextOnBoard() {
        // Callers check that the queue is non-empty first, because removeAt(0) on an empty list
        // throws.
        val re: OnBoardEntity = waitingOnBoardList.removeAt(0)
        onBoardEntity = re
        // The request combines the entry's own fields with the company and employee codes from the
        // stored login.
        presenter.submitOnBoard(
            this, SubmitOnBoardRequest(
                "YOUR_API_USER",
                "YOUR_API_PASSWORD",
                "I",
                re.firstName,
                re.middleName,
                re.lastName,
                re.gender,
                re.dateOfBirth,
                re.dateOfJoining,
                loginDetails.companyCode,
                re.workLocation,
                re.contactNumber,
                loginDetails.employeeCode,
                re.panNumber,
                re.adharNumber
            )
        )
    }
}
