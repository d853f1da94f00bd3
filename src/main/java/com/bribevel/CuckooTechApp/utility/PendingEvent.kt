/*
 * Carries a list of ParentExpenseDetails records with a from string alongside.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails

class PendingEvent (
    var pendingList:List<ParentExpenseDetails>,
    var from:String
)
