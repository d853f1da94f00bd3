/*
 * Renders question-and-answer entries as a sectioned list: each FaqPojo is one section whose
 * header shows its question and whose rows show its answers. The library passes section and
 * in-section indexes to the bind methods, and a header tap hands its section index to the listener
 * given at construction.
 */
package com.bribevel.CuckooTechApp.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder
import com.bribevel.CuckooTechApp.R

class FaqAdapter(
    private var questionAnswerList: ArrayList<FaqPojo>,
    private var onItemClick: FaqItemClickListener
) : SectionedRecyclerViewAdapter<FaqAdapter.FaqViewHolder?>() {


    override fun getSectionCount(): Int {
        return questionAnswerList.size
    }

    /**
     * A question with three answers yields rows at relative positions 0 to 2, and a question with
     * none shows only its header.
     */
    override fun getItemCount(section: Int): Int {
        return questionAnswerList[section].answerList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        // Only header holders use the header layout; every other view type is inflated from the
        // item layout.
        val layout: Int =
            if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                R.layout.adapter_faq_header
            } else {
                R.layout.adapter_faq_item
            }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindHeaderViewHolder(
        holder: FaqViewHolder?,
        section: Int, expanded: Boolean
    ) {
        // The caret shows the collapse icon when the section is open.
        val caretView = holder!!.itemView.findViewById<ImageView>(R.id.caret)
        caretView.setImageResource(if (expanded) R.drawable.ic_collapse else R.drawable.ic_expand)

        val textView = holder.itemView.findViewById<TextView>(R.id.faq_question)
        textView.text = questionAnswerList[section].question

        // The listener is set again on each bind, so a recycled header reports the section it now
        // shows.
        holder.itemView.findViewById<RelativeLayout>(R.id.relativeQuestionLayout)
            .setOnClickListener { view: View? -> onItemClick.onItemClick(section) }
    }

    override fun onBindViewHolder(
        holder: FaqViewHolder?,
        section: Int,
        relativePosition: Int,
        absolutePosition: Int
    ) {
        val textView = holder!!.itemView.findViewById<TextView>(R.id.ansFaq)
        textView.text = questionAnswerList[section].answerList[relativePosition]
    }

    override fun onBindFooterViewHolder(holder: FaqViewHolder?, section: Int) {}

    class FaqViewHolder(itemView: View) : SectionedViewHolder(itemView)

}
