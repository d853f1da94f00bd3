/*
 * Callback receiving a chosen day, month and year as three separate Int values.
 */
package com.bribevel.CuckooTechApp.utility

interface InterfaceOnDateClick {
    fun onDateClick(date:Int,month:Int,year:Int)
}
