package com.bribevel.CuckooTechApp.data_base.loginDatabase

/**
 * LoginDao queries spell these names literally, so change both together.
 */
const val TABLE_LOGIN_DETAILS = "loginDetails"
const val COMPANY_CODE = "companyCode"
const val EMPLOYEE_CODE = "employeeCode"
const val MOBILE_NUMBER = "mobileNumber"
const val MAC_ADDRESS = "macAddress"
const val EMPLOYEE_ID = "employeeId"
const val APP_TYPE="appType"
const val TOKEN_NUMBER="tokenNumber"
const val TIME_STAMP ="timeStamp"
