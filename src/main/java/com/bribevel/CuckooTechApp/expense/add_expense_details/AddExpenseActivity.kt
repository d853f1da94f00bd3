/*
 * Lets the user add a new child expense entry or edit a stored one: expense type, currency, from
 * and to dates, description, amount, and one attached receipt. The entry is checked and written to
 * the local database through DatabaseHandler. Expense type names are read from that database; when
 * none are stored, onCreate asks the presenter to fetch them, and success() saves any new ones and
 * rebuilds the spinner list. A receipt comes from the camera, the gallery or a document picker. It
 * returns in onActivityResult, is stored through FileManager into documentList, is shown by
 * DocumentListAdapter, and the first path becomes selectedDocument, which the save writes. Edit
 * mode is chosen by the "Update Expense" intent extra, and onEditFunction may only run once
 * expenseTypeList holds the type names, because it selects the stored type by matching names.
 */
package com.bribevel.CuckooTechApp.expense.add_expense_details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeEntity
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseTypeData
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util.getFile
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util.getPathFromUri
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util.getRotation
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util.spannableTextView
import com.bribevel.CuckooTechApp.utility.DateDialogFragment
import com.bribevel.CuckooTechApp.utility.DateHelper.getDateCalender
import com.bribevel.CuckooTechApp.utility.DateHelper.getDateFilterFormat
import com.bribevel.CuckooTechApp.utility.DateHelper.getTodayCalender
import com.bribevel.CuckooTechApp.utility.DateHelper.getYearMonthDateFormat
import com.bribevel.CuckooTechApp.utility.FileManager
import com.bribevel.CuckooTechApp.utility.InterfaceOnDateClick
import com.bribevel.CuckooTechApp.utility.Preferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import droidninja.filepicker.models.sort.SortingTypes

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the view for ExpenseDetailsPresenterImpl, as the item-selected listener for both
 * spinners, and as the DocumentListListener that receives taps on attachment rows.
 */
