/*
 * Body for sumbitOnBoard, carrying a new employee's personal details, dates, company and work
 * location alongside Uname and Pass, all as nullable Strings serialized by Gson.
 */
package com.bribevel.CuckooTechApp.network.requestpojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates are plain strings, so their format is whatever the caller writes. The properties are
 * private with no accessors, so values are fixed at construction and read only by Gson. Default
 * Gson drops null entries, so an unset field is absent from the JSON rather than sent as null.
 */
class SubmitOnBoardRequest(@SerializedName("Uname") @field:Expose private var uname: String?, @SerializedName("Pass") @field:Expose private var pass: String?, @SerializedName("Flag") @field:Expose private var flag: String?, @SerializedName("EmployeeName") @field:Expose private var employeeName: String?, @SerializedName("FatherName") @field:Expose private var fatherName: String?, @SerializedName("LastName") @field:Expose private var lastName: String?, @SerializedName("Sex") @field:Expose private var sex: String?, @SerializedName("BirthDate") @field:Expose private var birthDate: String?, @SerializedName("JoiningDate") @field:Expose private var joiningDate: String?, @SerializedName("CompanyCode") @field:Expose private var companyCode: String?, @SerializedName("WorkLocation") @field:Expose private var workLocation: String?, @SerializedName("Mobile") @field:Expose private var mobile: String?, @SerializedName("InsertedBy") @field:Expose private var insertedBy: String?, @SerializedName("PermanentNo") @field:Expose private var permanentNo: String?,
                           @SerializedName("UID_Number") @field:Expose private var uidNumber: String?
)
