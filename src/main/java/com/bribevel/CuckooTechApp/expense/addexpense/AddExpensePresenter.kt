/*
 * Presenter contract for saving an expense claim with attached document parts, plus an
 * onDestroyView hook.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.content.Context

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface AddExpensePresenter {

    fun onDestroyView()
    fun saveExpenseDetails(
            context: Context,
            expDetailPojo: RequestBody,
            docArray: ArrayList<MultipartBody.Part>)
}
