/*
 * Lists onboarding records stored with the "submitted offline" status, using the same flow as the
 * invalid list. Records are read from DatabaseHandler on each attach and bound through
 * GetOnBoardAdapter. An OnBoardOfflineEvent from the default EventBus can replace the shown list
 * with the one it carries. The controller subscribes when its view is created and unsubscribes
 * only in onDestroy. onBoardOfflineFilter depends on onAttach having set databaseHandler and
 * rvOffline, because both are dereferenced with !!.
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
import com.bribevel.CuckooTechApp.utility.OnBoardOfflineEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineOnBoardController : Controller(), OnItemClickListener {

    var databaseHandler: DatabaseHandler? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var rvOffline: RecyclerView? = null
    var offlineLst: List<OnBoardEntity>? = null
    private lateinit var loginDetails: LoginDetails

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_processing_onboard, container, false).apply {
            // EventBus rejects a second registration of the same subscriber, and this method runs
            // again on every view rebuild, so registration happens only when absent.
            if (!EventBus.getDefault().isRegistered(this@OfflineOnBoardController)) {
                EventBus.getDefault().register(this@OfflineOnBoardController)
            }
        }
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        // Only the first attach and a rebuilt view, whose list view is not the one held, create the
        // handler, layout manager and list view. Other attaches reuse them.
        if (databaseHandler == null || rvOffline != view.findViewById<RecyclerView>(R.id.rvOffline) || linearLayoutManager ==null) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            rvOffline =view.findViewById(R.id.rvOffline)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            rvOffline!!.layoutManager = linearLayoutManager
        }

        // Rereading the list here means records whose status changed while the controller was
        // hidden appear or disappear on return. The match uses the localized string resource as
        // the status value.
        offlineLst = databaseHandler!!.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.submitted_offline))
        var adapter = GetOnBoardAdapter(offlineLst!!, this, databaseHandler!!,activity!!)
        rvOffline!!.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * The handler runs on the main thread because it replaces the adapter and shows a Toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoardOfflineFilter(onBoardOfflineEvent: OnBoardOfflineEvent) {
        val adapter = GetOnBoardAdapter(onBoardOfflineEvent.onBoardOfflineList, this, databaseHandler!!,activity!!)
        adapter.notifyDataSetChanged()
        rvOffline!!.adapter = adapter
        // The toast appears only for a non-empty list. An empty list still empties the rows shown.
        if(!onBoardOfflineEvent.onBoardOfflineList.isEmpty()){
            Toast.makeText(applicationContext, "list updated", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * This is the matching removal for the registration in onCreateView, kept at controller
     * lifetime so one subscription spans all views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@OfflineOnBoardController)) {
            EventBus.getDefault().unregister(this@OfflineOnBoardController)
        }
    }

    /**
     * The tapped position is ignored, and every row opens the same AddOnboardActivity screen
     * without data about the record.
     */
    override fun onItemClick(position: Int) {
        startActivity(Intent(applicationContext, AddOnboardActivity::class.java))
    }
}
