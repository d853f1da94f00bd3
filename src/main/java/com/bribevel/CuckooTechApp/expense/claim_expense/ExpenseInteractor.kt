/*
 * Declares the single step that submits an expense claim as a request body plus file parts, with
 * the outcome delivered through an InterfaceInteractor callback rather than returned.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.content.Context

import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ExpenseInteractor {
    fun saveExpenseDetails(
        context: Context, expDetailPojo: RequestBody,
        fileArray: ArrayList<MultipartBody.Part>, interfaceInteractor: InterfaceInteractor<SaveExpResPojo>
    )
}
