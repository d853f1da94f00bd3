/*
 * One dropdown entry, made of a numeric id and a display name.
 */
package com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id defaults to 0, not null.
 */
class ExpenseTypeData (
 @field:Expose @field:SerializedName ("DropDownId") val expenseTypeId: Int =0,
    @field:Expose @field:SerializedName ("DropDownName") val expenseTypeName: String? = null
)
