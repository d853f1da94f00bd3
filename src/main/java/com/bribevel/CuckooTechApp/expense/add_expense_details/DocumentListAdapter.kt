/*
 * A RecyclerView adapter that lists attached document paths, showing only each file's name. Each
 * row has two tap targets, the name and a delete icon. Both report the row position to the
 * DocumentListListener, with a tag that tells them apart. The adapter reads documentList live, so
 * the list's owner must tell the adapter when it changes.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribevel.CuckooTechApp.R

class DocumentListAdapter(var documentList:ArrayList<String>,
                          var onItemClick:DocumentListListener)
    :RecyclerView.Adapter<DocumentListAdapter.DocumentListView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentListView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_document_list,parent, false)
        return DocumentListView(view)
    }

    override fun onBindViewHolder(holder: DocumentListView, position: Int) {
        val filePath = documentList[position]
        // show only the part after the last path separator
        val after = documentList[position].lastIndexOf("/")+1
        // For "/storage/docs/bill.pdf", lastIndexOf gives 13, after is 14, and fileName is
        // "bill.pdf". With no slash, after is 0 and the whole path is shown.
        val fileName = filePath.substring(after)
        holder.documentName.text=fileName
        // The "close" tag marks a tap on the delete icon, and position is the row index at bind
        // time.
        holder.deleteDocument.setOnClickListener({
            onItemClick.onItemClickListener(position,"close")
        })
        // The "name" tag marks a tap on the file name itself.
        holder.documentName.setOnClickListener({
            onItemClick.onItemClickListener(position,"name")
        })
    }

    override fun getItemCount(): Int {
        return documentList.size
    }
    class DocumentListView(itemView: View):RecyclerView.ViewHolder(itemView){
        var documentName:TextView = itemView.findViewById(R.id.document_name)
        var deleteDocument:ImageView = itemView.findViewById(R.id.delete_document)

    }
}
