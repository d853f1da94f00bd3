/*
 * Shows parent expense claims as RecyclerView rows with who the claim is for, the total amount,
 * the status, and the claim date split into day, month and year. A tap on a row passes its
 * position to onItemClickListener. Only claims whose status equals the localized pending string
 * show a delete icon. Confirming its dialog removes the claim and its child expenses through
 * databaseHandler, then posts two EventBus events with lists read back from the database and
 * tagged "Adapter". The adapter never reassigns expenseList or calls notify methods itself.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.expense.addexpense.OnItemClickListener
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.EventDateFilter
import com.bribevel.CuckooTechApp.utility.PendingEvent

import org.greenrobot.eventbus.EventBus

/**
 * expenseList is read by index at bind time and again when a click fires, so it must still hold
 * the same claims at those positions.
 */
class ExpenseAdapter(
    var expenseList: List<ParentExpenseDetails>, var onItemClickListener: OnItemClickListener,
    var databaseHandler: DatabaseHandler, var context: Context
) : RecyclerView.Adapter<ExpenseAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_expense, parent, false)
        return MyViewHolder(view);
    }

    override fun getItemCount(): Int {
        return expenseList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Status is compared with the localized resource text, so claimStatus must be stored in
        // that same form. The else branch matters because a recycled holder keeps the icon
        // visibility of the row it showed before.
        if (expenseList.get(position).claimStatus == context.getString(R.string.pending)) {
            holder.expenseDelete.visibility = View.VISIBLE
        } else {
            holder.expenseDelete.visibility = View.GONE
        }
        holder.claimFor.text = expenseList.get(position).claimFor
        holder.claimAmount.text = expenseList.get(position).totalClaimAmt.toString()
        holder.status.text = expenseList.get(position).claimStatus
        // The one claimDate feeds three DateHelper calls that fill the separate day, month and
        // year views.
        holder.dateText.text = DateHelper.getFormattedDay(expenseList.get(position).claimDate)
        holder.monthText.text = DateHelper.getFormattedMonth(expenseList.get(position).claimDate)
        holder.yearText.text = DateHelper.getFormattedYear(expenseList.get(position).claimDate)
        // The listener captures the position as it was at bind time and passes that index, not the
        // claim, to onItemClick.
        holder.linearLayout.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
        holder.expenseDelete.setOnClickListener {

            val layoutInflater = LayoutInflater.from(context)
            // The layout is inflated with no parent because the dialog, not the list, becomes its
            // container.
            val promptView: View = layoutInflater.inflate(R.layout.auto_date_time_popup, null)
            val alertTitle = promptView.findViewById<TextView>(R.id.alertTitle)
            val alertMsg = promptView.findViewById<TextView>(R.id.alertMsg)
            val allowButton = promptView.findViewById<Button>(R.id.btnAlertAllow)
            val cancelButton = promptView.findViewById<Button>(R.id.btnAlertCancel)
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setView(promptView)
            // The shared popup layout is reused as a yes/no confirmation: the title is hidden, the
            // message is centered and both buttons are relabeled.
            alertTitle.visibility = View.GONE
            alertMsg.gravity = Gravity.CENTER
            allowButton.text = context.getString(R.string.yes)
            cancelButton.text = context.getString(R.string.no)
            alertMsg.text = context.getString(R.string.delete_warning)
            // The buttons are wired after create() so both handlers can dismiss this exact alert
            // instance.
            val alert = alertDialogBuilder.create()
            alert.show()
            cancelButton.setOnClickListener {
                alert.dismiss()
            }
            allowButton.setOnClickListener {
                alert.dismiss()
                // Both deletes key on the same claimToken and run synchronously inside the click
                // handler, after the dialog is dismissed.
                databaseHandler.deleteClaimDetail(expenseList.get(position).claimToken)
                databaseHandler.deleteChildExpense(expenseList.get(position).claimToken)
                // The events are built after the deletes, so the lists they carry are read from
                // the database once the claim is gone.
                EventBus.getDefault().post(
                    EventDateFilter(databaseHandler.getAllProjectList(), "Adapter")
                )
                EventBus.getDefault().post(
                    PendingEvent(
                        databaseHandler.getStatusWiseList(context.getString(R.string.pending)),
                        "Adapter"
                    )
                )
            }
        }

    }

    /**
     * Each row view is looked up once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var claimFor = itemView.findViewById<TextView>(R.id.mainClaimFor)
        var claimAmount = itemView.findViewById<TextView>(R.id.claimAmount)
        var status = itemView.findViewById<TextView>(R.id.expenseStatus)
        var dateText = itemView.findViewById<TextView>(R.id.expenseDate)
        var monthText = itemView.findViewById<TextView>(R.id.expenseMonth)
        var yearText = itemView.findViewById<TextView>(R.id.expenseYear)
        var linearLayout = itemView.findViewById<LinearLayout>(R.id.containerLayout)
        var expenseDelete = itemView.findViewById<ImageView>(R.id.deleteExpense)

    }
}
