/*
 * Callback that reports which list position was clicked.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
