/*
 * Reads and writes the line items of an expense claim in childExpenseLog, where each row belongs
 * to a claim by carrying that claim's claimToken. Calls keyed by token act on all items of one
 * claim at once, while calls keyed by childExpenseId target a single item. All are plain
 * non-suspend functions, so they run synchronously on the calling thread.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.CLAIM_TOKEN

@Dao
interface ChildExpenseDao {

    @Query("SELECT * FROM $CHILD_EXPENSE_TABLE")
    fun getAllChildExpDetails(): List<ChildExpenseDetails>

    @Insert
    fun insertChildExpDetails(childExpenseDetails: ChildExpenseDetails)

    /**
     * Removes every item of one claim but leaves the parent table untouched, so dropping a claim
     * fully also takes ParentDao.deleteClaim with the same token.
     */
    @Query("DELETE  FROM $CHILD_EXPENSE_TABLE WHERE $CLAIM_TOKEN =:claimToken")
    fun deleteExpense(claimToken :String)

    /**
     * Adds up convertedAmount, not expenseAmount, over the items sharing the token; for example,
     * items of 10.0 and 2.5 give 12.5.
     */
    @Query("SELECT  SUM($CONVERTED_AMOUNT) FROM $CHILD_EXPENSE_TABLE WHERE $CLAIM_TOKEN =:claimToken")
    fun fetchTotalAmount(claimToken: String): Double

    @Query("SELECT * FROM $CHILD_EXPENSE_TABLE WHERE $CLAIM_TOKEN =:claimToken")
    fun getSameParentChildDetails(claimToken: String): List<ChildExpenseDetails>

    @Query("UPDATE $CHILD_EXPENSE_TABLE SET $EXPENSE_CURRENCY_ID =:expenseCurrencyId, $EXPENSE_TYPE_ID =:expenseTypeId, $TO_DATE =:toDate, $FROM_DATE =:fromDate, " +
            " $CONVERSION_RATE =:conversionRate, $EXPENSE_AMOUNT =:expenseAmt, $CONVERTED_AMOUNT =:convertedAmt, $DESCRIPTION =:description, $UPLOADED_FILES =:uploadFiles  WHERE $CHILD_EXPENSE_ID =:childId")
    fun updateChildDetails(expenseCurrencyId : Int, expenseTypeId : Int, toDate : String, fromDate : String, conversionRate : Double, expenseAmt : Double, convertedAmt : Double,
        description : String, uploadFiles : String, childId : Int)

    @Query("SELECT * FROM $CHILD_EXPENSE_TABLE WHERE $CHILD_EXPENSE_ID =:childId")
    fun getSelectedChildDetails(childId: Int) : ChildExpenseDetails

}
