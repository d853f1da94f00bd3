/*
 * Holds one expense claim header and its line items. Gson writes it as an object whose
 * ChildEntries array holds each ChildExpenseRequest, and SaveExpRequestPojo wraps a list of these.
 */
package com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Property names differ from the keys: comapnyCode is sent as CompanyCode, empCode as ECode and
 * claimAmt as Amount. An empty childEntryArr is written as an empty array.
 */
class ParentExpenseRequest(
	@SerializedName("CompanyCode")
	@Expose
	private var comapnyCode: String?,
	@SerializedName("AppType")
	@Expose
	private var appType: String?,
	@SerializedName("ECode")
	@Expose
	private var empCode: String?,
	@SerializedName("TokenId")
	@Expose
	private var tokenId: String?,
	@SerializedName("ExpAppId")
	@Expose
	private var expAppId: String?,
	@SerializedName("ClaimId")
	@Expose
	private var claimId: String,
	@SerializedName("ClaimFor")
	@Expose
	private var claimFor: String?,
	@SerializedName("ClaimCurrId")
	@Expose
	private var claimCurrId: String,
	@SerializedName("Amount")
	@Expose
	private var claimAmt: String?,
	@SerializedName("ChildEntries")
	@Expose
	private var childEntryArr: ArrayList<ChildExpenseRequest>,
	
	)
