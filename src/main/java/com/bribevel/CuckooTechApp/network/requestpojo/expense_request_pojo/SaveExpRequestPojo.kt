/*
 * Wraps the claims so that Gson writes them as one Request array, in list order.
 */
package com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SaveExpRequestPojo(
	@SerializedName("Request")
	@Expose
	private var expRequest: ArrayList<ParentExpenseRequest>,
)
