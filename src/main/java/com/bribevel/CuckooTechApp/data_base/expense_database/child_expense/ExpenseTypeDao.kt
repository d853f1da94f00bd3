/*
 * Translates expense types between numeric id and name in both directions over expenseLog, and
 * lists all rows or all names. When several rows match, the single-value lookups return the first
 * row.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ExpenseTypeDao {

    @Query("SELECT * FROM  $EXPENSE_TABLE")
    fun fetchExpenseTypeDetails() : List<ExpenseTypeEntity>

    @Insert
    fun insertExpenseTypes(expenseTypeEntity: ExpenseTypeEntity)

    @Query("SELECT $EXPENSE_TYPE FROM $EXPENSE_TABLE")
    fun fetchAllExpenseType() : List<String>

    @Query("SELECT $EXPENSE_TYPE FROM  $EXPENSE_TABLE WHERE $EXPENSE_TYPE_ID = :expenseTypeId")
    fun fetchExpenseType(expenseTypeId : Int) : String

    @Query("SELECT $EXPENSE_TYPE_ID FROM  $EXPENSE_TABLE WHERE $EXPENSE_TYPE = :expenseType")
    fun fetchExpenseTypeId(expenseType : String) : Int
}
