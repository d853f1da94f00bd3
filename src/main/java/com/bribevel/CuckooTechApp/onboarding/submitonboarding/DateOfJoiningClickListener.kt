/*
 * On click, opens a date picker preset to the activity's mYear, mMonth and mDay. It passes a
 * DateOfJoiningDateClickListener, so the chosen date fills the joining-date field.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.view.View

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.utility.DateDialogFragment
import com.bribevel.CuckooTechApp.utility.DateHelper

internal class DateOfJoiningClickListener(internal val activity: AddOnboardActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val dateDialogFragment = DateDialogFragment(activity.getString(R.string.select_date),
                activity.mYear, activity.mMonth, activity.mDay, DateHelper.getTodayCalender(), null,
                DateOfJoiningDateClickListener(this))
        dateDialogFragment.show(activity.supportFragmentManager, "DatePicker")
    }
}
