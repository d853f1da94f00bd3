/*
 * Defines the Room table of expense claims and the column names that its SQL and the line-item
 * table share; claimToken is the value that child rows carry to belong to a claim.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val CLAIM_TABLE = "parentExpenseLog"
const val CLAIM_TOKEN = "claimToken"
const val CLAIM_FOR = "claimFor"
const val CLAIM_DATE = "claimDate"
const val CLAIM_CURRENCY_ID = "claimCurrencyId"
const val TOTAL_CLAIM_AMOUNT = "totalClaimAmount"
const val CLAIM_STATUS = "claimStatus"
const val CLAIM_ID = "claimId"

/**
 * Because of the unique index, a second insert with an existing claimToken aborts with a
 * constraint error.
 */
@Entity(tableName = CLAIM_TABLE, indices = [Index(value = [CLAIM_TOKEN], unique = true)])
class ParentExpenseDetails(
    @ColumnInfo(name = CLAIM_TOKEN)
    var claimToken: String,
    @ColumnInfo(name = CLAIM_FOR)
    var claimFor: String,
    @ColumnInfo(name = CLAIM_DATE)
    var claimDate: String,
    @ColumnInfo(name = CLAIM_CURRENCY_ID)
    var claimCurrencyId: Int,
    @ColumnInfo(name = TOTAL_CLAIM_AMOUNT)
    var totalClaimAmt: Double,
    @ColumnInfo(name = CLAIM_STATUS)
    var claimStatus: String
) {
    /**
     * Zero marks the id as unset, so on insert SQLite assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = CLAIM_ID)
    var claimId: Int = 0
}
