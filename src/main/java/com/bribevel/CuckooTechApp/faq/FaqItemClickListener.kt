/*
 * Receives FAQ clicks; FaqAdapter calls the section-index form when a header is tapped.
 */
package com.bribevel.CuckooTechApp.faq

interface FaqItemClickListener {
    abstract fun onItemClick(sectionPosition: Int)
    abstract fun onItemClick(holder: FaqAdapter.FaqViewHolder)
}
