package com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ParentDao {

    /**
     * claimDate is text, so sorting and the range filters compare strings, which follow calendar
     * order only for a year-first, fixed-width format.
     */
    @Query("SELECT * FROM $CLAIM_TABLE ORDER BY $CLAIM_DATE DESC")
    fun fetchAllParentDetails(): List<ParentExpenseDetails>

    @Insert
    fun insertAllParentDetails(parentDetails: ParentExpenseDetails)

    @Query("DELETE  FROM $CLAIM_TABLE WHERE $CLAIM_TOKEN =:claimToken")
    fun deleteClaim(claimToken :String)

    /**
     * Takes the latest date as the first row of a descending sort; fetchMinDate does the same with
     * an ascending sort.
     */
    @Query("SELECT $CLAIM_DATE FROM $CLAIM_TABLE ORDER BY $CLAIM_DATE DESC LIMIT 1")
    fun fetchMaxDate(): String

    @Query("SELECT $CLAIM_DATE FROM $CLAIM_TABLE ORDER BY $CLAIM_DATE ASC LIMIT 1")
    fun fetchMinDate(): String

    /**
     * Both bounds are inclusive, so equal fromDate and toDate select the claims carrying exactly
     * that date string.
     */
    @Query("SELECT * FROM $CLAIM_TABLE WHERE $CLAIM_DATE >= :fromDate  AND $CLAIM_DATE <= :toDate ORDER BY $CLAIM_DATE DESC")
    fun sortExpenseByDate(fromDate: String, toDate: String): List<ParentExpenseDetails>

    @Query("SELECT * FROM $CLAIM_TABLE WHERE $CLAIM_STATUS =:claimStatus ORDER BY $CLAIM_DATE DESC")
    fun getStatusWiseList(claimStatus: String): List<ParentExpenseDetails>

    @Query("SELECT * FROM $CLAIM_TABLE WHERE $CLAIM_DATE >= :fromDate  AND $CLAIM_DATE <= :toDate " +
            "AND $CLAIM_STATUS =:status ORDER BY $CLAIM_DATE DESC")
    fun sortExpenseByStatus(fromDate: String, toDate: String, status: String): List<ParentExpenseDetails>

    @Query("UPDATE $CLAIM_TABLE SET $CLAIM_FOR =:claimFor, $CLAIM_DATE =:claimDate, $CLAIM_CURRENCY_ID =:claimCurrencyId, " +
            "$TOTAL_CLAIM_AMOUNT =:totalClaimAmt, $CLAIM_STATUS =:claimStatus  WHERE $CLAIM_TOKEN =:claimToken")
    fun updateParent(claimToken : String, claimFor : String, claimDate : String, claimCurrencyId : Int,
                     totalClaimAmt : Double, claimStatus:String)

    @Query("UPDATE $CLAIM_TABLE SET $CLAIM_STATUS =:claimStatus  WHERE $CLAIM_ID =:claimId")
    fun updateWithClaimId(claimId : Int, claimStatus:String)

    /**
     * claimToken is unique in this table, so at most one row matches.
     */
    @Query("SELECT * FROM $CLAIM_TABLE WHERE $CLAIM_TOKEN =:claimToken ")
    fun fetchSingleParentDetails(claimToken : String) : ParentExpenseDetails
}
