/*
 * Lists the claims whose status matches the invalid string resource, and a tap opens that claim's
 * details. onCreateView inflates the rejected layout and registers on the default EventBus,
 * onAttach queries the database and binds an ExpenseAdapter, and onDestroy unregisters. An
 * InvalidEvent replaces the list with a filtered one until the next attach, which queries the
 * database again. invalidProjList backs both the adapter and onItemClick, so a tapped position
 * indexes the list bound last.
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
import com.bribevel.CuckooTechApp.utility.InvalidEvent
import com.bribevel.CuckooTechApp.utility.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvalidController : Controller(), OnItemClickListener {
    var invalidRecyclerView: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Null until the first attach or InvalidEvent; onAttach and onItemClick dereference it with
     * !!.
     */
    var invalidProjList: List<ParentExpenseDetails>? = null
    var databaseHandler: DatabaseHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = inflater.inflate(R.layout.controller_rejected, container, false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return v
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // linearLayoutManager is assigned inside, so this setup runs on the first attach and for a
        // rebuilt view, whose list is not the one held, rather than on every attach.
        if ((databaseHandler == null) || (invalidRecyclerView != view.findViewById<RecyclerView>(R.id.invalidList)) || (linearLayoutManager == null)) {
            databaseHandler = applicationContext!!.let { DatabaseHandler(it) }
            invalidRecyclerView = view.findViewById<RecyclerView>(R.id.invalidList)
            linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager!!.isSmoothScrollbarEnabled = true
            invalidRecyclerView!!.layoutManager = linearLayoutManager
        }

        // This runs on every attach, outside the setup block, so returning to this controller
        // drops any date filter and shows the full status-wise list again.
        databaseHandler!!.apply {
            invalidProjList = getStatusWiseList(applicationContext!!.getString(R.string.invalid))
        }


        invalidRecyclerView!!.adapter =
            ExpenseAdapter(
                invalidProjList!!,
                this,
                databaseHandler!!,
                activity!!
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvalidDateFilter(invalidEvent: InvalidEvent) {
        invalidProjList = invalidEvent.invalidList
        val adapter =
            ExpenseAdapter(invalidEvent.invalidList, this, databaseHandler!!, activity!!)
        adapter.notifyDataSetChanged()
        invalidRecyclerView!!.adapter = adapter
        // Unlike the all-claims list, both outcomes show a toast without checking where the event
        // came from; an empty or null list reports that no data is available for the dates.
        if (invalidEvent.invalidList.isNullOrEmpty()) {
            Toast.makeText(
                applicationContext!!,
                applicationContext!!.getString(R.string.data_not_available_for_dates),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            Toast.makeText(
                applicationContext!!,
                applicationContext!!.getString(R.string.claim_list_updated),
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the guarded register in onCreateView, so the bus stops delivering
        // InvalidEvent to a destroyed controller.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(applicationContext, AddExpenseDetailsActivity::class.java)
        // Sticky, so AddExpenseDetailsActivity can pick up the tapped claim's status and token
        // once it subscribes; the position must lie inside the list bound last.
        EventBus.getDefault().postSticky(
            MessageEvent(
                invalidProjList!!.get(position).claimStatus,
                invalidProjList!!.get(position).claimToken
            )
        )
        startActivity(intent)
    }
}
