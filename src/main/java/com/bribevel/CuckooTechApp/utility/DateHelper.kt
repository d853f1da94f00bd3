/*
 * Converts between epoch millis, Calendar fields and date text, each method parsing with one
 * shared SimpleDateFormat field and formatting with another. Most text methods read the yyyy-MM-dd
 * HH:mm:ss layout that getDateTimeNew writes, so its output can go straight back into
 * lastDateFormat, getFormattedTime and the other parsers. Within this object, only
 * getFormattedDate reads the month-name layout that getDateTime writes.
 */
package com.bribevel.CuckooTechApp.utility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared formatters. Most fix Locale.ENGLISH so month and weekday names stay English; DATE_TIME,
 * YEAR_MONTH_DATE_TIME and time_sdf use the device locale. All use the device time zone. A date
 * text that does not parse is reformatted to an empty string.
 */
object DateHelper {
    private val MONTH = SimpleDateFormat("MM", Locale.ENGLISH)
    private val STRING_MONTH = SimpleDateFormat("MMM", Locale.ENGLISH)
    private val DAY = SimpleDateFormat("dd", Locale.ENGLISH)
    private val YEAR = SimpleDateFormat("yyyy", Locale.ENGLISH)
    private val HOURS = SimpleDateFormat("HH", Locale.ENGLISH)
    private val MINUTE = SimpleDateFormat("mm", Locale.ENGLISH)
    private val SECOND = SimpleDateFormat("ss", Locale.ENGLISH)
    private val DATE_ONLY = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private val TIME_ONLY = SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH)
    private val DATA_DOC_TIME = SimpleDateFormat("dd-MMM-yy hh:mm:ss a", Locale.ENGLISH)
    /**
     * Public and built with the device locale, so MMMM writes and expects full month names in the
     * device language, not English.
     */
    val DATE_TIME = SimpleDateFormat("yyyy-MMMM-dd HH:mm:ss")
    private val YEAR_MONTH_DATE_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val WEEK = SimpleDateFormat("EEE", Locale.ENGLISH)
    private val DATE_FILTER = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    private val time_sdf = SimpleDateFormat("hh:mm a")
    private val YEAR_MONTH_DATE = SimpleDateFormat("yyyy-MMMM-dd", Locale.ENGLISH)
    /**
     * Output holds only digits and one underscore, and its text order matches time order.
     */
    val SAVE_FILE_FORMAT_FULL_DATE = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
    fun getTodayCalender(): Calendar = Calendar.getInstance()

    /**
     * Reads yyyy-MM-dd HH:mm:ss and writes a two-digit year, an English short month and 12-hour
     * time, so an hour of 13 comes out as 01 with PM.
     */
    fun lastDateFormat(dateString: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DATA_DOC_TIME.format(date)
    }

    fun getYear(millis: Long): String {
        val date = Date(millis)
        return YEAR.format(date)
    }

    fun getMonth(millis: Long): String {
        val date = Date(millis)
        return MONTH.format(date)
    }

    fun getDay(millis: Long): String {
        val date = Date(millis)
        return DAY.format(date)
    }

    /**
     * Starts from now and overwrites month, year and day. Month is zero-based, so 0 prints as 01,
     * and the lenient Calendar rolls day 30 of month 1 into the next month.
     */
    fun getYearMonthDateFormat(month: Int, year: Int, dateOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        calendar[Calendar.DAY_OF_MONTH] = dateOfMonth
        return DATE_ONLY.format(calendar.time)
    }

    /**
     * Turns yyyy-MM-dd into dd-MMM-yyyy, so month 03 and day 07 become 07-Mar followed by the
     * year.
     */
    fun getFilterFormat(times: String): String {
        var date: Date? = null
        try {
            date = DATE_ONLY.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DATE_FILTER.format(date)
    }

    /**
     * Takes the same Calendar steps as getYearMonthDateFormat, but writes the result as
     * dd-MMM-yyyy.
     */
    fun getDateFilterFormat(month: Int, year: Int, dateOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        calendar[Calendar.DAY_OF_MONTH] = dateOfMonth
        return DATE_FILTER.format(calendar.time)
    }

    fun getDate(millis: Long): String {
        val date = Date(millis)
        return DATE_ONLY.format(date)
    }

    /**
     * Input must use DATE_TIME's full month name in the device language, and the result is numeric
     * yyyy-MM-dd.
     */
    fun getFormattedDate(times: String): String {
        var date: Date? = null
        try {
            date = DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DATE_ONLY.format(date)
    }

    /**
     * Returns only the English three-letter month, such as Mar for month 03.
     */
    fun getFormattedMonth(times: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return STRING_MONTH.format(date)
    }

    fun dateFilterFormat(times: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DATE_FILTER.format(date)
    }

    fun getFormattedYear(times: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return YEAR.format(date)
    }

    fun getFormattedDay(times: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DAY.format(date)
    }

    fun getDateTime(time: Long): String {
        val date = Date(time)
        return DATE_TIME.format(date)
    }

    /**
     * Writes the numeric layout that most string parsers here read, whereas getDateTime writes
     * DATE_TIME's month name.
     */
    fun getDateTimeNew(time: Long): String {
        val date = Date(time)
        return YEAR_MONTH_DATE_TIME.format(date)
    }

    /**
     * Keeps only the time of day, in 12-hour form with the AM or PM marker.
     */
    fun getFormattedTime(times: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(times)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return TIME_ONLY.format(date)
    }

    fun getDatabaseFormat(time: String): String {
        var date: Date? = null
        try {
            date = YEAR_MONTH_DATE_TIME.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DATE_ONLY.format(date)
    }

    /**
     * Unlike the other parsers, this one catches any exception and still returns the Calendar,
     * left at the current moment when the text does not parse.
     */
    fun getDateCalender(inputDate: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = DATE_ONLY.parse(inputDate)
        } catch (pe: Exception) {
            System.out.println("Inappropriate string")
        }
        return calendar
    }
}
