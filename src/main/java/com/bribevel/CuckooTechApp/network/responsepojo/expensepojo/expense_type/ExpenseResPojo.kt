/*
 * Holds the expense-type lookup reply: a success flag, a message and the list of dropdown entries.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key ErrorMessage is read into responseMessage.
 */
class ExpenseResPojo(
    @field:Expose @field:SerializedName("IsSucceeded") var isSucceeded:Boolean? = null,
    @field:Expose @field:SerializedName("ErrorMessage") var responseMessage: String? = null,
    @field:Expose @field:SerializedName("Data") var dropdownData: List<ExpenseTypeData>? = null
)
