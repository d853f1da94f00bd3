/*
 * Builds a fixed help screen of seven questions from string resources, each paired with its own
 * list of answer lines, and shows them in a RecyclerView through FaqAdapter. After the adapter is
 * attached, all sections are collapsed. A tap reported by section position toggles that section
 * through the adapter, while the holder-based click does nothing. createPresenter makes a
 * FaqPresenterImpl for this view.
 */
package com.bribevel.CuckooTechApp.faq

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.DefaultView

/**
 * This Class shows Help Section
 */
class FaqActivity : BaseAppCompatActivity<DefaultView, FaqPresenterImpl>(), DefaultView, FaqItemClickListener {


     /**
      * Holds the questions in display order. Each entry pairs a question string with one of the
      * answer lists declared below.
      */
     var questionAnswerList= ArrayList<FaqPojo>()
    var supportedDeviceList = ArrayList<String>()
    var multiDeviceLoginList = ArrayList<String>()
    var loginProcessList = ArrayList<String>()
    var markAttendanceList = ArrayList<String>()
    var locationAccessList = ArrayList<String>()
    var cameraAccessList = ArrayList<String>()
    var versionUpgradeList = ArrayList<String>()
    lateinit var faqRecycler: RecyclerView
    private var mAdapter: FaqAdapter? = null

    override fun getLayoutIdForInjection() = R.layout.activity_faq

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title=findViewById<TextView>(R.id.screenSubTitle)
        title.text=   getString(R.string.faq)

        // The answer lists are still empty when passed here and are filled only further down.
        // Their lines therefore appear only if FaqPojo keeps the list it is given rather than a
        // copy.
        questionAnswerList.add(FaqPojo(getString(R.string.supported_devices), supportedDeviceList))
        questionAnswerList.add(FaqPojo(getString(R.string.mult_device_login), multiDeviceLoginList))
        questionAnswerList.add(FaqPojo(getString(R.string.login_process), loginProcessList))
        questionAnswerList.add(FaqPojo(getString(R.string.mark_attendance), markAttendanceList))
        questionAnswerList.add(FaqPojo(getString(R.string.location_permission_access), locationAccessList))
        questionAnswerList.add(FaqPojo(getString(R.string.camera_permission_access), cameraAccessList))
        questionAnswerList.add(FaqPojo(getString(R.string.version_upgrade), versionUpgradeList))

        // Each answer list gets its own number of lines, in question order: 2, 3, 2, 4, 2, 2 and
        // 3.
        supportedDeviceList.add(getString(R.string.version_support))
        supportedDeviceList.add(getString(R.string.internet_connection_features))

        multiDeviceLoginList.add(getString(R.string.multi_device_login_1))
        multiDeviceLoginList.add(getString(R.string.multi_device_login_2))
        multiDeviceLoginList.add(getString(R.string.multi_device_login_3))

        loginProcessList.add(getString(R.string.login_process_1))
        loginProcessList.add(getString(R.string.login_process_2))

        markAttendanceList.add(getString(R.string.mark_attendance_1))
        markAttendanceList.add(getString(R.string.mark_attendance_2))
        markAttendanceList.add(getString(R.string.mark_attendance_3))
        markAttendanceList.add(getString(R.string.mark_attendance_4))

        locationAccessList.add(getString(R.string.location_access_1))
        locationAccessList.add(getString(R.string.location_access_2))

        cameraAccessList.add(getString(R.string.camera_access_1))
        cameraAccessList.add(getString(R.string.camera_access_2))

        versionUpgradeList.add(getString(R.string.version_upgrade_1))
        versionUpgradeList.add(getString(R.string.version_upgrade_2))
        versionUpgradeList.add(getString(R.string.version_upgrade_3))

        // faqRecycler is lateinit and is first assigned here, so nothing may read it before this
        // point in onCreate.
        faqRecycler = findViewById(R.id.faqRecyclerView)

        mAdapter = FaqAdapter(questionAnswerList, this)

        faqRecycler.layoutManager = LinearLayoutManager(this)

        faqRecycler.adapter = mAdapter

        // This runs after the adapter is attached, so the screen opens with every section closed.
        mAdapter!!.collapseAllSections()

    }

    /**
     * The holder-based overload from FaqItemClickListener is left empty. Expanding and collapsing
     * go through the position overload below.
     */
    override fun onItemClick(holder: FaqAdapter.FaqViewHolder) {}

    /**
     * The presenter field is assigned as well as returned, so it holds this instance whatever the
     * caller does with the result.
     */
    override fun createPresenter(): FaqPresenterImpl {
        presenter = FaqPresenterImpl(this)
        return presenter
    }

    override fun onItemClick(sectionPosition: Int) {
        // mAdapter is set in onCreate before any click can arrive. Each call flips the given
        // section between expanded and collapsed.
        mAdapter!!.toggleSectionExpanded(sectionPosition)
    }


}
