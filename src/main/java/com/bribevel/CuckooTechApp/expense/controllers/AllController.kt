/*
 * Shows the claims from the local database in a list, and a tap opens that claim's details.
 * onCreateView inflates the view and registers the controller on the default EventBus, onAttach
 * loads the claims and binds an ExpenseAdapter, and onDestroy unregisters. While registered,
 * onAllDateFilter swaps in a filtered claim list from an EventDateFilter event. allProjList backs
 * both the adapter and onItemClick, so a tapped position is looked up in whichever list was bound
 * last.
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
import com.bribevel.CuckooTechApp.utility.EventDateFilter
import com.bribevel.CuckooTechApp.utility.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllController : Controller(), OnItemClickListener {
    var allRecyclerView: RecyclerView? = null
    /**
     * Set either in onAttach from the database or by a date-filter event; because it is lateinit,
     * reading it in onItemClick before either has run throws.
     */
    lateinit var allProjList: List<ParentExpenseDetails>
    var linearLayoutManager: LinearLayoutManager? = null
    var databaseHandler: DatabaseHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = inflater.inflate(R.layout.controller_all, container, false)
        // The guard keeps a rebuilt view from registering the same instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return v
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // When any of the three is missing, the database handler, claim list and layout manager
        // are set up afresh; otherwise the list already held is reused.
        if ((databaseHandler == null) || (allRecyclerView == null) || (linearLayoutManager == null)) {
            databaseHandler = applicationContext!!.let { DatabaseHandler(it) }
            allProjList = databaseHandler!!.getAllProjectList()
            allRecyclerView = view.findViewById<RecyclerView>(R.id.allList)
            val manager = LinearLayoutManager(applicationContext)
            manager.isSmoothScrollbarEnabled = true
            allRecyclerView!!.layoutManager = manager
        }
        // A new adapter is built on each attach from the list held, so a filtered list set by
        // onAllDateFilter stays on screen after reattach unless the block above reloads it.
        val adapter = ExpenseAdapter(allProjList, this, databaseHandler!!, activity!!)
        allRecyclerView!!.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    override fun setTargetController(target: Controller?) {
        super.setTargetController(target)


        // Every call shows the update toast, null targets included; applicationContext must be
        // non-null here.
        Toast.makeText(
            applicationContext,
            applicationContext!!.getString(R.string.claim_list_updated),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllDateFilter(eventDateFilter: EventDateFilter) {
        allProjList = eventDateFilter.claimList
        val adapter =
            ExpenseAdapter(eventDateFilter.claimList, this, databaseHandler!!, activity!!)
        adapter.notifyDataSetChanged()
        allRecyclerView!!.adapter = adapter
        // A toast appears only when the event's from matches the controller string; a null from
        // makes the !! throw.
        if (!(eventDateFilter.claimList.isNullOrEmpty())) {
            if (eventDateFilter.from?.contentEquals(
                    applicationContext!!.getString(R.string.controller)
                )!!
            ) {
                Toast.makeText(
                    applicationContext!!,
                    applicationContext!!.getString(R.string.claim_list_updated),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            if (eventDateFilter.from?.contentEquals(
                    applicationContext!!.getString(R.string.controller)
                )!!
            ) {
                Toast.makeText(
                    applicationContext!!,
                    applicationContext!!.getString(R.string.data_not_available_for_dates),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(applicationContext, AddExpenseDetailsActivity::class.java)
        // Sticky, so the event stays on the bus and AddExpenseDetailsActivity can still receive
        // the clicked claim's status and token after it starts and subscribes.
        EventBus.getDefault().postSticky(
            MessageEvent(
                allProjList.get(position).claimStatus,
                allProjList.get(position).claimToken
            )
        )
        startActivity(intent)
    }
}
