package com.bribevel.CuckooTechApp.utility

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * This class is to define the base settings for the Mosby View, and configuring the toolbar for all activities
 */
abstract class BaseAppCompatActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>() {

    private var subTitle: TextView? = null
    private var popUps: PopUps? = null
    /**
     * Calendar months start at zero, so a month of 3 becomes 2. These three values are fixed when
     * the activity is constructed.
     */
    val mMonth: Int = DateHelper.getMonth(DateHelper.getTodayCalender().timeInMillis).toInt() - 1
    val mYear: Int = DateHelper.getYear(DateHelper.getTodayCalender().timeInMillis).toInt()
    val mDay: Int = DateHelper.getDay(DateHelper.getTodayCalender().timeInMillis).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_app_compat)

        setSupportActionBar(findViewById(R.id.baseToolbar))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        /*To remove the title default text from action bar (set the empty string to it)*/
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val tvTitle: TextView = findViewById(R.id.screenTitle)
        tvTitle.text = getString(R.string.cuckoo_title)
        val dbHandler = DatabaseHandler(this)
        /*fetch data from the parent table*/
        val singleParentDetail = dbHandler.getSingleParentDetail(Preferences.getClaimToken(this))
        val syncImage: ImageView = findViewById(R.id.syncImg)

        popUps = PopUps(this)

        syncImage.visibility = View.GONE
        val layoutId = getLayoutIdForInjection()
        // -1 means the subclass injects no layout into the container.
        if (layoutId != -1) {
            val inflater = LayoutInflater.from(this)
            inflater.inflate(layoutId, findViewById<RelativeLayout>(R.id.container))
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // On the add expense claim screen with unsaved changes, the back arrow asks before
        // discarding. Everywhere else it simply closes the screen.
        findViewById<Toolbar>(R.id.baseToolbar).setNavigationOnClickListener {
            val screenName = findViewById<TextView>(R.id.screenSubTitle).text.toString()
            /*check the change flag in shared preference, while user click the back arrow*/
            if (screenName.contentEquals(getString(R.string.add_expense_claim)) && Preferences.getChangeFlag(applicationContext)) {
                val layoutInflater = LayoutInflater.from(supportActionBar!!.themedContext)
                val dialogView = layoutInflater.inflate(R.layout.auto_date_time_popup, null)
                val builder = AlertDialog.Builder(supportActionBar!!.themedContext)

                val tvAlertTitle = dialogView.findViewById<TextView>(R.id.alertTitle)
                val tvAlertMsg = dialogView.findViewById<TextView>(R.id.alertMsg)
                val btnOk = dialogView.findViewById<Button>(R.id.btnAlertAllow)
                val btnCancel = dialogView.findViewById<Button>(R.id.btnAlertCancel)
                builder.setView(dialogView)
                tvAlertTitle.visibility = View.GONE
                tvAlertMsg.gravity = Gravity.CENTER
                btnOk.text = getString(R.string.ok)

                tvAlertMsg.text = getString(R.string.save_changes_alert)

                val dialog = builder.create()
                if (!dialog.isShowing) {
                    dialog.show()
                }

                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }

                // The delete must use the claim token before it is cleared below. Otherwise the
                // child expenses would not be found.
                btnOk.setOnClickListener {
                    /* if any expense added to a new claim, delete it from the local database and close the screen*/
                    if (singleParentDetail == null) {
                        dbHandler.deleteChildExpense(Preferences.getClaimToken(applicationContext))
                    }

                    // Resetting the flag and the token stops a later screen from seeing a stale
                    // unsaved state.
                    Preferences.setChangeFlag(applicationContext, false)
                    Preferences.setClaimToken(applicationContext, "")
                    finish()

                }

            } else {
                finish()
            }
        }
    }

    /**
     * define the layout id to  inflate in  child class
     */
    abstract fun getLayoutIdForInjection(): Int

    /**
     * show the progress bar and hide the child view
     */
    fun showProgress() {
        // The progress bar and the child container are never visible together. Nothing changes if
        // the bar is already showing.
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        if (progressBar.visibility != View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.container).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
    }

    /**
     * hide the progress bar and bring the child view and make it visible
     */
    fun hideProgress() {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        // Reverse of showProgress. Nothing changes if the bar is already hidden.
        if (progressBar.visibility != View.GONE) {
            findViewById<RelativeLayout>(R.id.container).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * set input field restriction
     */
    fun edittextLimiter(editText: EditText) {
        editText.maxLines = 2;
    }


}
