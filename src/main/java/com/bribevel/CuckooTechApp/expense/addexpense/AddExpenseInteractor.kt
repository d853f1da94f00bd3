/*
 * Contract for submitting an expense claim as a request body plus multipart file parts, with the
 * outcome reported through an InterfaceInteractor typed to SaveExpResPojo.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.content.Context

import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.utility.InterfaceInteractor

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface AddExpenseInteractor {

    fun saveExpenseDetails(
        context: Context,
        expDetailPojo: RequestBody,
        fileArray: ArrayList<MultipartBody.Part>,
        interfaceInteractor: InterfaceInteractor<SaveExpResPojo>)
}
