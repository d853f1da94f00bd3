/*
 * Defines the Room table of claim line items and the column names that the DAO's SQL strings
 * reuse, so renaming a constant changes the schema and every query together. A row links to its
 * parent claim only by holding the same claimToken value, because no foreign key is declared.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.CLAIM_TOKEN

const val CHILD_EXPENSE_TABLE = "childExpenseLog"
const val EXPENSE_CURRENCY_ID = "expenseCurrencyId"
const val TO_DATE = "toDate"
const val FROM_DATE = "fromDate"
const val CONVERSION_RATE = "conversionRate"
const val EXPENSE_AMOUNT = "expenseAmount"
const val CONVERTED_AMOUNT = "convertedAmount"
const val DESCRIPTION = "description"
const val UPLOADED_FILES = "uploadFiles"
const val CHILD_EXPENSE_ID = "childExpenseId"

@Entity(tableName = CHILD_EXPENSE_TABLE)
class ChildExpenseDetails(
    @ColumnInfo(name = CLAIM_TOKEN)
    var claimToken : String,
    @ColumnInfo(name = EXPENSE_CURRENCY_ID)
    var expenseCurrencyId : Int,
    @ColumnInfo(name = EXPENSE_TYPE_ID)
    var expenseTypeId : Int,
    @ColumnInfo(name = TO_DATE)
    var toDate : String,
    @ColumnInfo(name = FROM_DATE)
    var fromDate : String,
    @ColumnInfo(name = CONVERSION_RATE)
    var conversionRate : Double,
    @ColumnInfo(name = EXPENSE_AMOUNT)
    var expenseAmt : Double,
    @ColumnInfo(name = CONVERTED_AMOUNT)
    var convertedAmt : Double,
    @ColumnInfo(name = DESCRIPTION)
    var description : String,
    @ColumnInfo(name = UPLOADED_FILES)
    var uploadFiles : String
) {
    /**
     * Declared outside the constructor so callers can build rows without an id; Room treats 0 as
     * unset on insert and lets SQLite assign the next value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = CHILD_EXPENSE_ID)
    var childExpenseId :Int = 0
}
