/*
 * Takes the date picked in the joining-date dialog and saves it on the activity as dateOfJoining,
 * then shows it in the popUpdateOfJoining text view.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.widget.TextView

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.InterfaceOnDateClick

internal class DateOfJoiningDateClickListener internal constructor(private val listener: DateOfJoiningClickListener) : InterfaceOnDateClick {
    override fun onDateClick(date: Int, month: Int, year: Int) {
        val view = listener.activity.findViewById<TextView>(R.id.popUpdateOfJoining)
        // The callback gives date, month, year, and both DateHelper calls expect month, year,
        // date, so the arguments are reordered.
        listener.activity.dateOfJoining = DateHelper.getYearMonthDateFormat(month, year, date)
        view.text = DateHelper.getDateFilterFormat(month, year, date)
    }
}
