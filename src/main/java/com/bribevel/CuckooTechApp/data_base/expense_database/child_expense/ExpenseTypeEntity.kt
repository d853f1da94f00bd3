/*
 * Maps expense types to Room's expenseLog table, keyed by a generated expenseId.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val EXPENSE_TABLE = "expenseLog"
const val EXPENSE_TYPE_ID = "expenseTypeId"
const val EXPENSE_TYPE = "expenseType"
const val EXPENSE_ID = "expenseId"

/**
 * Any insert repeating an existing non-null (expenseTypeId, expenseType) pair conflicts, though
 * SQLite treats NULLs as distinct.
 */
@Entity(tableName = EXPENSE_TABLE, indices = [Index(value = [EXPENSE_TYPE_ID, EXPENSE_TYPE],
    unique = true)])
class ExpenseTypeEntity(
    @ColumnInfo(name = EXPENSE_TYPE_ID)
    var expenseTypeId: Int?,
    @ColumnInfo(name = EXPENSE_TYPE)
    var expenseType: String?
) {
    /**
     * Left at 0, Room lets SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = EXPENSE_ID)
    var expenseId: Int = 0
}
