/*
 * The presenter contract for starting a load of expense types for the add-expense screen.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo

interface ExpenseDetailsPresenter {
    fun getExpenseType(context: Context,expenseTypeRequestPojo: ExpenseTypeRequestPojo)

}
