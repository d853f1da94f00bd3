package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense

const val EXPENSE_TABLE = "expenseLog"
const val EXPENSE_TYPE_ID = "expenseTypeId"
const val EXPENSE_TYPE = "expenseType"
const val EXPENSE_ID = "expenseId"
