package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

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
