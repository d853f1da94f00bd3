/*
 * Shows onboarding records with pending status in a RecyclerView. Each attach queries
 * DatabaseHandler for the pending list and installs a new GetOnBoardAdapter. An
 * OnBoardPendingEvent on the EventBus replaces that adapter with one built from the list the event
 * carries. The controller is the adapter's item click listener and opens AddOnboardActivity.
 * EventBus registration starts when the view is created and ends in onDestroy.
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
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.expense.addexpense.OnItemClickListener
import com.bribevel.CuckooTechApp.onboarding.submitonboarding.AddOnboardActivity
import com.bribevel.CuckooTechApp.utility.OnBoardPendingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingOnBoardController : Controller(),
    OnItemClickListener {

    var rvPending: RecyclerView? = null
    var pendingList: List<OnBoardEntity>? = null
    var databaseHandler: DatabaseHandler? = null
    var linearLayoutManager: LinearLayoutManager? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_approved_onboard, container, false)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The view lookup and layout manager are set up once for each view. Other attaches reuse
        // the stored RecyclerView reference.
        if (databaseHandler == null || rvPending != view.findViewById<RecyclerView>(R.id.rvPending) || linearLayoutManager == null) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            rvPending = view.findViewById(R.id.rvPending)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            rvPending!!.layoutManager = linearLayoutManager
        }

        // Uses the same pending status string as OnBoardController's tab 1 query, so both read the
        // same set of records.
        pendingList = databaseHandler!!.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.pending))

        // A new adapter is built on each attach, with this controller passed as the click listener
        // so item clicks reach onItemClick.
        val adapter = GetOnBoardAdapter(
            pendingList!!,
            this@PendingOnBoardController,
            databaseHandler!!,
            activity!!
        )
        rvPending!!.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * Delivered on the main thread, and synchronously when posted from it, as OnBoardController
     * does in onAttach. The handler needs databaseHandler and rvPending to have been set by an
     * earlier onAttach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoardPendingFilter(onBoardPendingEvent: OnBoardPendingEvent) {
        val filteredList = onBoardPendingEvent.onBoardPendingList

        val adapter = GetOnBoardAdapter(
            filteredList,
            this@PendingOnBoardController,
            databaseHandler!!,
            activity!!
        )
        adapter.notifyDataSetChanged()
        rvPending!!.adapter = adapter
        // Example: OnBoardController's tab 1 post carries R.string.controller, so a non-empty list
        // shows the toast. An empty list, or an event from another source, updates the list
        // without one.
        if (filteredList.isNotEmpty() && onBoardPendingEvent.from == applicationContext!!.getString(R.string.controller))
            Toast.makeText(applicationContext, "list updated", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when onCreateView registered this controller.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The clicked position is not used. Every click opens AddOnboardActivity with an Intent that
     * carries no extras.
     */
    override fun onItemClick(position: Int) {
        startActivity(Intent(applicationContext, AddOnboardActivity::class.java))
    }
}
