/*
 * Carries the app type, token, company code and employee code as a Gson JSON body under the keys
 * AppType, TokenId, CompanyCode and EmployeeCode.
 */
package com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpenseTypeRequestPojo(
	@SerializedName("AppType")
	@Expose
	internal val appType: String?,
	@SerializedName("TokenId")
	@Expose
	internal val tokenId: String?,
	@SerializedName("CompanyCode")
	@Expose
	internal val companyCode: String?,
	@SerializedName("EmployeeCode")
	@Expose
	internal val employeeCode: String?
)
