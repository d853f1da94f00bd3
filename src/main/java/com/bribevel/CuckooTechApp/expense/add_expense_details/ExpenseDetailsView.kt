/*
 * The view contract for expense details, adding nothing to BaseView of the given type.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import com.bribevel.CuckooTechApp.network.BaseView

interface ExpenseDetailsView<T>:BaseView<T> {
}
