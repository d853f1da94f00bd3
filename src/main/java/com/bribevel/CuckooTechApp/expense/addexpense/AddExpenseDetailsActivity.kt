/*
 * Lets the user build an expense claim: a parent row holding the claim-for text, currency and
 * total, plus child expense rows kept in the local database and listed in a RecyclerView. An
 * existing claim arrives as a sticky MessageEvent carrying its token. Claims with a submitted
 * status open read-only; any other claim stays editable and reloads its children on each resume.
 * Save stores the claim locally as pending. Submit either posts the claim as JSON plus file parts
 * through the presenter when a network is available, or stores it locally as submitted offline.
 * Each stored outcome posts a NavigationEvent with the resulting status and then finishes.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.expense.add_expense_details.AddExpenseActivity
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ChildExpenseRequest
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ParentExpenseRequest
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.SaveExpRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpeResObj
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.MessageEvent
import com.bribevel.CuckooTechApp.utility.NavigationEvent
import com.bribevel.CuckooTechApp.utility.Preferences
import com.google.gson.Gson

import java.io.File

import kotlinx.android.synthetic.main.activity_add_expense_claim.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is the presenter's view, the click listener for list rows and the currency
 * spinner's selection listener.
 */
class AddExpenseDetailsActivity : BaseAppCompatActivity<AddExpenseView<SaveExpeResObj>, AddExpensePresenterImpl>(), AddExpenseView<SaveExpeResObj>, OnItemClickListener, AdapterView.OnItemSelectedListener {

    override fun getLayoutIdForInjection() = R.layout.activity_add_expense_claim
    private lateinit var currencyTypeList: ArrayList<String>
    private lateinit var adapterAddExpense: AdapterAddExpense
    /**
     * Starts empty, and saveSubmit refuses to proceed while it is empty, so at least one child row
     * must be loaded from the database first.
     */
    private var chilExpenseList: List<ChildExpenseDetails> = ArrayList()
    /**
     * An empty string means no currency has been picked yet; saveSubmit rejects that state, and
     * onItemSelected fills the value.
     */
    private var currencyValue: String = ""
    private lateinit var databaseHandler: DatabaseHandler
    /**
     * Keys both the parent row and its child rows in the database. It starts from Preferences and
     * is replaced by the token of an incoming MessageEvent.
     */
    private var claimToken: String = ""
    /**
     * Stays null for a new claim and is set only in onClaimDetailSelected. onBackPressed uses this
     * to decide whether child rows are deleted.
     */
    private var parentDetail: ParentExpenseDetails? = null
    /**
     * Set to true once a submitted claim is displayed, so that onResume does not replace the list
     * with an editable adapter.
     */
    private var isEventFired = false
    private lateinit var logData: LoginDetails

    override fun createPresenter(): AddExpensePresenterImpl {
        // Assigns the base class's presenter field as well as returning it, so later calls through
        // presenter reach this same instance.
        presenter = AddExpensePresenterImpl(this)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        screenSubTitle.text = getString(R.string.add_expense_claim)
        databaseHandler = DatabaseHandler(this)

        addExpenseRecycler.layoutManager = LinearLayoutManager(this)
        // Makes sure a currency row with id 100 exists, named INR with rate 1.0, before the
        // spinner offers that name.
        var currencyData = databaseHandler.getCurrencyName(100)
        if (currencyData.isNullOrEmpty()){
            var currencyEntity = CurrencyTypeEntity(100, "INR", 1.0)
            databaseHandler.insertCurrencies(currencyEntity)
        }
        // The !! throws if no login row is stored. The login fields later fill the company, app
        // type, employee and token parts of the request.
        logData = databaseHandler.fetchFromDatabase()!!

        tvClaimFor.text = CuckooUtil.Util.spannableTextView(getString(R.string.claim_for))
        tvCurrencySpinner.text = CuckooUtil.Util.spannableTextView(getString(R.string.claim_currency))
        // The spinner holds a single entry, so any selection sets currencyValue to "INR".
        currencyTypeList = arrayListOf("INR")

        val adapter = ArrayAdapter(this, R.layout.textviewforspinner,currencyTypeList)
        currencySpinner.adapter = adapter
        currencySpinner.onItemSelectedListener = this
        claimToken = Preferences.getClaimToken(this)

        // Any focus change, whether gaining or losing focus, sets the change flag. That flag makes
        // onBackPressed ask before leaving.
        etClaimFor.onFocusChangeListener= object  : View.OnFocusChangeListener{
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                Preferences.setChangeFlag(this@AddExpenseDetailsActivity, true)
            }
        }

