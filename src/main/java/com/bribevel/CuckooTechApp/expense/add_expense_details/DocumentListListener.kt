/*
 * A callback for taps on a document row, giving the row position and a tag for which part was
 * tapped.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

interface DocumentListListener
{
    fun onItemClickListener(position: Int, item:String)
}
