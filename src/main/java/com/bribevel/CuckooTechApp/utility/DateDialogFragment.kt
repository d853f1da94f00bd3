package com.bribevel.CuckooTechApp.utility

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A titled date picker limited to [minDate]..[maxDate] (either may be null); [listener] gets the
 * picked day, 0-based month and year. The settings live in the arguments; the listener cannot,
 * so a copy the system recreates (no-arg constructor) closes itself.
 */
class DateDialogFragment() : DialogFragment() {

    private var listener: InterfaceOnDateClick? = null

    constructor(
        title: String, year: Int, month: Int, day: Int,
        maxDate: Calendar?, minDate: Calendar?, listener: InterfaceOnDateClick
    ) : this() {
        arguments = Bundle().apply {
            putString(TITLE, title)
            putInt(YEAR, year)
            putInt(MONTH, month)
            putInt(DAY, day)
            maxDate?.let { putLong(MAX, it.timeInMillis) }
            minDate?.let { putLong(MIN, it.timeInMillis) }
        }
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day -> listener?.onDateClick(day, month, year) },
            args.getInt(YEAR), args.getInt(MONTH), args.getInt(DAY))
        dialog.setTitle(args.getString(TITLE))
        val max = if (args.containsKey(MAX)) args.getLong(MAX) else Long.MAX_VALUE
        if (max != Long.MAX_VALUE) dialog.datePicker.maxDate = max
        // A minimum after the maximum is left out rather than handed to the picker.
        if (args.containsKey(MIN) && args.getLong(MIN) <= max) dialog.datePicker.minDate = args.getLong(MIN)
        return dialog
    }

    private companion object {
        const val TITLE = "title"
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
        const val MAX = "maxDate"
        const val MIN = "minDate"
    }
}
