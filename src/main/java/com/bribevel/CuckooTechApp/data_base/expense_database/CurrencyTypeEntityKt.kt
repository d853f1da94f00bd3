@file:JvmName("CurrencyTypeEntityKt")

package com.bribevel.CuckooTechApp.data_base.expense_database

const val CURRENCY_TABLE = "currencyLog"
const val CURRENCY_TYPE = "currencyType"
const val CURRENCY_TYPE_ID = "currencyTypeId"
const val CURRENCY_ID = "currencyId"
/**
 * Holds the conversionRate column name, read by fetchCurrencyRate.
 */
const val CURRENCY_COUNTRY = "conversionRate"
