/*
 * Shows each ChildExpenseDetails as a row with its expense type name, converted amount and
 * description, and lets the row open its receipt or request an edit. Type names come from
 * DatabaseHandler by id on every bind, and edit taps pass the row's childExpenseId to the supplied
 * OnItemClickListener. With status true the edit icon is hidden. Image receipts open in a dialog,
 * and other files open in an external viewer through a FileProvider URI.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails
import com.bribevel.CuckooTechApp.utility.CuckooUtil

import java.io.File

class AdapterAddExpense(
    private var addExpenseList: List<ChildExpenseDetails>,
    onItemClick: OnItemClickListener,
    context: Context,
    databaseHandler: DatabaseHandler,
    status : Boolean

) : RecyclerView.Adapter<AdapterAddExpense.AddExpenseView>() {

    private var onItemClick: OnItemClickListener
    var context: Context
    var databaseHandler: DatabaseHandler
    var status: Boolean

    init {
        this.onItemClick = onItemClick
        this.context = context
        this.databaseHandler = databaseHandler
        this.status = status

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddExpenseView {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_add_expense , parent , false)
        return AddExpenseView(view)
    }

    /**
     * Each bind sets new click listeners on the holder, and those listeners read the item at this
     * position.
     */
    override fun onBindViewHolder(holder: AddExpenseView, position: Int) {
        var attachedDoc : String = addExpenseList.get(position).uploadFiles
        // This only hides the icon; with status false, the layout's own visibility stays as it is.
        if(status){
            holder.editExpense.visibility = View.GONE
        }

        // An empty uploadFiles means no attachment, so the icon is hidden and gets no click listener.
        if(attachedDoc != ""){
            holder.uploadReceipt.visibility = View.VISIBLE
            holder.uploadReceipt.setOnClickListener {
                // Example: a path ending in png is previewed in a dialog, while a pdf takes the
                // FileProvider branch below.
                if(CuckooUtil.Util.getMimeType(attachedDoc) == "jpg" ||
                    CuckooUtil.Util.getMimeType(attachedDoc) == "png" ||
                    CuckooUtil.Util.getMimeType(attachedDoc) == "jpeg"){
                    val alertDialog = AlertDialog.Builder(context)
                    val inflater = LayoutInflater.from(context)
                    val previewView: View = inflater.inflate(R.layout.popup_layout, null)
                    alertDialog.setView(previewView)
                    alertDialog.setCancelable(true)
                    var imgPreview = previewView.findViewById<ImageView>(R.id.uploadReceiptImage)
                    imgPreview.setImageURI(Uri.parse(attachedDoc))
                    var dialog = alertDialog.create()
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }else{
                    Log.e("TAG", "Attached file " + File(attachedDoc))
                    // The authority is the package name plus the provider string resource;
                    // getUriForFile throws IllegalArgumentException when no declared FileProvider
                    // matches that authority or covers the file's path.
                    val fileUri = FileProvider.getUriForFile(
                        this.context,
                        "com.bribevel.CuckooTechApp" +  context.getString(R.string.provider), File(attachedDoc)
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The type comes from the content resolver, so only apps that declare that
                    // MIME type are offered to open the file.
                    val type = context.contentResolver.getType(fileUri)
                    Log.e("TAG", "Pic Uri " + fileUri)
                    intent.setDataAndType(fileUri, type)

                    // This grant lets the external viewer read the content URI; assigning flags
                    // replaces any flags set before.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                    // When no installed app handles the type, the tap only writes a log entry.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("TAG", "Activity not found " + e.message)
                    }
                }
            }
        } else {
            holder.uploadReceipt.visibility = View.GONE
        }
        // Resolving the id runs a database lookup on each bind.
        holder.expenseType.text = databaseHandler.getExpenseType(addExpenseList.get(position).expenseTypeId)
        holder.convertedAmt.text = addExpenseList.get(position).convertedAmt.toString()
        holder.description.text = addExpenseList.get(position).description

        holder.editExpense.setOnClickListener {
            onItemClick.onItemClick(addExpenseList.get(position).childExpenseId)

        }
    }

    override fun getItemCount(): Int {
        return addExpenseList.size
    }

    /**
     * Views are found once per holder and reused when the row is recycled.
     */
    class AddExpenseView(itemView: View) : RecyclerView.ViewHolder(itemView){
        var expenseType = itemView.findViewById<TextView>(R.id.listExpenseType)
        var description = itemView.findViewById<TextView>(R.id.listExpenseDesc)
        var convertedAmt = itemView.findViewById<TextView>(R.id.listConvertedAmt)
        var uploadReceipt = itemView.findViewById<ImageView>(R.id.attachment)
        var editExpense = itemView.findViewById<ImageView>(R.id.editExpense)
    }




}
