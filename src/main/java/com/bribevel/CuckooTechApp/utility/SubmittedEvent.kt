/*
 * Wraps a list of ParentExpenseDetails records in a single mutable holder.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails

class SubmittedEvent(
    var submittedList: List<ParentExpenseDetails>
)
