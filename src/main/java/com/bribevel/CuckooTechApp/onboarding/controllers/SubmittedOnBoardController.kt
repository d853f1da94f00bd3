/*
 * Lists the onboarding entries whose status matches the "submitted" string resource, reading them
 * from the local database through DatabaseHandler and showing them with GetOnBoardAdapter. Each
 * attach queries the database again and installs a new adapter. Between attaches, an
 * OnBoardSubmittedEvent posted on EventBus swaps in an adapter built from the event's list. The
 * controller subscribes when its view is created and unsubscribes only in onDestroy, so it stays
 * subscribed across view detach and reattach. Tapping an item opens AddOnboardActivity.
 */
package com.bribevel.CuckooTechApp.onboarding.controllers

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bluelinelabs.conductor.Controller
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.attendance.GetOnBoardAdapter
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.expense.addexpense.OnItemClickListener
import com.bribevel.CuckooTechApp.onboarding.submitonboarding.AddOnboardActivity
import com.bribevel.CuckooTechApp.utility.OnBoardSubmittedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubmittedOnBoardController : Controller(), OnItemClickListener {
    private lateinit var loginDetails: LoginDetails

    /**
     * Holds the list loaded by the most recent onAttach; it is lateinit, so reading it before the
     * first attach throws.
     */
    lateinit var submittedList: List<OnBoardEntity>

    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Created in onAttach and reused by the event handler, which assumes an attach has already
     * happened.
     */
    var databaseHandler: DatabaseHandler? = null

    var rvsubmitted: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_submitted_onboard, container, false)
        // onCreateView can run again for the same controller when its view is rebuilt, and
        // EventBus throws if a subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // When any of these fields is still null, creates the database handler and gives the
        // recycler view a vertical layout manager with smooth scrollbars.
        if (databaseHandler == null || rvsubmitted == null || linearLayoutManager == null) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            rvsubmitted = view.findViewById(R.id.rvsubmitted)
            val manager = LinearLayoutManager(applicationContext)
            manager.isSmoothScrollbarEnabled = true
            rvsubmitted!!.layoutManager = manager
        }

        // The query runs on every attach, so rows changed while the controller was detached show
        // up once it is visible again.
        submittedList = databaseHandler!!.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.submitted))
        rvsubmitted!!.adapter = GetOnBoardAdapter(submittedList, this, databaseHandler!!, activity!!)
    }

    /**
     * MAIN delivery runs this handler on the UI thread, even if the event was posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoardSubmitFilter(onBoardSubmittedEvent: OnBoardSubmittedEvent) {
        val getOnBoardAdapter = GetOnBoardAdapter(onBoardSubmittedEvent.onBoardSubmitList, this@SubmittedOnBoardController,databaseHandler!!, activity!!)
        getOnBoardAdapter.notifyDataSetChanged()
        rvsubmitted!!.adapter = getOnBoardAdapter
        // An empty list still replaces the adapter and clears the rows, but it shows no toast.
        if(onBoardSubmittedEvent.onBoardSubmitList.isNotEmpty()) {
            Toast.makeText(applicationContext, "list updated", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts past view teardown and ends only here, when the controller itself is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(position: Int) {
        // Every item opens the same screen, whatever position was clicked.
        startActivity(Intent(applicationContext,AddOnboardActivity::class.java))
    }
}
