/*
 * Empty Mosby MvpView subtype that adds no methods of its own.
 */
package com.bribevel.CuckooTechApp.utility

import com.hannesdorfmann.mosby3.mvp.MvpView

interface DefaultView : MvpView {}
