/*
 * Room entity for the loginDetails table, holding company, employee, device, app type and session
 * token values for a login. The column name constants here must match the literal column names
 * written in LoginDao's queries.
 */
package com.bribevel.CuckooTechApp.data_base.loginDatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_LOGIN_DETAILS = "loginDetails"
const val COMPANY_CODE = "companyCode"
const val EMPLOYEE_CODE = "employeeCode"
const val MOBILE_NUMBER = "mobileNumber"
const val MAC_ADDRESS = "macAddress"
const val EMPLOYEE_ID = "employeeId"
const val APP_TYPE="appType"
const val TOKEN_NUMBER="tokenNumber"
const val TIME_STAMP ="timeStamp"

@Entity(tableName = TABLE_LOGIN_DETAILS)
class LoginDetails(

    @ColumnInfo(name = COMPANY_CODE)
    var companyCode: String?,

    @ColumnInfo(name = EMPLOYEE_CODE)
    var employeeCode: String?,

    @ColumnInfo(name = MOBILE_NUMBER)
    var mobileNo: String?,

    @ColumnInfo(name = MAC_ADDRESS)
    var macAddress: String?,

    @ColumnInfo(name = APP_TYPE)
    var appType:String?,

    @ColumnInfo(name = TOKEN_NUMBER)
    var tokenNumber:String?,

    @ColumnInfo(name = TIME_STAMP)
    var timeStamp:String?
){
    @ColumnInfo(name = EMPLOYEE_ID)
    @PrimaryKey(autoGenerate = true)
    var employeeId=0
}
