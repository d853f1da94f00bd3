package com.bribevel.CuckooTechApp.data_base.expense_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val CURRENCY_TABLE = "currencyLog"
const val CURRENCY_TYPE = "currencyType"
const val CURRENCY_TYPE_ID = "currencyTypeId"
const val CURRENCY_ID = "currencyId"
const val CURRENCY_CONVERSION_RATE = "conversionRate"

/**
 * The unique index covers the id and name together, so the same name can appear with different
 * ids, and lookups by name return the first match.
 */
@Entity(indices = [Index(value = [CURRENCY_TYPE_ID, CURRENCY_TYPE], unique = true)],
    tableName = CURRENCY_TABLE)
class CurrencyTypeEntity(
    @ColumnInfo(name = CURRENCY_TYPE_ID)
    var currencyTypeId: Int,
    @ColumnInfo(name = CURRENCY_TYPE)
    var currencyType: String,
    @ColumnInfo(name = CURRENCY_CONVERSION_RATE)
    var conversionRate: Double) {
    @ColumnInfo(name = CURRENCY_ID)
    @PrimaryKey(autoGenerate = true)
    var currencyId: Int = 0
}
