/*
 * Presenter for the about screen; it keeps the view passed to its constructor in a public field
 * and adds no other behaviour.
 */
package com.bribevel.CuckooTechApp.about_us

import com.bribevel.CuckooTechApp.utility.DefaultView
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class AboutUsPresenterImpl(view: DefaultView) : MvpBasePresenter<DefaultView>(),
    AboutUsPresenter {
    var view: DefaultView

    init {
        this.view = view
    }
}
