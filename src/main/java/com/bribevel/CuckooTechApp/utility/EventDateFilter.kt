/*
 * Holds a ParentExpenseDetails list with a from string, and both properties stay reassignable.
 */
package com.bribevel.CuckooTechApp.utility

import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails

class EventDateFilter(var claimList: List<ParentExpenseDetails>, var from: String)
