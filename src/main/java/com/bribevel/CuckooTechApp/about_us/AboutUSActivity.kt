/*
 * Shows the about screen, handing its layout id and a new AboutUsPresenterImpl to the base
 * activity through the two overrides. Once super.onCreate has run, onCreate fills in the version
 * label and the screen subtitle.
 */
package com.bribevel.CuckooTechApp.about_us

import android.os.Bundle
import android.widget.TextView
import com.bluelinelabs.conductor.Router
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DefaultView

class AboutUSActivity : BaseAppCompatActivity<DefaultView, AboutUsPresenterImpl>(), DefaultView {

    var routerAboutUs : Router? = null
    private var aboutUsController: AboutUsController? = null
    private val layoutIdForInjection = R.layout.controller_about_us

    override fun getLayoutIdForInjection(): Int {
        return layoutIdForInjection
    }

    override fun createPresenter(): AboutUsPresenterImpl {
        // The presenter is stored in the inherited field as well as returned, which is why the
        // non-null assertion on the next line holds.
        presenter = AboutUsPresenterImpl(this)
        return presenter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Set Version Name */
        val versionName = findViewById<TextView>(R.id.versionName)
        // The label is the localized prefix, one space, then the version name that CuckooUtil
        // reads for this context.
        val version = getString(R.string.version_name) + " " + CuckooUtil.Util.getVersionName(this)
        versionName.setText(version)
        val screenSubTitle = findViewById<TextView>(R.id.screenSubTitle)
        screenSubTitle.setText(getString(R.string.about_us))
        aboutUsController = AboutUsController()
    }
}
