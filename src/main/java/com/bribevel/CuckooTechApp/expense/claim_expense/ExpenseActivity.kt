/*
 * Runs the claim-expense screen: it shows the employee code from the local database, hosts an
 * ExpenseController in a Conductor router on the frame layout, and opens the FAQ, About Us and
 * add-expense screens. On a fresh start with network, it turns every claim stored with the
 * offline-submitted status into a JSON request body plus one file part per child that has an
 * upload path, and sends each claim through ExpensePresenterImpl. Each successful response updates
 * that claim's database row and posts the refreshed project list on the EventBus.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.expense.addexpense.AddExpenseDetailsActivity
import com.bribevel.CuckooTechApp.expense.controllers.ExpenseController
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ChildExpenseRequest
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ParentExpenseRequest
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.SaveExpRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpeResObj
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.EventDateFilter
import com.bribevel.CuckooTechApp.utility.Preferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import java.io.File
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class ExpenseActivity : BaseAppCompatActivity<ExpenseView<SaveExpeResObj>, ExpensePresenterImpl>(),ExpenseView<SaveExpeResObj> {
    override fun getLayoutIdForInjection() = R.layout.activity_expense
    /**
     * Assigned in onCreate before offlineSync runs, so it is ready when a presenter callback
     * reaches success.
     */
    lateinit var databaseHandler: DatabaseHandler

    override fun createPresenter(): ExpensePresenterImpl {
        // Stores the new presenter in the presenter field as well as returning it, because
        // offlineSync calls presenter directly.
        presenter=ExpensePresenterImpl(this)
        return presenter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findViewById<TextView>(R.id.screenSubTitle)).text = getString(R.string.claim_exp)
        val linBaseEmpCode = findViewById<LinearLayout>(R.id.baseEmpCodeLayout)
        linBaseEmpCode.visibility=LinearLayout.VISIBLE
        databaseHandler = DatabaseHandler(this)
        val tvBaseEmpCode = findViewById<TextView>(R.id.baseEmpCode)
        // The !! throws when fetchFromDatabase returns no employee details.
        tvBaseEmpCode.text= databaseHandler.fetchFromDatabase()!!.employeeCode
        // Runs when the screen opens anew, not when it is recreated (rotated) while those uploads
        // may still be on their way, and sends nothing when the network is unavailable.
        if (savedInstanceState == null) offlineSync()
        val lay = findViewById<FrameLayout>(R.id.expenseFramelayout)
        val router = Conductor.attachRouter(this, lay, savedInstanceState)
        // attachRouter restores the controller stack from savedInstanceState, and the root is set
        // only when nothing was restored, so a recreated screen doesn't get a second
        // ExpenseController.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(ExpenseController()))
        }
        val btnFaq=findViewById<Button>(R.id.expenseFaq)
        btnFaq.setOnClickListener {
            val intent= Intent(this, FaqActivity::class.java)
            startActivity(intent)
        }
        val btnAboutUS=findViewById<Button>(R.id.expenseAboutUs)
        btnAboutUS.setOnClickListener {
            val intent= Intent(this, AboutUSActivity::class.java)
            startActivity(intent)
        }

        val fab_add_expense = findViewById<FloatingActionButton>(R.id.fabAddExpense)
        fab_add_expense.setOnClickListener {
            // A token is made only when the stored one is empty, so repeated taps reuse the saved
            // token; a new one is the current time formatted with SAVE_FILE_FORMAT_FULL_DATE.
            if(Preferences.getClaimToken(this) == ""){

                val dateEntry = Date(Calendar.getInstance().timeInMillis)
                val dateTempToken = DateHelper.SAVE_FILE_FORMAT_FULL_DATE.format(dateEntry)
                Preferences.setClaimToken(this,dateTempToken)
            }
            val intent = Intent(this, AddExpenseDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    override fun success(response: SaveExpeResObj) {
        // Shown once per successful response, so syncing three claims shows it three times, on top
        // of the toast from offlineSync.
        Toast.makeText(this, getString(R.string.offline_sync_claim), Toast.LENGTH_LONG).show()
        // Invalid only when isValid is non-null and 0; for example, isValid of 1 or null gives
        // submitted.
        val status = if (response.isValid != null && response.isValid==0) getString(R.string.invalid) else getString(R.string.submitted)
        // Every response field used here is forced with !!, so a response that lacks any of them
        // throws before the database is updated.
        databaseHandler.updateParent(response.expAppId!!, response.claimFor!!, DateHelper.getDateTimeNew(Calendar.getInstance().timeInMillis), response.claimCurrId!!, response.amount!!, status)
        // Reloads every project and posts it with the activity label as an EventDateFilter on the
        // default EventBus.
        val aList = databaseHandler.getAllProjectList()
        EventBus.getDefault().post(EventDateFilter(aList, getString(R.string.activity)))
    }

    override fun fail(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        val linProgress= findViewById<LinearLayout>(R.id.claimProgressLayout)
        linProgress.visibility=LinearLayout.VISIBLE
    }

    override fun hideLoading() {
        val linProgress= findViewById<LinearLayout>(R.id.claimProgressLayout)
        linProgress.visibility=LinearLayout.GONE
    }

    /**
     * Uploads the claims that were submitted offline, when the network is available.
     */
    private fun offlineSync() {
        // When isNetworkAvailable is false, the claims keep their offline status until the screen
        // is opened anew with network.
        if (CuckooUtil.Util.isNetworkAvailable(this)) {
            val details = databaseHandler.fetchFromDatabase()!!
            // Claims are selected by status text; success passes submitted or invalid as the new
            // status, so a synced claim no longer matches this query.
            val list = databaseHandler.getStatusWiseList(getString(R.string.submitted_offline))
            // The !! throws on a null list; an empty list sends nothing and shows no toast.
            if (list!!.isNotEmpty()) {
                // Each iteration builds fresh lists, so one request carries only one claim's
                // children and files.
                for (detailprojects in list) {
                    val listDetail = ArrayList<ParentExpenseRequest>()
                    val aRequestChild = ArrayList<ChildExpenseRequest>()
                    val lstProjectChild = databaseHandler.getChildDetailsSameProj(detailprojects.claimToken)
                    val docArray = ArrayList<MultipartBody.Part>()
                    for (detailchild in lstProjectChild) {
                        // docID ties a child to its file part, whose form field name is the same
                        // childExpenseId; a child with no upload path gets no id here.
                        val docID=if(detailchild.uploadFiles!="") detailchild.childExpenseId.toString() else ""

                        aRequestChild.add(ChildExpenseRequest(
                                detailchild.childExpenseId.toString(),
                                detailchild.expenseTypeId.toString(),
                                detailchild.description,
                                detailchild.fromDate,
                                detailchild.toDate,
                                detailchild.expenseCurrencyId.toString(),
                                detailchild.expenseAmt.toString(),
                                detailchild.conversionRate.toString(),
                                detailchild.convertedAmt.toString(),docID))


                        // List of doc array
                        if (detailchild.uploadFiles.isNotEmpty()) {
                            val fileDoc = File(detailchild.uploadFiles)
                            // The body reads the file when the request is written, so the path
                            // must still point to the file when the upload runs.
                            val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), fileDoc)
                            // Sent as octet-stream under the file's own name, with the child id as
                            // the form field name so it matches the docID in the JSON.
                            docArray.add(MultipartBody.Part.createFormData(detailchild.childExpenseId.toString(),fileDoc.name,requestFile))
                        }

                    }

                    // listDetail only ever holds this one parent, but SaveExpRequestPojo still
                    // takes it as a list.
                    listDetail.add(ParentExpenseRequest(
                            details.companyCode,
                            details.appType,
                            details.employeeCode,
                            details.tokenNumber,
                            detailprojects.claimToken,
                            "0",
                            detailprojects.claimFor,
                            detailprojects.claimCurrencyId.toString(),
                            detailprojects.totalClaimAmt.toString(),
                            aRequestChild))


                    val textMediaType = "text/plain".toMediaTypeOrNull()
                    // The claim is serialised with Gson and passed as a text/plain body, separate
                    // from the file parts in docArray.
                    val bodyDetails = RequestBody.create(textMediaType, Gson().toJson(SaveExpRequestPojo(listDetail)))

                    // Each claim's outcome comes back through success or fail on this activity.
                    presenter.saveExpenseDetails(this,bodyDetails,docArray)
                }

                // Shown once after the loop has issued every request, whatever their results turn
                // out to be.
                Toast.makeText(this, getString(R.string.offline_sync_claim), Toast.LENGTH_LONG).show()
            }
        }


    }

    /**
     * Left empty, so a no-internet report produces no message on this screen.
     */
    override fun noInternet() {
    }

}