        fabExpense.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Hands the current claim token to the child-entry screen. The rows it stores are
                // picked up by onResume when this screen returns.
                val intent = Intent(this@AddExpenseDetailsActivity, AddExpenseActivity::class.java)
                intent.putExtra(getString(R.string.claimToken), claimToken)
                this@AddExpenseDetailsActivity.startActivity(intent)
            }
        })
        expenseSave.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                saveSubmit(getString(R.string.save))
            }
        })
        expenseSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                saveSubmit(getString(R.string.submit))
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart runs on every return
        // to the foreground.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Because the subscriber is sticky, an event posted before registration is still delivered
     * when onStart registers. The handler runs on the main thread, so it can touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    fun onClaimDetailSelected(msgEvent: MessageEvent){
        claimToken = msgEvent.claimToken
        // The !! accesses that follow require a parent row stored under the event's token; a
        // missing row throws.
        parentDetail = databaseHandler.getSingleParentDetail(claimToken)

        etClaimFor.setText(parentDetail!!.claimFor)
        // Index 0 is skipped because it is already the default selection. With the list ["INR"], a
        // match can only occur at index 0, so setSelection is never called.
        var i = 0
        currencyTypeList.forEach {
            if (it == databaseHandler.getCurrencyName(parentDetail!!.claimCurrencyId)){
                if(i != 0){
                    currencySpinner.setSelection(i)
                }
            }
            i++
        }
        claimAmount.setText(parentDetail!!.totalClaimAmt.toString())
        chilExpenseList = databaseHandler.getChildDetailsSameProj(claimToken)
        // The empty-state views are hidden here even if the loaded child list is empty.
        noExpenseDetailView.visibility = View.GONE
        noExpenseDetailText.visibility = View.GONE
        addExpenseRecycler.visibility = View.VISIBLE
        
        when (msgEvent.status) {
            // Already submitted claims are shown read-only
            getString(R.string.submitted_offline), getString(R.string.submitted) -> {
                isEventFired = true
                fabExpense.visibility = View.GONE
                etClaimFor.isEnabled = false
                currencySpinner.isEnabled = false
                expenseButtonLayout.visibility = View.GONE
                // Converts 10 dp to pixels with rounding: at density 2.0 this gives 10 * 2.0 + 0.5
                // = 20.5, which truncates to 20 px.
                val newH: Int = (10 * resources.displayMetrics.density + 0.5f).toInt()
                addExpenseRecycler.setPadding(0, 0, 0, newH)
                val params : RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,0, 0, newH)
                expenseScroll.layoutParams=params
                adapterAddExpense = AdapterAddExpense(chilExpenseList, this@AddExpenseDetailsActivity, this@AddExpenseDetailsActivity, databaseHandler, isEventFired)
            }
            else -> {
                adapterAddExpense = AdapterAddExpense(chilExpenseList, this@AddExpenseDetailsActivity, this@AddExpenseDetailsActivity, databaseHandler, isEventFired)
            }
        }
        addExpenseRecycler.adapter = adapterAddExpense
    }

    private fun saveSubmit(funName : String){

        // Every check runs before the result is used, so all missing fields are flagged at once
        // instead of only the first.
        var validate = true
        if (etClaimFor.text.toString().trim().isEmpty()) {
            etClaimFor.error = getString(R.string.enter_claim_for)
            validate = false
        }

        if (currencyValue == ""){
            Toast.makeText(this, getString(R.string.claim_currency_error), Toast.LENGTH_SHORT).show()
            validate = false
        }
        if (chilExpenseList.isEmpty()){
            Toast.makeText(this, getString(R.string.enter_expense_details), Toast.LENGTH_SHORT).show()
            validate = false
        }
        if (validate) {
            // Returns null for a claim that was never stored. Both updateInsert and
            // postExpenseClaim use that null to choose between inserting and updating.
            val parentObj = databaseHandler.getSingleParentDetail(claimToken)
            val currencyId = databaseHandler.getCurrencyId(currencyValue)
            // The stored token is cleared before routing, but the claimToken field keeps its value
            // for the insert and request below.
            Preferences.setClaimToken(this, "")

            // Submit with a network posts to the server, submit without one stores the claim as
            // submitted offline, and save stores it as pending whatever the network state.
            when {
                CuckooUtil.Util.isNetworkAvailable(this) && funName == getString(R.string.submit) -> postExpenseClaim(currencyId,parentObj)
                !CuckooUtil.Util.isNetworkAvailable(this) && funName == getString(R.string.submit) -> updateInsert(parentObj, currencyId,getString(R.string.submitted_offline))
                else -> updateInsert(parentObj,currencyId,getString(R.string.pending))
            }
        }
    }

    private fun updateInsert(parentObj: ParentExpenseDetails?, currencyId: Int, status: String) {
        if (parentObj != null)
        {
            databaseHandler.updateParent(parentObj.claimToken, etClaimFor.text.toString().trim(), DateHelper.getDateTimeNew(System.currentTimeMillis()), currencyId, claimAmount.text.toString().toDouble(),status)
        }
        else{
            databaseHandler.insertParentDetails(ParentExpenseDetails(claimToken,etClaimFor.text.toString().trim(), DateHelper.getDateTimeNew(System.currentTimeMillis()), currencyId, claimAmount.text.toString().toDouble(),status))
        }
        // The event is posted before finish so that subscribers learn the new status while this
        // screen closes.
        EventBus.getDefault().post(NavigationEvent(status))
        finish()
    }

    private fun postExpenseClaim(currencyId: Int, parentObj: ParentExpenseDetails?)
    {
        val childExpReqList = ArrayList<ChildExpenseRequest>()
        val parentExpList = ArrayList<ParentExpenseRequest>()
        var multipartBodyExp : MultipartBody.Part

        val mPartList = ArrayList<MultipartBody.Part>()
        chilExpenseList.forEach {
            // A child with an attachment sends its own id as attachId. The matching file part
            // below uses that same id as its form name, so each file pairs with its row; for
            // example, child 7 with a file yields attachId "7" and part "7".
            val attachId = if (it.uploadFiles != "") it.childExpenseId.toString()
            else ""
            val childExpenseRequest = ChildExpenseRequest(it.childExpenseId.toString(), it.expenseTypeId.toString(), it.description, it.fromDate, it.toDate, it.expenseCurrencyId.toString(), it.expenseAmt.toString(),
                    it.conversionRate.toString(), it.convertedAmt.toString(), attachId)
            childExpReqList.add(childExpenseRequest)

            if(it.uploadFiles.isNotEmpty()){
                val file = File(it.uploadFiles)
                // Files are sent as raw bytes with no per-type media type.
                val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
                multipartBodyExp = MultipartBody.Part.createFormData(it.childExpenseId.toString(), file.name, requestFile)
                mPartList.add(multipartBodyExp)
            }
        }

        // A stored claim keeps its token; the claim fields come from the form as edited.
        if (parentObj != null){
            val parentExpenseRequest = ParentExpenseRequest(logData.companyCode,logData.appType, logData.employeeCode, logData.tokenNumber, parentObj.claimToken,
                    "0", etClaimFor.text.toString(), currencyId.toString(), claimAmount.text.toString(), childExpReqList)
            parentExpList.add(parentExpenseRequest)
        }
        else{
            // A claim with no stored row is sent with token "0".
            val parentExpenseRequest = ParentExpenseRequest(logData.companyCode,logData.appType, logData.employeeCode, logData.tokenNumber, "0",
                    "0", etClaimFor.text.toString(), currencyId.toString(), claimAmount.text.toString(), childExpReqList)
            parentExpList.add(parentExpenseRequest)
        }
        val textMediaType = "text/plain".toMediaTypeOrNull()
        // The whole claim, including its children, travels as one JSON text part next to the file
        // parts.
        val reqBody = RequestBody.create(textMediaType, Gson().toJson(SaveExpRequestPojo(parentExpList)))
        presenter.saveExpenseDetails(this, reqBody, mPartList)
    }

    override fun success(response: SaveExpeResObj?) {
        // The !! throws on a null response. The server's message is shown whether the claim was
        // accepted or not.
        Toast.makeText(this, response!!.errorMessage, Toast.LENGTH_LONG).show()
        val status =
            when (response.isValid) {
                0 -> {
                    getString(R.string.invalid)
                }
                else  ->{
                    getString(R.string.submitted)
                }
            }
        // A non-"0" expAppId updates the row stored under that id. Otherwise a new parent row is
        // inserted under the local claim token, using the server's echoed fields.
        if (response.expAppId != "0"){
            databaseHandler.updateParent(response.expAppId!!,response.claimFor!!, DateHelper.getDateTimeNew(System.currentTimeMillis()), response.claimCurrId!!,response.amount!!,status)
        }
        else{
            databaseHandler.insertParentDetails(ParentExpenseDetails(claimToken,response.claimFor!!, DateHelper.getDateTimeNew(System.currentTimeMillis()), response.claimCurrId!!,response.amount!!,status))
        }
        EventBus.getDefault().post(NavigationEvent(status))
        finish()
    }

    override fun onItemSelected(additem: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // Only recolours the chosen row's text; the selection itself is recorded through
        // currencyValue.
        additem?.getChildAt(position)?.findViewById<TextView>(R.id.spinnerTextview)?.setTextColor(ContextCompat.getColor(this, R.color.black))
        currencyValue = additem!!.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    override fun onResume() {
        super.onResume()
        // Runs only for a known claim that is not read-only, so a submitted claim's list is never
        // replaced by an editable one.
        if (claimToken.isNotEmpty() && !isEventFired){
            chilExpenseList = databaseHandler.getChildDetailsSameProj(claimToken)
            if (chilExpenseList.isNotEmpty()){
                noExpenseDetailView.visibility = View.GONE
                noExpenseDetailText.visibility = View.GONE
                addExpenseRecycler.visibility = View.VISIBLE
                layoutClaimAmt.visibility = View.VISIBLE
                adapterAddExpense = AdapterAddExpense(chilExpenseList, this, this, databaseHandler,false)
                addExpenseRecycler.adapter = adapterAddExpense
                // The total shown is recomputed from the database sum of the claim's child rows,
                // not taken from the list in memory.
                claimAmount.setText(databaseHandler.fetchExpenseSum(claimToken).toString())
                adapterAddExpense.notifyDataSetChanged()
            }
        }
    }

    override fun fail(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        submitClaimProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        submitClaimProgress.visibility = View.GONE
    }

    override fun noInternet() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored token and change flag so the next opening of this screen starts clean.
        // Removing all sticky events stops a later instance from receiving the same claim again.
        Preferences.setClaimToken(this, "")
        Preferences.setChangeFlag(this, false)
        presenter.onDestroyView()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    override fun onItemClick(position: Int) {
        // Opens the child-entry screen for editing the clicked row; the result is reloaded in
        // onResume.
        val intent = Intent(this, AddExpenseActivity::class.java)
        // The row's childExpenseId is passed under the "Update Expense" key to pick the row to edit.
        intent.putExtra("Update Expense", position)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any open keyboard using the root view's window token as the screen loses focus.
        imm.hideSoftInputFromWindow(claimExpenseMain.windowToken, 0)
    }

    override fun onBackPressed() {
        // With no recorded change the screen closes at once. Otherwise a confirmation dialog
        // decides.
        if(Preferences.getChangeFlag(this))
        {
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.auto_date_time_popup, null)
            val alertBuilder = AlertDialog.Builder(this)
            val alertTitle  = view.findViewById<TextView>(R.id.alertTitle)
            val alertMsg = view.findViewById<TextView>(R.id.alertMsg)
            val alertOK = view.findViewById<Button>(R.id.btnAlertAllow)
            val alertCancel = view.findViewById<Button>(R.id.btnAlertCancel)
            alertBuilder.setView(view)
                alertTitle.visibility = View.GONE
                alertMsg.gravity = Gravity.CENTER
                alertOK.text = getString(R.string.ok)
                alertMsg.text = getString(R.string.save_changes_alert)

            val dialog = alertBuilder.create()
            dialog.show()
            // Cancel only closes the dialog and leaves the screen and its data as they are.
            alertCancel.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
            alertOK.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Only a new claim's children are deleted; a stored claim keeps its parent
                    // and child rows.
                    if (parentDetail == null)
                    {
                        databaseHandler.deleteChildExpense(claimToken)
                    }
                    finish()
                }
            })
        }
        else{
            finish()
        }
    }

}
