/*
 * The contract for requesting expense types. The result, or a failure message or no-network
 * signal, comes back through the given InterfaceInteractor.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.content.Context

import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseTypeResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

interface ExpenseDetailsInteractor {
    fun expenseTypeDetails(context: Context,expenseTypeRequestPojo: ExpenseTypeRequestPojo, interfaceInteractor: InterfaceInteractor<ExpenseTypeResPojo>)
}