class AddExpenseActivity : BaseAppCompatActivity<ExpenseDetailsView<ExpenseResPojo>,
        ExpenseDetailsPresenterImpl>(), ExpenseDetailsView<ExpenseResPojo>,
    AdapterView.OnItemSelectedListener, DocumentListListener {

    // data members
    private lateinit var databaseHandler: DatabaseHandler
    /**
     * Set only when the camera option is chosen, before the capture starts. The camera result
     * reads this path to rotate and rewrite the photo, so that result needs it to be set first.
     */
    private lateinit var originalFilePath: String
    /**
     * Built in onCreate from the package name. It is used as the FileProvider authority for the
     * camera output URI.
     */
    private var fileAuthority: String? = null
    /**
     * Content URI of the file the camera app writes into. The camera result reads the photo back
     * from it.
     */
    private var sourceUri: Uri? = null
    /**
     * Last bitmap decoded from a gallery pick; it is null when the picked data could not be
     * decoded as an image.
     */
    private var driveImage: Bitmap? = null
    /**
     * Request code for the permission request; onRequestPermissionsResult acts only on results
     * that carry it.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    /**
     * Earliest date the to-date picker allows: built from fromStr when a from date is shown, and
     * null otherwise.
     */
    var mindate: Calendar? = null
    /**
     * From date in year-month-date form, set by the from-date picker or by onEditFunction. The
     * to-date picker derives mindate from it.
     */
    var fromStr = ""
    var toStr = ""
    /**
     * Marks "no stored entry": it is the default for the intent extra, and a childExpenseId equal
     * to it means the save inserts a new row.
     */
    private val defaultValue = -1
    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result.
     */
    private val CAMERA_REQUEST = 100
    private val SELECT_IMAGE = 200
    /**
     * Limit in KB for a picked document. The size is file length divided by ONE_KB_SIZE with
     * integer division, so 1,536,000 bytes gives 1500 and is refused, while 1,024,999 bytes gives
     * 1000 and is accepted, since only values above 1000 are refused.
     */
    private val MAX_FILE_SIZE = 1000
    private val ONE_KB_SIZE = 1024
    /**
     * Request code handed to the document picker and matched in onActivityResult.
     */
    private var FILE_SELECT_CODE = 300
    /**
     * onPickDoc subtracts the current attachment count from this to get how many more files the
     * picker may return.
     */
    private var MAX_ATTACHMENT_COUNT = 1
    /**
     * Index 0 always holds the prompt text, which the spinner treats as "nothing chosen". The
     * expense type spinner's adapter is built on this same list object, so clear and addAll change
     * what it holds.
     */
    private val expenseTypeList = ArrayList<String>()
    /**
     * Replaced in onCreate by a list holding only "INR".
     */
    private var currencyTypeList = ArrayList<String>()
    /**
     * Row id of the entry being edited, or -1 for a new entry.
     */
    private var childExpenseId: Int? = defaultValue
    /**
     * Camera and storage permissions; all of them must be granted before the receipt picker opens.
     */
    private val listPermissionsNeeded = ArrayList<String>()
    /**
     * Attachment path written with the entry: the first path in documentList, or "" after the
     * attachment is removed.
     */
    private var selectedDocument = ""
    /**
     * Names chosen in the currency and expense type spinners; "" means nothing is chosen, and the
     * save refuses in that case. On save, both names are looked up in the database to get their
     * ids.
     */
    private var expenseCurrencyValue = ""
    private var expenseTypeValue = ""
    /**
     * Read from the intent under a key taken from a string resource. A new entry is inserted only
     * when this is not empty.
     */
    private var claimToken: String? = null
    /**
     * Paths of the stored attachments. The upload button refuses to open the picker while this
     * list holds an item.
     */
    private var documentList = ArrayList<String>()

    // called to inject the layout file into the base file
    override fun getLayoutIdForInjection() = R.layout.activity_add_expense

    // creates the presenter for this view
    override fun createPresenter(): ExpenseDetailsPresenterImpl {
        // Stores the presenter in the inherited presenter field as well as returning it. onCreate
        // and the refresh icon call getExpenseType on that field.
        presenter = ExpenseDetailsPresenterImpl(this)
        return presenter
    }

    // function for no internet connection available
    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_LONG).show()
    }

    // function for response success
    override fun success(response: ExpenseResPojo?) {
        // If the response or its dropdown list is null, the !! in the loop below throws.
        val dropdownData: List<ExpenseTypeData>? = response?.dropdownData
        // None kept yet means onCreate fetched them instead of filling the form of an edited entry.
        val firstFetch = databaseHandler.allExpenseTypes!!.isEmpty()
        // A type from the server is inserted only when no name is stored for its id, so types
        // already stored are kept and repeated fetches add no duplicates.
        for (data: ExpenseTypeData in dropdownData!!) {
            val expenseType = databaseHandler.getExpenseType(data.expenseTypeId)
            if (expenseType == null || expenseType.isEmpty())
                databaseHandler.insertExpenseTypes(
                    ExpenseTypeEntity(
                        data.expenseTypeId,
                        data.expenseTypeName
                    )
                )
        }

        // The list is rebuilt as the prompt followed by every stored name in database order, for
        // example prompt, Travel, Food, so position 0 keeps its placeholder meaning.
        expenseTypeList.clear()
        expenseTypeList.add(0, getString(R.string.select_expense_type))
        expenseTypeList.addAll(databaseHandler.allExpenseTypes!!)
        // On later fetches from the refresh icon the form is not refilled, so what the user has
        // typed stays in place.
        if (firstFetch) onEditFunction(childExpenseId!!)
        Toast.makeText(this, response?.responseMessage, Toast.LENGTH_LONG).show()
    }

    // if response fails, this function will be called
    override fun fail(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // function called to show the progress bar
    override fun showLoading() {
        // Setting FLAG_NOT_TOUCHABLE blocks every touch on the window while the request runs;
        // hideLoading clears it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        findViewById<ProgressBar>(R.id.expenseTypeProgressBar).visibility = View.VISIBLE
    }

    // function called to hide the progress bar
    override fun hideLoading() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        findViewById<ProgressBar>(R.id.expenseTypeProgressBar).visibility = View.GONE
    }

    // onCreate called when the activity is created
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.screenSubTitle).text = getString(R.string.expense_details_title)
        databaseHandler = DatabaseHandler(this)
        // A stored login record is required here. Its app type, token, company code and employee
        // code form each expense type request.
        val loginData = databaseHandler.fetchFromDatabase()!!
        // Gets -1 when the extra is missing, which puts the screen in new-entry mode.
        childExpenseId = intent.getIntExtra("Update Expense", defaultValue)

        // Added before the adapter is built, so the spinner opens on the prompt.
        expenseTypeList.add(0, getString(R.string.select_expense_type))

        // styled labels for the form fields
        findViewById<TextView>(R.id.tvExpenseType).text = spannableTextView(getString(R.string.mandatory_exp_type))
        findViewById<TextView>(R.id.tvExpenseDes).text = spannableTextView(getString(R.string.expense_description))
        findViewById<TextView>(R.id.fromDate).text = spannableTextView(getString(R.string.from_date))
        findViewById<TextView>(R.id.toDate).text = spannableTextView(getString(R.string.to_date))
        findViewById<TextView>(R.id.tvExpenseCurrency).text = spannableTextView(getString(R.string.expense_currency))
        findViewById<TextView>(R.id.tvExpenseAmount).text = spannableTextView(getString(R.string.expesne_amount))

        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared for the app.
        fileAuthority = applicationContext.packageName + ".fileprovider"
        // show the cursor once the field is clicked
        findViewById<EditText>(R.id.etExpenseDesc).setOnClickListener {
            findViewById<EditText>(R.id.etExpenseDesc).isCursorVisible = true
        }
        // show the cursor once the field is clicked
        findViewById<EditText>(R.id.etExpenseAmount).setOnClickListener {
            findViewById<EditText>(R.id.etExpenseAmount).isCursorVisible = true
        }

        // The adapter wraps expenseTypeList itself rather than a copy, so later changes to the
        // list show in the spinner.
        val expenseSpinnerAdapter =
            ArrayAdapter(this, R.layout.textviewforspinner, expenseTypeList)
        findViewById<AppCompatSpinner>(R.id.expenseTypeSpinner).adapter = expenseSpinnerAdapter
        findViewById<AppCompatSpinner>(R.id.expenseTypeSpinner).onItemSelectedListener = this

        // Only INR is offered. The insert further down makes sure the database has an INR row, so
        // the name lookups at save time find it.
        this@AddExpenseActivity.currencyTypeList = arrayListOf("INR")
        val currencySpinnerAdapter =
            ArrayAdapter(this, R.layout.textviewforspinner, currencyTypeList)
        findViewById<AppCompatSpinner>(R.id.expenseCurrencySpinner).adapter =
            currencySpinnerAdapter
        findViewById<AppCompatSpinner>(R.id.expenseCurrencySpinner).onItemSelectedListener = this

        findViewById<EditText>(R.id.etExpenseAmount).filters = arrayOf(Util.decimalInputFilter())

        // With no cached types, the list is filled later by success(), which then runs onEditFunction.
        // Otherwise the cached names are added first, so onEditFunction can find the stored type by
        // name in the spinner list.
        if (this@AddExpenseActivity.databaseHandler.allExpenseTypes!!.isEmpty()) {
            val expenseRequest = ExpenseTypeRequestPojo(
                loginData.appType,
                loginData.tokenNumber,
                loginData.companyCode,
                loginData.employeeCode
            )
            // The response comes back through success() or fail().
            presenter.getExpenseType(this@AddExpenseActivity, expenseRequest)
        } else {
            expenseTypeList.addAll(this@AddExpenseActivity.databaseHandler.allExpenseTypes!!)
            onEditFunction(childExpenseId!!)
        }

        // Lets the user fetch the types again at any time. success() adds only types it has not
        // stored yet.
        findViewById<ImageView>(R.id.syc_expense_type).setOnClickListener {
            val expenseRequest = ExpenseTypeRequestPojo(
                loginData.appType,
                loginData.tokenNumber,
                loginData.companyCode,
                loginData.employeeCode
            )
            presenter.getExpenseType(this@AddExpenseActivity, expenseRequest)
        }

        // hasPermissions checks all three, so any one of them being missing leads to the
        // permission request instead of the picker.
        listPermissionsNeeded.add(Manifest.permission.CAMERA)
        listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        findViewById<RecyclerView>(R.id.uploadListView).layoutManager = LinearLayoutManager(this)
        claimToken = intent.getStringExtra(getString(R.string.claimToken))

        // Inserts INR with id 100 and rate 1.00 only when id 100 has no name, so opening the
        // screen again adds no second row.
        if (this@AddExpenseActivity.databaseHandler.getCurrencyName(100).isNullOrEmpty())
            this@AddExpenseActivity.databaseHandler.insertCurrencies(
                CurrencyTypeEntity(100, "INR", 1.00)
            )

        // onEditFunction above may already have added the stored attachment. If so, this shows it
        // and selects it again.
        if (documentList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.uploadListView).adapter =
                DocumentListAdapter(documentList, this@AddExpenseActivity)
            selectedDocument = documentList[0]
        }

        // Each check marks its own field and only clears flag, so every missing field shows its
        // error in one tap instead of stopping at the first one.
        findViewById<Button>(R.id.expenseDetailSave).setOnClickListener {
            Log.e("TAG", "expenseCurrencyValue $expenseTypeValue")
            var flag = true
            // expenseTypeValue stays "" while the prompt is selected, and expenseCurrencyValue
            // stays "" until onItemSelected has run for the currency spinner.
            if (expenseCurrencyValue == "" || expenseTypeValue == "") {
                Toast.makeText(
                    this@AddExpenseActivity, getString(R.string.exp_type_currency_error), Toast.LENGTH_SHORT
                ).show()
                flag = false
            }
            if (findViewById<TextView>(R.id.popUpFromDate).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.popUpFromDate).error =
                    getString(R.string.enter_from_date)
                flag =false
            }

            if (findViewById<TextView>(R.id.popUpToDate).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.popUpToDate).error =
                    getString(R.string.enter_to_date)
                flag =  false
            }

            if (findViewById<EditText>(R.id.etExpenseDesc).text.toString().trim().isEmpty()) {
                findViewById<EditText>(R.id.etExpenseDesc).error =
                    getString(R.string.desc_error)
                flag = false
            }

            if (findViewById<EditText>(R.id.etExpenseAmount).text.isNullOrEmpty()) {
                findViewById<EditText>(R.id.etExpenseAmount).error =
                    getString(R.string.amount_error)
                flag = false
            }

            // The spinner names are turned into database ids and a conversion rate here, and the
            // ids and rate are written with the entry.
            if (flag) {
                Preferences.setChangeFlag(this@AddExpenseActivity, true)
                val expenseTypeId = this@AddExpenseActivity.databaseHandler.getExpenseId(
                    this@AddExpenseActivity.expenseTypeValue
                )
                val expenseCurrencyId =
                    this@AddExpenseActivity.databaseHandler.getCurrencyId(this@AddExpenseActivity.expenseCurrencyValue)
                val conversionRate =
                    this@AddExpenseActivity.databaseHandler.getCurrencyConRate(this@AddExpenseActivity.expenseCurrencyValue)

                // A childExpenseId of -1 inserts a new row; any other id updates that row.
                if (this@AddExpenseActivity.childExpenseId == defaultValue) {
                    // Throws if the claim token extra was missing. With an empty token nothing is
                    // inserted, yet the activity still finishes.
                    if (this@AddExpenseActivity.claimToken!!.isNotEmpty()) {
                        val updatedData = ChildExpenseDetails(
                            this@AddExpenseActivity.claimToken!!,
                            expenseCurrencyId,
                            expenseTypeId,
                            findViewById<TextView>(R.id.popUpToDate).text.toString(),
                            findViewById<TextView>(R.id.popUpFromDate).text.toString(),
                            conversionRate,
                            findViewById<EditText>(R.id.etExpenseAmount).text.toString().toDouble(),
                            findViewById<EditText>(R.id.etConvertedAmount).text.toString().toDouble(),
                            findViewById<EditText>(R.id.etExpenseDesc).text.toString().trim(),
                            this@AddExpenseActivity.selectedDocument
                        )

                        this@AddExpenseActivity.databaseHandler.insertAllChildDetails(updatedData)
                    }

                } else {
                    this@AddExpenseActivity.databaseHandler.updateSingleChildDetails(
                        expenseCurrencyId,
                        expenseTypeId,
                        findViewById<TextView>(R.id.popUpToDate).text.toString(),
                        findViewById<TextView>(R.id.popUpFromDate).text.toString(),
                        conversionRate,
                        findViewById<EditText>(R.id.etExpenseAmount).text.toString().toDouble(),
                        findViewById<EditText>(R.id.etConvertedAmount).text.toString().toDouble(),
                        findViewById<EditText>(R.id.etExpenseDesc).text.toString().trim(),
                        this@AddExpenseActivity.selectedDocument, this@AddExpenseActivity.childExpenseId!!
                    )
                }
                // The screen closes only after a save that passed every check; on a failed check
                // it stays open with the errors shown.
                this@AddExpenseActivity.finish()
            }
        }

        findViewById<TextView>(R.id.uploadReceipt)
            .setOnClickListener {
                // The picker opens only when all permissions are granted and no attachment exists
                // yet, which keeps the entry to one receipt.
                if (this@AddExpenseActivity.hasPermissions(listPermissionsNeeded)) {

                    if (this@AddExpenseActivity.documentList.isEmpty()) {
                        chooseImage()
                    } else {
                        Toast.makeText(
                            this@AddExpenseActivity,
                            getString(R.string.one_file_selection),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    // Asks for all three permissions at once; the answer comes back to
                    // onRequestPermissionsResult with REQUEST_ID_MULTIPLE_PERMISSIONS.
                    val permissions = arrayOfNulls<String>(listPermissionsNeeded.size)
                    ActivityCompat.requestPermissions(this@AddExpenseActivity,
                        listPermissionsNeeded.toArray(permissions),
                        REQUEST_ID_MULTIPLE_PERMISSIONS
                    )
                }
            }

        // Every edit first sets the field to start alignment and then to end alignment if text
        // remains, so a cleared field ends up start-aligned.
        findViewById<EditText>(R.id.etExpenseAmount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.etExpenseAmount).gravity = Gravity.END
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
                findViewById<EditText>(R.id.etExpenseAmount).gravity = Gravity.START

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies the amount text unchanged into the converted field, so typing 250.5 shows
                // 250.5 there too; no conversion rate is applied.
                findViewById<EditText>(R.id.etConvertedAmount).setText(s)
            }

        })

        findViewById<Button>(R.id.expenseDetailCancel).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.popUpFromDate).setOnClickListener {
            // No minimum date is passed here, so any from date the dialog allows can be chosen.
            val dpd = DateDialogFragment(
                resources.getString(R.string.select_date),
                mYear, mMonth, mDay, getTodayCalender(),
                null,
                object : InterfaceOnDateClick {
                    override fun onDateClick(date: Int, month: Int, year: Int) {
                        // Two forms are kept: fromStr in year-month-date form for building
                        // mindate, and the shown text in the filter format.
                        fromStr = getYearMonthDateFormat(month, year, date)
                        findViewById<TextView>(R.id.popUpFromDate).text =
                            getDateFilterFormat(month, year, date)
                    }
                })
            dpd.show(supportFragmentManager, "DatePicker")
        }

        findViewById<TextView>(R.id.popUpToDate).setOnClickListener {
            // the to date cannot be earlier than the chosen from date
            if (findViewById<TextView>(R.id.popUpFromDate).text != null &&
                findViewById<TextView>(R.id.popUpFromDate).text.length != 0
            ) {
                // fromStr holds the from date in year-month-date form, either from the picker or
                // from onEditFunction when an entry is loaded.
                mindate = getDateCalender(fromStr)
            } else if (findViewById<TextView>(R.id.popUpFromDate).text == null ||
                findViewById<TextView>(R.id.popUpFromDate).text.length == 0
            ) {
                mindate = null
            }
            val dpd = DateDialogFragment(
                resources.getString(R.string.select_date),
                mYear, mMonth, mDay, getTodayCalender(),
                mindate,
                object : InterfaceOnDateClick {
                    override fun onDateClick(date: Int, month: Int, year: Int) {
                        toStr = getYearMonthDateFormat(month, year, date)
                        findViewById<TextView>(R.id.popUpToDate).text =
                            getDateFilterFormat(month, year, date)
                    }
                })
            dpd.show(supportFragmentManager, "DatePicker")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each entry in the result is checked on its own, so every denied permission leads to its
        // own request again or its own snackbar.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS && grantResults.isNotEmpty()) {
            var i = 0
            while (i < grantResults.size) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // This returns false after the user has chosen not to be asked again, and in
                    // that case only the settings screen can grant the permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AddExpenseActivity,
                            permissions[i]
                        )
                    ) {
                        val permissionsArray: Array<String?> =
                            arrayOfNulls(listPermissionsNeeded.size)
                        ActivityCompat.requestPermissions(
                            this@AddExpenseActivity,
                            listPermissionsNeeded.toArray(permissionsArray),
                            REQUEST_ID_MULTIPLE_PERMISSIONS
                        )
                    } else {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            R.string.grant_permision_msg,
                            Snackbar.LENGTH_LONG
                        ).setAction(R.string.enable) {
                            // Opens this app's details page in system settings via a package: URI.
                            // The flags keep that page out of the history and the recents list.
                            val settingsIntent = Intent()
                            settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
                            settingsIntent.data = Uri.parse("package:" + this@AddExpenseActivity.packageName)
                            settingsIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                            settingsIntent.addFlags(FLAG_ACTIVITY_NO_HISTORY)
                            settingsIntent.addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            this@AddExpenseActivity.startActivity(settingsIntent)
                        }.setActionTextColor(Color.WHITE).show()
                    }
                }
                i++
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Both spinners share this listener, so the spinner is told apart by comparing the
        // parent's id with each spinner's id.
        when (parent!!.id) {
            findViewById<AppCompatSpinner>(R.id.expenseTypeSpinner).id -> {
                // Position 0 is the prompt. It is shown in grey and clears expenseTypeValue, so
                // the save refuses until a real type is picked.
                if (position == 0) {
                    view!!.findViewById<TextView>(R.id.spinnerTextview)
                        .setTextColor(ContextCompat.getColor(this@AddExpenseActivity, R.color.silver_grey))
                    this.expenseTypeValue = ""
                } else {
                    view!!.findViewById<TextView>(R.id.spinnerTextview)
                        .setTextColor(
                            ContextCompat.getColor(
                                this@AddExpenseActivity,
                                R.color.black
                            )
                        )
                    this.expenseTypeValue = "${parent.getItemAtPosition(position)}"
                }
            }

            // Picking a currency also shows its stored conversion rate, for example 1.0 for INR.
            findViewById<AppCompatSpinner>(R.id.expenseCurrencySpinner).id -> {
                view!!.findViewById<TextView>(R.id.spinnerTextview)
                    .setTextColor(ContextCompat.getColor(this@AddExpenseActivity, R.color.black))
                this.expenseCurrencyValue = "${parent.getItemAtPosition(position)}"
                findViewById<EditText>(R.id.etConversionRate).setText(
                    this@AddExpenseActivity.databaseHandler.getCurrencyConRate(
                        this@AddExpenseActivity.expenseCurrencyValue
                    ).toString()
                )
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }


    /**
     * The extra finish() ends this activity even if the base back handling does not.
     */
    override fun onBackPressed() {
        super.onBackPressed()
       finish()
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the check is skipped and true is
     * returned. From 6.0 on, the first permission not granted returns false.
     */
    private fun hasPermissions(permissions: ArrayList<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Shows a bottom sheet with camera, gallery and document options. Each option starts its own
     * request, and the result is handled in onActivityResult.
     */
    private fun chooseImage() {
        val activity = this
        val view = LayoutInflater.from(this).inflate(R.layout.dialoge_img_picker, null)

        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)

        val linearCamera = view.findViewById<LinearLayout>(R.id.linearCamera)
        val linearGallery = view.findViewById<LinearLayout>(R.id.linearGallery)
        val linearDoc = view.findViewById<LinearLayout>(R.id.linearDocument)

        // On Android 10 and above the document option is made INVISIBLE, which keeps its space in
        // the sheet but hides it, so only camera and gallery can be used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            linearDoc.visibility = View.INVISIBLE
        else
            linearDoc.visibility = View.VISIBLE

        dialog.show()
        dialog.setCancelable(true)

        linearCamera.setOnClickListener {

            // The path is kept in originalFilePath because the camera result needs it to rotate
            // the photo and rewrite the file.
            val file: File = getFile()
            originalFilePath = file.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // With EXTRA_OUTPUT set, the camera app writes the full-size photo into this URI, and
            // the result then reads the photo from sourceUri.
            sourceUri = FileProvider.getUriForFile(activity, fileAuthority.toString(), file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri)
            // This is a plain string extra; only camera apps that read it will start with the
            // front camera.
            intent.putExtra(
                "android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT
            )

            activity.startActivityForResult(intent, CAMERA_REQUEST)
            dialog.dismiss()
        }

        linearGallery.setOnClickListener {

            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            activity.startActivityForResult(Intent.createChooser(intent,
                "Select image to upload"),
                SELECT_IMAGE
            )
            dialog.dismiss()
        }

        linearDoc.setOnClickListener {
            onPickDoc()
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard using the window token of the form container; the !! throws if the
        // service is missing.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(findViewById<RelativeLayout>(R.id.popUpContainer).windowToken, 0)
    }

    @Throws(IOException::class)
    private fun writeToDevice(sourceFile: File, sourceBitmap: Bitmap) {
        // Writes the bitmap as JPEG at quality 100 and overwrites any existing file at that path.
        // The stream is closed also when writing fails.
        FileOutputStream(sourceFile).use { out ->
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed requests are ignored, so documentList is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                    try {
                        // Reads the photo the camera wrote, rotates it using the file's own
                        // orientation data, and overwrites the file. FileManager.storeImage then
                        // returns the path that is added. On an IOException nothing is added.
                        var photo = MediaStore.Images.Media.getBitmap(
                            this@AddExpenseActivity.contentResolver, sourceUri
                        )
                        photo = getRotation(photo, originalFilePath)
                        writeToDevice(File(originalFilePath), photo)
                        val finalPath = FileManager.storeImage(this, originalFilePath)
                        documentList.add(finalPath)

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

            } else if (requestCode == SELECT_IMAGE) {

                // A result without a data URI adds nothing.
                if (data != null && data.data != null) {
                    // A fresh file from getFile receives the decoded image before FileManager
                    // stores it.
                    val file = getFile()
                    val selectedImageUri: Uri = data.data!!
                    val realPath = getPathFromUri(this, selectedImageUri)
                    // Both branches do the same work; only with the path from getPathFromUri is
                    // the orientation read from the picked file.
                    if (realPath.isNullOrEmpty()) {
                        try {
                            // use closes the stream once decoding ends. decodeStream gives null
                            // for data that is not an image.
                            driveImage = contentResolver?.openInputStream(selectedImageUri)?.use { BitmapFactory.decodeStream(it) }
                            writeToDevice(File(file.absolutePath), driveImage!!)
                            val rotatedImage = getRotation(driveImage!!, file.absolutePath)
                            writeToDevice(File(file.absolutePath), rotatedImage)
                            val finalPath = FileManager.storeImage(this, file.absolutePath)
                            documentList.add(finalPath)

                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            // Not a decodable image, as in the branch below.
                            Toast.makeText(this, getString(R.string.select_image_only), Toast.LENGTH_LONG).show()
                        }

                    } else {
                        try {
                            driveImage = contentResolver?.openInputStream(selectedImageUri)?.use { BitmapFactory.decodeStream(it) }
                            // decodeStream returns null for data that is not a decodable image.
                            // The !! then throws, and the user is told to pick an image. The
                            // orientation is read from the picked file, as the copy has none.
                            try {
                                writeToDevice(File(file.absolutePath), driveImage!!)
                                val rotatedImage = getRotation(driveImage!!, realPath)
                                writeToDevice(File(file.absolutePath), rotatedImage)
                                val finalPath = FileManager.storeImage(this, file.absolutePath)
                                documentList.add(finalPath)

                            } catch (e: NullPointerException) {
                                Toast.makeText(this, getString(R.string.select_image_only), Toast.LENGTH_LONG).show()
                                e.printStackTrace()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

            } else if (requestCode == FILE_SELECT_CODE) {

                // docPaths!![0] throws if the extra is missing or empty. Only the first picked
                // path is used.
                if (data != null) {
                    val docPaths: ArrayList<String>? =
                        data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS)
                    val selectedPath: String = docPaths!![0]
                    // File.length() returns 0 for a path that does not exist, so such a path
                    // passes the size check.
                    val fileSize = File(selectedPath).length()
                    val sizeInKb = fileSize / ONE_KB_SIZE
                    if (sizeInKb > MAX_FILE_SIZE) {
                        Snackbar.make(findViewById(android.R.id.content),
                            getString(R.string.max_file_size),
                            Snackbar.LENGTH_LONG
                        ).setActionTextColor(Color.WHITE).show()
                    }else {
                        // FileManager.storeData returns the path that documentList keeps for the
                        // picked file.
                        val finalPath =
                            FileManager.storeData(this@AddExpenseActivity, selectedPath)
                        documentList.add(finalPath)
                    }
                }
            }

            // Runs after every successful result. It rebuilds the list view and selects the first
            // path, which is the one the save writes.
            if (documentList.isNotEmpty()) {
                val adapter = DocumentListAdapter(documentList, this)
                findViewById<RecyclerView>(R.id.uploadListView).adapter = adapter
                adapter.notifyDataSetChanged()
                selectedDocument = documentList[0]
            }
        }
    }

    private fun getImageUri(inContext: Context, inImage: Bitmap, fileName: String): Uri {
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, fileName, null)
        return Uri.parse(path)
    }

    @Throws(URISyntaxException::class)
    private fun getPath(context: Context, uri: Uri): String {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    // fills the form with the stored expense when one is being edited
    private fun onEditFunction(childExpenseId: Int) {
        // With id -1 nothing is filled, so the form stays empty for a new entry.
        if (childExpenseId != defaultValue) {
            findViewById<EditText>(R.id.etExpenseAmount).gravity= Gravity.END
            // Each spinner entry is compared with the stored type's name. Because index 0 is the
            // prompt, a match lands at 1 or above; for example, prompt, Travel, Food with a stored
            // Food selects 2. With no match the spinner stays on the prompt.
            val data = databaseHandler.getSingleChildDetails(childExpenseId)
            var index = 0
            for (expenseData in expenseTypeList) {
                if (expenseData ==  databaseHandler.getExpenseType(data.expenseTypeId)) {
                    findViewById<AppCompatSpinner>(R.id.expenseTypeSpinner).setSelection(index)
                }
                index++
            }
            index = 0
            // The same name match for currency; with the single INR entry a match selects index 0.
            for (currencyData in currencyTypeList) {
                if (currencyData ==  databaseHandler.getCurrencyName(data.expenseCurrencyId)) {
                    findViewById<AppCompatSpinner>(R.id.expenseCurrencySpinner).setSelection(index)
                }
                index++
            }
            findViewById<EditText>(R.id.etExpenseDesc).setText(data.description)
            // Setting the amount fires the watcher, which copies this text into the converted
            // field.
            findViewById<EditText>(R.id.etExpenseAmount).setText(data.expenseAmt.toString())
            findViewById<EditText>(R.id.etConversionRate).setText(data.conversionRate.toString())
            findViewById<TextView>(R.id.popUpToDate).text =
                data.toDate
            findViewById<TextView>(R.id.popUpFromDate).text =
                data.fromDate
            // The to-date picker takes its minimum from fromStr, in year-month-date form.
            fromStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(data.fromDate)!!)
            // Set after the amount, so the stored converted value replaces the copy that the
            // amount watcher made.
            findViewById<EditText>(R.id.etConvertedAmount).setText(data.convertedAmt.toString())
            // "" means the entry was saved without an attachment. Otherwise the path is added so
            // the row can be viewed or removed.
            if (data.uploadFiles != "") {
                this@AddExpenseActivity.documentList.add(data.uploadFiles)
                findViewById<RecyclerView>(R.id.uploadListView).adapter =
                    DocumentListAdapter(this@AddExpenseActivity.documentList, this@AddExpenseActivity)
                selectedDocument = documentList[0]
            }
        }
    }

    /**
     * The adapter passes a text that names the control tapped: the close text removes the
     * attachment and the name text opens it.
     */
    override fun onItemClickListener(position: Int, item: String) {
        if (item.contentEquals(getString(R.string.close))) {
            // The file is deleted from storage and removed from the list, and selectedDocument
            // becomes "", so a save afterwards stores no attachment unless another one is picked.
            val file = File(documentList[position])
            file.delete()
            documentList.removeAt(position)
            findViewById<RecyclerView>(R.id.uploadListView).adapter =
                DocumentListAdapter(this@AddExpenseActivity.documentList, this@AddExpenseActivity)
            selectedDocument = ""
        }

        if (item.contentEquals(getString(R.string.name))) {

            // getMimeType returns the file extension, not a MIME type, so jpg, png and jpeg files
            // are shown in an in-app image dialog.
            if (getMimeType(documentList[position]) == "jpg" ||
                getMimeType(documentList[position]) == "png" ||
                getMimeType(documentList[position]) == "jpeg") {
                val myDialog = AlertDialog.Builder(this@AddExpenseActivity)
                val inflater = LayoutInflater.from(this@AddExpenseActivity)
                val view = inflater.inflate(R.layout.popup_layout, null)
                myDialog.setView(view)
                myDialog.setCancelable(true)
                val imageView = view.findViewById<ImageView>(R.id.uploadReceiptImage)
                imageView.setImageURI(Uri.parse(documentList[position]))
                val dialog = myDialog.create()
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } else {
                // Other files are handed to an outside viewer through a FileProvider content URI.
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths.
                val adapterUri = FileProvider.getUriForFile(
                    applicationContext,
                    "com.bribevel.CuckooTechApp.fileprovider",
                    File((documentList[position]))
                )

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(adapterUri, contentResolver.getType(adapterUri))
                // Assigning flags replaces any flags already set and grants the receiving app read
                // access to the URI. If no app can open the type, the error is only logged.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("TAG", "Activity not found " + e.message)
                }
            }
        }
    }

    /**
     * Returns the extension. getFileExtensionFromUrl gives "" when the name has characters it does
     * not accept, such as a space, so "/x/My Receipt.png" falls back to the text after the last
     * dot, "png". A path with no dot returns the whole path.
     */
    private fun getMimeType(url: String): String {
        var extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension == "")   extension = url.substring(url.lastIndexOf(".") + 1)
        return extension
    }


    /**
     * Refuses once the limit is reached; otherwise the picker may return at most the remaining
     * count, which is 1 for an empty list. The chosen paths come back in onActivityResult under
     * FILE_SELECT_CODE.
     */
    private fun onPickDoc() {
        // Offers two groups of extensions in the picker: PDF, and office and text files.
        val pdf = arrayOf(".pdf")
        val text = arrayOf(".xls", ".xlsx", ".docx", ".doc", ".txt")
        val count = MAX_ATTACHMENT_COUNT - documentList.size
        if (documentList.size == MAX_ATTACHMENT_COUNT) {
            Toast.makeText(
                this,
                "Cannot select more than $MAX_ATTACHMENT_COUNT items",
                Toast.LENGTH_LONG
            ).show()
        } else {
            FilePickerBuilder.getInstance().setMaxCount(count)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select doc")
                .addFileSupport("All files", text)
                .addFileSupport("Pdf", pdf)
                .enableDocSupport(false)
                .enableSelectAll(true)
                .sortDocumentsBy(SortingTypes.name)
                .pickFile(this,FILE_SELECT_CODE)
        }
    }


}
