/*
 * Holds a reassignable list of ParentExpenseDetails entries under the name invalidList.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails

class InvalidEvent(var invalidList: List<ParentExpenseDetails>)
