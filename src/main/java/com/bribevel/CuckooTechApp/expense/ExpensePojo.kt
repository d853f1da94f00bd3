/*
 * A plain mutable holder for one expense claim's type, amount, date and status, all kept as
 * strings.
 */
package com.bribevel.CuckooTechApp.expense

class ExpensePojo (var claimType:String,
                   var claimAmount:String,
                   var calimDate:String,
                   var status:String)
