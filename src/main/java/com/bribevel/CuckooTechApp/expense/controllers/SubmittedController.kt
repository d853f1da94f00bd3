/*
 * Shows the expense claims whose status matches the submitted string resource, and lets a date
 * filter replace that list. The controller registers on the default EventBus when its view is
 * created and stays registered until onDestroy, so a SubmittedEvent can install a new list on the
 * main thread. Each attach reloads the full list from DatabaseHandler. A tap posts the chosen
 * claim's status and token as a sticky MessageEvent, then opens AddExpenseDetailsActivity.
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
import com.bribevel.CuckooTechApp.utility.SubmittedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubmittedController: Controller(), OnItemClickListener {

    /**
     * Held so onAttach can tell whether it was given a new view, by comparing this with the list
     * found in that view.
     */
    var submittedRecyclerView: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Read by onItemClick to look up the tapped row. It is set together with every adapter that is
     * installed, so positions match the rows shown.
     */
    lateinit var submittedProjList: List<ParentExpenseDetails>
    var databaseHandler: DatabaseHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {

        val simpleView: View = inflater.inflate(R.layout.controller_submitted, container, false)

        // A rebuilt view calls onCreateView again, and EventBus throws if a subscriber that is
        // already registered registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return simpleView
    }


    override fun onAttach(view: View) {
        super.onAttach(view)


        // The handler, list view and layout manager are built on the first attach and again for a
        // rebuilt view, whose list is not the one held. Other attaches reuse them.
        if (databaseHandler == null || submittedRecyclerView != view.findViewById<RecyclerView>(R.id.submittedList) || linearLayoutManager == null) {

            databaseHandler = DatabaseHandler(applicationContext!!)
            submittedRecyclerView = view.findViewById(R.id.submittedList)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            submittedRecyclerView!!.layoutManager = linearLayoutManager
        }

        /* Getting Submitted status list */
        submittedProjList = databaseHandler!!.getStatusWiseList(applicationContext!!.getString(R.string.submitted))


        /* Setting up adapter */

        val recyclerView = submittedRecyclerView!!

        // Passing this controller as the listener sends row taps back to onItemClick.
        val mAdapter = ExpenseAdapter(submittedProjList, this, databaseHandler!!, activity!!)

        recyclerView.adapter = mAdapter


    }


    /**
     * Delivered on the main thread because the handler replaces the adapter and shows a Toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmittedDateFilter(submittedEvent: SubmittedEvent) {

        val submittedList = submittedEvent.submittedList
        submittedProjList = submittedList

        /* Setting up adapter */
        val mAdapter = ExpenseAdapter(submittedList, this, databaseHandler!!, activity!!)

        mAdapter.notifyDataSetChanged()

        submittedRecyclerView!!.adapter = mAdapter

        // An empty result still replaces the list, so the screen clears and shows the no-data
        // message instead of keeping the earlier claims.
        if (submittedEvent.submittedList.isNotEmpty()) {
            Toast.makeText(applicationContext, applicationContext!!.getString(R.string.claim_list_updated), Toast.LENGTH_SHORT).show()

        } else {
            Toast.makeText(applicationContext, applicationContext!!.getString(R.string.data_not_available_for_dates), Toast.LENGTH_SHORT).show()

        }

    }

    /**
     * Unregistering only here, not when the view is destroyed, keeps filter events arriving across
     * view rebuilds.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * position indexes submittedProjList, the list shown: loaded in onAttach or brought by a filter.
     */
    override fun onItemClick(position: Int) {

        /* Passing the selected claim's status and token to the details screen */

        val addExpenseIntent = Intent(applicationContext, AddExpenseDetailsActivity::class.java)

        // The event is sticky so that it outlives this call; the activity starts only on the next
        // line, and sticky events reach subscribers that register later. For example, tapping row
        // 2 sends the claimStatus and claimToken of submittedProjList[2].
        EventBus.getDefault().postSticky(MessageEvent(submittedProjList.get(position).claimStatus, submittedProjList.get(position).claimToken))

        startActivity(addExpenseIntent)

    }
}
