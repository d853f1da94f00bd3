package com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense

const val CLAIM_TABLE = "parentExpenseLog"
const val CLAIM_TOKEN = "claimToken"
const val CLAIM_FOR = "claimFor"
const val CLAIM_DATE = "claimDate"
const val CLAIM_CURRENCY_ID = "claimCurrencyId"
const val TOTAL_CLAIM_AMOUNT = "totalClaimAmount"
const val CLAIM_STATUS = "claimStatus"
const val CLAIM_ID = "claimId"
