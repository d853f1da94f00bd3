/*
 * Declares the claim-submission action a view triggers, plus a hook that drops the view reference
 * when the view is destroyed.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.content.Context

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ExpensePresenter {
    fun saveExpenseDetails(context: Context,expDetailPojo:RequestBody,
                            docArray:ArrayList<MultipartBody.Part>)
    fun onDestroyView()
}
