/*
 * Room DAO that adds currency rows and looks up a currency's id, name or conversion rate from
 * another of its values.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CurrencyDao {

    /**
     * Uses Room's default abort strategy, so inserting a repeated id and type pair breaks the
     * unique index and throws.
     */
    @Insert
    fun insertAllCurrencies(currencyTypeEntity: CurrencyTypeEntity)

    @Query("SELECT currencyTypeId FROM $CURRENCY_TABLE WHERE $CURRENCY_TYPE = :currencyType")
    fun fetchCurrencyTypeId(currencyType: String): Int

    @Query("SELECT currencyType FROM $CURRENCY_TABLE WHERE $CURRENCY_TYPE_ID = :currencyTypeId")
    fun fetchCurrencyName(currencyTypeId: Int): String

    @Query("SELECT $CURRENCY_CONVERSION_RATE FROM $CURRENCY_TABLE WHERE $CURRENCY_TYPE " +
            "= :currencyType")
    fun fetchCurrencyRate(currencyType: String): Double

}
