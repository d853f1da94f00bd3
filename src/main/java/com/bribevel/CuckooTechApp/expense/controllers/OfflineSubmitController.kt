/*
 * Shows expense claims whose status matches the submitted_offline string in a RecyclerView, inside
 * a Conductor controller. onCreateView inflates the layout and registers with the default
 * EventBus. Each onAttach reloads the rows from DatabaseHandler and binds a new ExpenseAdapter. An
 * OfflineEvent, handled on the main thread, swaps in a filtered list in the same way.
 * offlineSubmittedList always holds the list last bound, and onItemClick reads the tapped row from
 * it before opening AddExpenseDetailsActivity.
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
import com.bribevel.CuckooTechApp.utility.OfflineEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineSubmitController : Controller(), OnItemClickListener {

    var databaseHandler: DatabaseHandler? = null
    /**
     * The list the adapter currently shows, whether it came from the database or from an
     * OfflineEvent; onItemClick positions index into it, so it must be replaced whenever the
     * adapter is.
     */
    var offlineSubmittedList: List<ParentExpenseDetails>? = null
    var offlineRecyclerView: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.controller_processing, container, false)

        // A new view can be inflated for the same controller, and EventBus throws if an object
        // already registered is registered again, so the guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The handler, layout manager and list view are set up on the first attach and again for a
        // rebuilt view, whose list is not the one held. The list is read again on every attach, so
        // rows saved elsewhere show up.
        if (databaseHandler == null || offlineRecyclerView != view.findViewById<RecyclerView>(R.id.offlineSubmittedList) ||
            linearLayoutManager == null
        ) {
            databaseHandler = DatabaseHandler(applicationContext!!)
            offlineRecyclerView = view.findViewById(R.id.offlineSubmittedList)
            // use a linear layout manager
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            offlineRecyclerView!!.layoutManager = linearLayoutManager
        }
        offlineSubmittedList =
            databaseHandler!!.getStatusWiseList(applicationContext!!.getString(R.string.submitted_offline))

        val mAdapter = ExpenseAdapter(
            offlineSubmittedList!!, this,databaseHandler!!,
            activity!!
        )
        offlineRecyclerView!!.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * MAIN mode makes EventBus run this on the UI thread whatever thread posted the event, so the
     * adapter can be swapped here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfflineDateFilter(offlineEvent: OfflineEvent) {
        val offlineList: List<ParentExpenseDetails> =
            offlineEvent.offlineList
        // Kept so that a tap after filtering resolves against the filtered rows rather than the
        // database rows.
        offlineSubmittedList = offlineList

        val mAdapter = ExpenseAdapter(
            offlineList, this,databaseHandler!!,
            activity!!
        )
        mAdapter.notifyDataSetChanged()
        offlineRecyclerView!!.adapter = mAdapter
        // The toast only depends on size: a filter returning three rows shows claim_list_updated,
        // one returning zero rows shows data_not_available_for_dates, and the empty list is still
        // bound.
        if (offlineEvent.offlineList.isNotEmpty()) {
            Toast.makeText(
                applicationContext,
                applicationContext!!.getString(R.string.claim_list_updated),
                Toast.LENGTH_SHORT
            ).show()
        } else Toast.makeText(
            applicationContext,
            applicationContext!!.getString(R.string.data_not_available_for_dates),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens only on controller destruction, not on detach, so filter events
        // still reach this controller while its view is detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(position: Int) {
        val i = Intent(applicationContext, AddExpenseDetailsActivity::class.java)
        // Posted sticky because AddExpenseDetailsActivity does not exist yet; it can pick up the
        // tapped row's status and token after startActivity creates it.
        EventBus.getDefault()
            .postSticky(
                MessageEvent(
                    offlineSubmittedList!![position].claimStatus,
                    offlineSubmittedList!![position].claimToken
                )
            )
        startActivity(i)
    }
}
