/*
 * Outer wrapper for the expense-type reply; its Response object becomes an ExpenseResPojo.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpenseTypeResPojo
    (@field:SerializedName("Response") @field:Expose val response: ExpenseResPojo? = null)
