/*
 * Lists onboarding records whose status equals the app's "invalid" string, read from the local
 * database through DatabaseHandler and shown with GetOnBoardAdapter. onCreateView inflates the
 * layout and subscribes the controller to the default EventBus. onAttach sets up the list view and
 * reloads the records. onBoardInvalidFilter swaps in a list carried by an OnBoardInvalidEvent, and
 * onDestroy ends the subscription. The event handler uses databaseHandler and rvInvalid with !!,
 * so it needs onAttach to have run at least once.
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
import com.bribevel.CuckooTechApp.utility.OnBoardInvalidEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvalidOnBoardController: Controller(), OnItemClickListener {

    var databaseHandler: DatabaseHandler? = null
    var rvInvalid: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var invalidOnBoardList: List<OnBoardEntity>? = null
    private lateinit var loginDetails: LoginDetails

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_rejected_onboard, container, false).apply {
            // onCreateView runs again each time the view is rebuilt while the controller lives,
            // and EventBus throws if one subscriber registers twice, so the check is needed.
            if (!EventBus.getDefault().isRegistered(this@InvalidOnBoardController)) {
                EventBus.getDefault().register(this@InvalidOnBoardController)
            }
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The handler, layout manager and list view are built once for each view. The list below is
        // reloaded on every attach, so changes made elsewhere show up on return.
        if (databaseHandler == null || rvInvalid != view.findViewById<RecyclerView>(R.id.rvInvalidList) || linearLayoutManager ==null) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            rvInvalid = view.findViewById(R.id.rvInvalidList)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            rvInvalid!!.layoutManager = linearLayoutManager
        }
        // The status is matched against the localized string resource, so stored records must
        // carry that same text to be listed.
        invalidOnBoardList = databaseHandler!!.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.invalid))
        rvInvalid!!.adapter = GetOnBoardAdapter(invalidOnBoardList!!, this, databaseHandler!!,activity!!)
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, which the
     * RecyclerView and Toast calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoardInvalidFilter(onBoardInvalidEvent: OnBoardInvalidEvent) {
        val adapter = GetOnBoardAdapter(onBoardInvalidEvent.onBoardInvalidList, this, databaseHandler!!,activity!!)
        adapter.notifyDataSetChanged()
        rvInvalid!!.adapter = adapter
        // An empty list still replaces the adapter and clears the rows, but no toast is shown.
        if(!onBoardInvalidEvent.onBoardInvalidList.isEmpty()){
        Toast.makeText(applicationContext, "list updated", Toast.LENGTH_SHORT).show()
    }
    }

    /**
     * Registration lasts for the whole controller, not one view, so it is removed here and not
     * when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@InvalidOnBoardController)) {
            EventBus.getDefault().unregister(this@InvalidOnBoardController)
        }
    }


    /**
     * The position is not used, so each row starts AddOnboardActivity with no extras.
     */
    override fun onItemClick(position: Int) {
        startActivity(Intent(applicationContext, AddOnboardActivity::class.java))
    }
}
