/*
 * Shows the stored onboarding records in a list and keeps it in step with filter events.
 * onCreateView subscribes to EventBus, onAttach reads the records through DatabaseHandler and
 * binds a GetOnBoardAdapter, onAllBoardDateFillter binds the list an OnBoardAllEvent carries, and
 * onDestroy unsubscribes. The handler, list view and layout manager set in onAttach are reused by
 * the event handler, so an event arriving before the first attach fails on a null. Tapping a row
 * opens AddOnboardActivity.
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
import com.bribevel.CuckooTechApp.utility.OnBoardAllEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllOnBoardController : Controller(), OnItemClickListener {
    var rvOnBoard: RecyclerView? = null

    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Only onAttach's reload assigns this. The event handler binds its own list without storing it
     * here, so a later attach that skips the reload rebinds the last database read.
     */
    lateinit var allOnBoardList: List<OnBoardEntity>
    var databaseHandler: DatabaseHandler? = null
    private lateinit var loginDetails: LoginDetails



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_all_onboard, container, false)
        // The guard stops a view recreated by Conductor from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The list is read from the database only on the first attach and for a rebuilt view, whose
        // list view is not the one held. Other attaches build a new adapter over that same list
        // until an event replaces it.
        if (databaseHandler == null || rvOnBoard != view.findViewById<RecyclerView>(R.id.rvOnBoard) || linearLayoutManager == null){
            val context = applicationContext!!
            databaseHandler = DatabaseHandler(context)
            allOnBoardList = databaseHandler!!.getAllOnBoardDetails()
            rvOnBoard = view.findViewById(R.id.rvOnBoard)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.setSmoothScrollbarEnabled(true)
            rvOnBoard!!.layoutManager = linearLayoutManager
        }
        val rvAdapter =
            GetOnBoardAdapter(allOnBoardList, this, databaseHandler!!, activity!!)

        rvOnBoard!!.adapter = rvAdapter
        rvAdapter.notifyDataSetChanged()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which swapping the adapter and showing
     * a Toast require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllBoardDateFillter(allEvent: OnBoardAllEvent) {
        val allBoardList: List<OnBoardEntity> = allEvent.allOnBoardList

        val adapter =
            GetOnBoardAdapter(allBoardList, this, databaseHandler!!, activity!!)
        adapter.notifyDataSetChanged()
        rvOnBoard!!.adapter = adapter
        // The toast appears only when the list is non-empty and the sender tag equals the
        // controller string resource.
        if (!allEvent.allOnBoardList.isEmpty() &&
            allEvent.from.contentEquals(applicationContext!!.getString(R.string.controller))
        ) {
            Toast.makeText(applicationContext, "list updated", Toast.LENGTH_LONG).show()
        } else {
            allEvent.from.contentEquals(applicationContext!!.getString(R.string.controller))
        }
    }

    /**
     * Registration lasts from the first view creation until the controller is destroyed, so events
     * also reach the controller while it is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The position is not used, so every row opens the same activity with no extras.
     */
    override fun onItemClick(position: Int) {
        val intent = Intent(applicationContext, AddOnboardActivity::class.java)
        startActivity(intent)
    }
}
