/*
 * View contract for the attendance screen, inheriting all of BaseView unchanged.
 */
package com.bribevel.CuckooTechApp.attendance

import com.bribevel.CuckooTechApp.network.BaseView

interface AttendanceView<T> : BaseView<T>
