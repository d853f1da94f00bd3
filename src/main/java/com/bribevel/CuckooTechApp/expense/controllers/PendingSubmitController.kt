/*
 * Shows expense claims whose status matches the pending string in a RecyclerView, inside a
 * Conductor controller. The view is inflated once per onCreateView, which also registers the
 * controller with the default EventBus. On each onAttach the pending rows are read from
 * DatabaseHandler into a new ExpenseAdapter. A PendingEvent replaces the shown list on the main
 * thread, and toasts appear only when the event's from value equals R.string.controller.
 * pendingProjList holds the rows last bound, and onItemClick passes the tapped row's status and
 * token to AddExpenseDetailsActivity through a sticky event.
 */
package com.bribevel.CuckooTechApp.expense.controllers

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bluelinelabs.conductor.Controller
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.expense.addexpense.AddExpenseDetailsActivity
import com.bribevel.CuckooTechApp.expense.addexpense.OnItemClickListener
import com.bribevel.CuckooTechApp.expense.claim_expense.ExpenseAdapter
import com.bribevel.CuckooTechApp.utility.MessageEvent
import com.bribevel.CuckooTechApp.utility.PendingEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingSubmitController : Controller(), OnItemClickListener {

    var pendingListView: RecyclerView? = null
    var databaseHandler: DatabaseHandler? = null

    /**
     * The list last bound to the adapter, from the database or a PendingEvent; onItemClick uses
     * it, so positions only make sense against it.
     */
    var pendingProjList: List<ParentExpenseDetails>? = null
    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.controller_approved, container, false)
        // EventBus throws on a second register of the same object, which would happen when the
        // view is inflated again without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        // The setup runs while one of these fields is null, and again for a rebuilt view, whose
        // list is not the one held. The pending list is read again on every attach.
        if (databaseHandler == null || linearLayoutManager == null ||
            pendingListView != view.findViewById<RecyclerView>(R.id.pendingSubmitList)
        ) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            pendingListView = view.findViewById(R.id.pendingSubmitList)
            // use a linear layout manager
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            pendingListView!!.layoutManager = linearLayoutManager
        }
        pendingProjList = databaseHandler!!.getStatusWiseList(applicationContext!!.getString(R.string.pending))

        val mAdapter = ExpenseAdapter(
            pendingProjList!!, this,databaseHandler!!,
            activity!!
        )
        pendingListView!!.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPendingDateFilter(pendingEvent: PendingEvent) {
        // Stored first so later taps resolve against these rows, not the earlier database read.
        pendingProjList = pendingEvent.pendingList
        val mAdapter = ExpenseAdapter(
            pendingEvent.pendingList, this,databaseHandler!!,
            activity!!
        )
        mAdapter.notifyDataSetChanged()
        pendingListView!!.adapter = mAdapter
        // Both toasts need from to equal R.string.controller; an event with any other from still
        // replaces the list but shows nothing. With a matching from, a non-empty list shows
        // claim_list_updated and an empty one shows data_not_available_for_dates.
        if (pendingEvent.pendingList.isNotEmpty() && pendingEvent.from == applicationContext!!.getString(R.string.controller)) {
            Toast.makeText(
                applicationContext,
                applicationContext!!.getString(R.string.claim_list_updated),
                Toast.LENGTH_SHORT
            ).show()
        } else if (pendingEvent.from == applicationContext!!.getString(R.string.controller)) Toast.makeText(
            applicationContext,
            applicationContext!!.getString(R.string.data_not_available_for_dates),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts until the controller is destroyed, so events are still delivered
        // while the view is detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(position: Int) {
        val i = Intent(applicationContext, AddExpenseDetailsActivity::class.java)
        // Sticky so the activity started next can still read the status and token after this post
        // has finished.
        EventBus.getDefault()
            .postSticky(
                MessageEvent( pendingProjList!![position].claimStatus,
                pendingProjList!![position].claimToken)
            )
        startActivity(i)
    }
}
