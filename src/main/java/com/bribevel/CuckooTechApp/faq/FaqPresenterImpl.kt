/*
 * Mosby presenter for the FAQ screen that keeps the view it is built with and defines no methods
 * of its own.
 */
package com.bribevel.CuckooTechApp.faq

import com.bribevel.CuckooTechApp.utility.DefaultView
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class FaqPresenterImpl(var view: DefaultView) : MvpBasePresenter<DefaultView>(), FaqPresenter {
}
