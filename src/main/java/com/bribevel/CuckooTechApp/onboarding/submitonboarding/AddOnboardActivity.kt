/*
 * A screen that collects one onboarding record and either sends it to the server or stores it in
 * the local database. The record holds names, gender, two dates, contact, Aadhar and PAN numbers,
 * a work location, a remark and up to four photos. Widget listeners and spinner callbacks fill the
 * fields. Each photo goes from the camera or gallery into a file, then through
 * FileManager.storeImage into one of four encoded strings. onBoardSaveSubmit validates the form
 * and then calls the presenter or writes locally; the presenter's success callback also writes
 * locally. Every path that writes to the database then posts a NavigationEvent carrying the status
 * and finishes. When an existing entity arrives in the intent, the form is prefilled and locked
 * until the edit icon unlocks it.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationListResponse
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse
import com.bribevel.CuckooTechApp.utility.BaseAppCompatActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.FileManager
import com.bribevel.CuckooTechApp.utility.NavigationEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_add_onboard.*
import org.greenrobot.eventbus.EventBus

/**
 * The view half of the presenter pair, and the single item-selected listener for all three
 * spinners. The presenter reports back through success, fail, noInternet, showLoading, hideLoading
 * and onGetWorkLocation.
 */
class AddOnboardActivity : BaseAppCompatActivity<OnBoardingView<String>, OnBoardPresenterImpl>(),
    OnBoardingView<String>, AdapterView.OnItemSelectedListener {

    override fun getLayoutIdForInjection() = R.layout.activity_add_onboard

    /**
     * Fixed city choices; index 0 is a prompt entry, and the list is filled in onCreate.
     */
    private var cityList: ArrayList<String> = ArrayList()
    /**
     * Set by the date picker callback, but the save and submit paths read the text view rather
     * than this field.
     */
    var dateOfBirth: String = ""
    var dateOfJoining: String = ""
    /**
     * The text of the current selection in each spinner, updated in onItemSelected; it stays empty
     * until the first selection callback arrives.
     */
    private var cityValue: String = ""
    private var centerLocationValue: String = ""
    private var rmValue: String = ""
    private var radio: RadioButton? = null
    private var onBoardList: List<OnBoardEntity> = ArrayList()
    /**
     * Set only by onEditOnBoard; success() uses it to choose between updating the opened row and
     * inserting a new one.
     */
    private var isEditOnBoard: Boolean = false
    /**
     * Taken from the opened entity, or 0 for a new record, just before the database lookup in
     * onBoardSaveSubmit.
     */
    private var onBoardId: Int = 0

    /**
     * The record passed in with the "onBoardEntity" extra; null means a new blank form.
     */
    private var onBoardEntity: OnBoardEntity? = null
    private lateinit var loginDetails: LoginDetails
    private lateinit var databaseHandler: DatabaseHandler
    private val listPermissionsNeeded = ArrayList<String>()
    /**
     * Camera request codes 100–400 and gallery codes 500–800 are grouped in fours by photo slot.
     * chooseFile picks the code from the slot number, and onActivityResult dispatches on it.
     */
    private val CAMERA_REQUEST_PROFILE = 100
    private val CAMERA_REQUEST_AADHAR = 200
    private val CAMERA_REQUEST_PAN = 300
    private val CAMERA_REQUEST_CHEQUE = 400
    private val GALLARY_REQUEST_CHEQUE = 500
    private val GALLARY_REQUEST_PROFILE = 600
    private val GALLARY_REQUEST_AADHAR = 700
    private val GALLARY_REQUEST_PAN = 800
    /**
     * Request code for the single combined permission request; onRequestPermissionsResult checks
     * for it.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    /**
     * Path of the file the camera writes into. It is set in chooseFile before the camera starts
     * and read back in the camera branches of onActivityResult; being lateinit, it must be set
     * before any camera result arrives.
     */
    private lateinit var originalFilePath: String
    /**
     * The content URI handed to the camera as its output target; it points at the same file as
     * originalFilePath.
     */
    private var sourceUri: Uri? = null
    /**
     * FileProvider.getUriForFile resolves files only through a provider declared with this same
     * authority string.
     */
    private var fileAuthority: String? = null
    /**
     * Each photo slot's value comes either from FileManager.storeImage or from the prefilled
     * entity. It is stored in the database as is and also used as the Glide load source; it stays
     * empty if no photo was taken.
     */
    private var encodedImageProfile: String = ""
    private var encodedImageAadhar: String = ""
    private var encodedImagePAN: String = ""
    private var encodedImageCheque: String = ""
    /**
     * The bitmap decoded from the last gallery pick; the gallery branches reuse it between the two
     * file writes.
     */
    private lateinit var driveImage: Bitmap
    /**
     * Work location choices. Index 0 is always the prompt, and the rest is replaced each time
     * onGetWorkLocation runs.
     */
    private val centerLocationList = ArrayList<String>()


    /**
     * The base class calls this; the new presenter is also kept in the presenter field that the
     * click handlers use.
     */
    override fun createPresenter(): OnBoardPresenterImpl {
        return OnBoardPresenterImpl(this).also { presenter = it }
    }

    /**
     * Builds the form and wires every listener. setOnBoardDataToView runs last so that the
     * adapters and listeners already exist when fields are prefilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenSubTitle.text = getString(R.string.add_onboard)
        databaseHandler = DatabaseHandler(this)
        onBoardList = databaseHandler.getAllOnBoardDetails()
        // Throws a NullPointerException if no login row is stored, because the company and
        // employee codes are needed later.
        loginDetails = databaseHandler.fetchFromDatabase()!!
        onBoardEntity = intent.getParcelableExtra("onBoardEntity")
        fileAuthority= applicationContext.packageName + ".fileprovider"
        // All three permissions are checked and requested together before any photo picker opens.
        listPermissionsNeeded.add(CAMERA)
        listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE)
        listPermissionsNeeded.add(READ_EXTERNAL_STORAGE)
        // Only the prompt is present until the work location sync fills the rest.
        centerLocationList.add(0, getString(R.string.select_worklocation_type))
        cityList.add("Select City")
        cityList.add("Mumbai")
        cityList.add("Navi Mumbai")
        cityList.add("Pune")
        cityList.add("Thane")
        cityList.add("Satara")
        // The first entry is a prompt; the rest are fixed choices.
        val rmList = arrayOf("Select RM Name", "Kiran", "Manoj", "Nitin", "Pradeep", "Sunil")

        val cityAdapter = ArrayAdapter<String>(this, R.layout.textviewforspinner, cityList)
        idCitySpinner.adapter = cityAdapter
        val centerListAdapter = ArrayAdapter<String>(this, R.layout.textviewforspinner, centerLocationList)
        idCenterLocationSpinner.adapter = centerListAdapter
        val rmAdapter = ArrayAdapter<String>(this, R.layout.textviewforspinner, rmList)
        spinnerRMName.adapter = rmAdapter
        // Starts a work location download for the logged-in company code. The result arrives later
        // in onGetWorkLocation, which repopulates the spinner.
        syc_worklocation.setOnClickListener {
            presenter.getWorkLocation(
                this@AddOnboardActivity,
                loginDetails.companyCode.toString(), "1006","<API_USER>","<API_PASSWORD>"
            )
        }
        // One listener serves all three spinners; onItemSelected tells them apart by view id.
        idCitySpinner.onItemSelectedListener = this
        idCenterLocationSpinner.onItemSelectedListener = this
        spinnerRMName.onItemSelectedListener = this

        radioSex.setOnCheckedChangeListener { group, checkedId ->
            radio = findViewById(checkedId)
        }
        // Opens on today's date. The picker's month is zero-based, hence month + 1: day 5 with
        // month index 2 becomes "05-03-" followed by the four-digit year.
        popUpDateOfBirth.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    dateOfBirth = String.format("%02d-%02d-%d", dayOfMonth, month + 1, year)
                    popUpDateOfBirth.text = dateOfBirth
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Same day-month-year format as the date of birth. The text view, not the field, is what
        // validation and saving read.
        popUpdateOfJoining.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    dateOfJoining = String.format("%02d-%02d-%d", dayOfMonth, month + 1, year)
                    popUpdateOfJoining.text = dateOfJoining
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Slot 1 is the profile picture. If any permission is missing, the tap only triggers the
        // request, and the user has to tap again after granting.
        imageViewOnboardPicture.setOnClickListener {
            if (hasPermissions(listPermissionsNeeded)) {
                chooseFile(1)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            }

        }
        // Slot 2 is the Aadhar photo; the permission gate works the same way as for the profile
        // picture.
        ivUploadAadharPhoto.setOnClickListener {
            if (hasPermissions(listPermissionsNeeded)) {
                chooseFile(2)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            }
        }
        // Slot 3 is the PAN photo.
        ivUploadPANPhoto.setOnClickListener {
            if (hasPermissions(listPermissionsNeeded)) {
                chooseFile(3)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            }
        }
        // Slot 4 is the cheque photo.
        ivUploadChequePhoto.setOnClickListener {
            if (hasPermissions(listPermissionsNeeded)) {
                chooseFile(4)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            }
        }

        // Save and submit share one method; the localized button text is passed as the mode and
        // compared back against the same resources.
        saveOnboard.setOnClickListener {
            onBoardSaveSubmit(getString(R.string.save))
        }

        submitOnboard.setOnClickListener {
            onBoardSaveSubmit(getString(R.string.submit))
        }

        // Unlocks a prefilled form for changes.
        ivEdit.setOnClickListener { onEditOnBoard() }
        setOnBoardDataToView()
    }

    /**
     * Runs the checks in a fixed order, and only the first failure is shown. Length checks are
     * minimums only: "98765" fails with the 10-digit message, while 11 digits pass. After
     * validation, submit with a network goes to the server. Submit without a network is stored
     * with the submitted-offline status, and save is always stored as pending, whatever the
     * network state.
     */
    private fun onBoardSaveSubmit(status: String) {
        val checkedRadioButtonId: Int = radioSex.checkedRadioButtonId
        if (etFirstName.text.isEmpty()) {
            Toast.makeText(this, "Please Enter First Name", Toast.LENGTH_LONG).show()
        } else if (etLastName.text.isEmpty()) {
            Toast.makeText(this, "Please Enter Last Name", Toast.LENGTH_LONG).show()
        } else if (checkedRadioButtonId == -1) {
            Toast.makeText(this, "Please Select Gender", Toast.LENGTH_LONG).show()
        } else if (popUpDateOfBirth.text.isEmpty()) {
            Toast.makeText(this, "Please Select Date of Birth", Toast.LENGTH_LONG).show()
        } else if (popUpdateOfJoining.text.isEmpty()) {
            Toast.makeText(this, "Please Select Date of Joining", Toast.LENGTH_LONG).show()
        } else if (etContactNumber.text.isEmpty()) {
            Toast.makeText(this, "Please Enter Contact Number", Toast.LENGTH_LONG).show()
        } else if (etContactNumber.text.length < 10) {
            Toast.makeText(this, "Please Enter 10 Digit Contact Number", Toast.LENGTH_LONG)
                .show()
        } else if (etAadharNumber.text.isEmpty()) {
            Toast.makeText(this, "Please Enter Aadhar Number", Toast.LENGTH_LONG).show()
        } else if (etAadharNumber.text.length < 12) {
            Toast.makeText(this, "Please Enter 12 Digit Aadhar Number", Toast.LENGTH_LONG).show()
        } else if (centerLocationValue == "Select Work Location") {
            Toast.makeText(this, "Please Select Work Location", Toast.LENGTH_LONG).show()
        } else {
            // Id 0 is used when no entity was opened.
            onBoardId = onBoardEntity?.onBoardId ?: 0
            // A null result sends insertOnBoard down the insert branch; a found row is updated in
            // place.
            val onBoardObj = databaseHandler.getSingleOnBoardDetail(onBoardId)
            if (CuckooUtil.Util.isNetworkAvailable(this) && status == getString(R.string.submit)) {
                submitOnBoard()
            } else if (!CuckooUtil.Util.isNetworkAvailable(this) && status == getString(R.string.submit)) {
                insertOnBoard(onBoardObj, getString(R.string.submitted_offline))
            } else {
                insertOnBoard(onBoardObj, getString(R.string.pending))
            }
        }


    }

    /**
     * Builds the server request from the current widgets. The work location is read from the
     * spinner's selected item, and the remark and the four images are not part of this request.
     * The presenter's answer comes back in success, fail or noInternet.
     */
    private fun submitOnBoard() {
        val firstName = etFirstName.text.toString()
        val middleName = etMiddleName.text.toString()
        val lastName = etLastName.text.toString()
        val gender = getGeneder()
        val dateOfBirth = popUpDateOfBirth.text.toString()
        val dateOfJoining = popUpdateOfJoining.text.toString()
        val companyCode = loginDetails.companyCode
        val workLocation = idCenterLocationSpinner.selectedItem.toString()
        val mobileNumber = etContactNumber.text.toString()
        val createdBy = loginDetails.employeeCode
        val panNumber = etPANNumber.text.toString()
        val aadharNumber = etAadharNumber.text.toString()

        val submitOnBoardRequest = SubmitOnBoardRequest(
            "<API_USER>",
            "<API_PASSWORD>",
            "I",
            firstName,
            middleName,
            lastName,
            gender,
            dateOfBirth,
            dateOfJoining,
            companyCode,
            workLocation,
            mobileNumber,
            createdBy,
            panNumber,
            aadharNumber
        )
        // The activity finishes only later, from success(), after the local copy is written.
        presenter.submitOnBoard(this, submitOnBoardRequest)
    }

    /**
     * Writes the form locally with the given status, as an update when a row was found and as an
     * insert otherwise. Either way it then notifies listeners through the event bus and closes the
     * screen.
     */
    private fun insertOnBoard(onBoardObj: OnBoardEntity?, status: String) {
        if (onBoardObj != null) {
            val onBoardId = onBoardObj.onBoardId
            val firstName = etFirstName.text.toString()
            val middleName = etMiddleName.text.toString()
            val lastName = etLastName.text.toString()
            val dateOfBirth = popUpDateOfBirth.text.toString()
            val dateOfJoining = popUpdateOfJoining.text.toString()
            val contactNo = etContactNumber.text.toString()
            val aadharNo = etAadharNumber.text.toString()
            val panNo = etPANNumber.text.toString()
            val workLocation = centerLocationValue
            val remark = etRemark.text.toString()
            val gender = getGeneder()
            // The update keeps the row's id and overwrites every field, including all four image
            // strings and the status.
            databaseHandler.updateOnBoardDetails(
                onBoardId,
                firstName,
                middleName,
                lastName,
                dateOfBirth,
                dateOfJoining,
                contactNo,
                aadharNo,
                panNo,
                workLocation,
                remark,
                gender,
                encodedImageProfile,
                encodedImageAadhar,
                encodedImagePAN,
                encodedImageCheque,
                status
            )
        } else {
            val photo = encodedImageProfile
            val firstName = etFirstName.text.toString()
            val middleName = etMiddleName.text.toString()
            val lastName = etLastName.text.toString()
            val gender = getGeneder()
            val dateOfBirth = popUpDateOfBirth.text.toString()
            val dateOfJoining = popUpdateOfJoining.text.toString()
            val contactNo = etContactNumber.text.toString()
            val aadharNo = etAadharNumber.text.toString()
            val panNo = etPANNumber.text.toString()
            val workLocation = centerLocationValue
            val remark = etRemark.text.toString()
            // The creation timestamp is taken now, so the insert branch records the moment of
            // saving.
            val addedDate = DateHelper.getDateTimeNew(System.currentTimeMillis())
            val aadharImage = encodedImageAadhar
            val panImage = encodedImagePAN
            val chequeImage = encodedImageCheque

            // The -1 passed in the constructor position after the status is a fixed value on every
            // new local row.
            databaseHandler.addOnboardDetails(
                OnBoardEntity(
                    photo,
                    firstName,
                    middleName,
                    lastName,
                    gender,
                    dateOfBirth,
                    dateOfJoining,
                    contactNo,
                    aadharNo,
                    panNo,
                    workLocation,
                    remark,
                    addedDate,
                    status,
                    -1,
                    aadharImage,
                    panImage,
                    chequeImage
                )
            )
        }
        // Posted on the default bus; any subscriber receives the status string chosen above.
        EventBus.getDefault().post(
            NavigationEvent(
                status
            )
        )
        finish()
    }

    /**
     * Overwrites the file with the bitmap as JPEG at quality 100. `use` closes the stream even
     * when compress or flush throws, and the IOException goes to the caller's catch.
     */
    @Throws(IOException::class)
    private fun writeToDevice(sourceFile:File, sourceBitmap: Bitmap) {
        FileOutputStream(sourceFile).use { out ->
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
    }


    /**
     * Handles a result only when it is RESULT_OK and its code matches one of the eight request
     * codes; a cancelled picker changes nothing. Each branch fills one encoded image string and
     * shows that image in its slot.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The camera has written the full-size photo to sourceUri. It is read back, turned by
        // Util.getRotation using the file at originalFilePath, written over that same file, and
        // then passed to storeImage.
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_PROFILE) {
            var sourceBitmap: Bitmap
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, sourceUri)
                val rotatedBitMap = Util.getRotation(sourceBitmap, originalFilePath)
                val outFile = File(originalFilePath)
                writeToDevice(outFile,rotatedBitMap)
                encodedImageProfile = FileManager.storeImage(this, originalFilePath)
                // `let` on a non-null String always runs its block, so the preview loads whenever
                // storeImage returned.
                encodedImageProfile.let {
                    Glide.with(this)
                        .load(encodedImageProfile)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageViewOnboardPicture)
                }
            } catch (e: IOException) {
                // On failure the error is only printed; the slot keeps its previous image and
                // value.
                e.printStackTrace()
            }
        }  else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_AADHAR) {
            var sourceBitmap: Bitmap
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, sourceUri
                )
                val rotatedBitMap = Util.getRotation(sourceBitmap, originalFilePath)

                val outFile = File(originalFilePath)
                writeToDevice(outFile,rotatedBitMap)
                encodedImageAadhar = FileManager.storeImage(this, originalFilePath)
                encodedImageAadhar.let {
                    Glide.with(this)
                        .load(encodedImageAadhar)
                        .into(ivUploadAadharPhoto)
                }


            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_PAN) {
            var sourceBitmap: Bitmap
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, sourceUri
                )
                val rotatedBitMap = Util.getRotation(sourceBitmap, originalFilePath)

                val outFile = File(originalFilePath)
                writeToDevice(outFile,rotatedBitMap)
                encodedImagePAN = FileManager.storeImage(this, originalFilePath)
                encodedImagePAN.let {
                    Glide.with(this)
                        .load(encodedImagePAN)
                        .into(ivUploadPANPhoto)
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CHEQUE) {
            var sourceBitmap: Bitmap
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, sourceUri
                )
                val rotatedBitMap = Util.getRotation(sourceBitmap, originalFilePath)

                val outFile = File(originalFilePath)
                writeToDevice(outFile,rotatedBitMap)
                encodedImageCheque = FileManager.storeImage(this, originalFilePath)
                encodedImageCheque.let {
                    Glide.with(this)
                        .load(encodedImageCheque)
                        .into(ivUploadChequePhoto)
                }


            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (resultCode == RESULT_OK && requestCode == GALLARY_REQUEST_PROFILE) {
            val file = Util.getFile()
            if (data != null && !Util.getPathFromUri(this, data.data!!).isNullOrEmpty()) {
                try {
                    driveImage = contentResolver.openInputStream(data.data!!).use { BitmapFactory.decodeStream(it) }
                    // The decoded bitmap is written first, then turned as the picked file's
                    // orientation says (the copy has none) and written over the same file.
                    writeToDevice(File(file.absolutePath), driveImage)
                    // The rotation is read from the picked original's path, not from the copy just
                    // written.
                    val rotateBitmap:Bitmap = Util.getRotation(driveImage, Util.getPathFromUri(this, data.data!!)!!)
                    writeToDevice(File(file.absolutePath), rotateBitmap)
                    encodedImageProfile = FileManager.storeImage(this, file.absolutePath)
                    encodedImageProfile.let {
                        Glide.with(this)
                            .load(encodedImageProfile)
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageViewOnboardPicture)
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == GALLARY_REQUEST_AADHAR) {
            val file = Util.getFile()
            if (data != null && !Util.getPathFromUri(this, data.data!!).isNullOrEmpty()) {
                try {
                    driveImage =
                        contentResolver.openInputStream(data.data!!).use { BitmapFactory.decodeStream(it) }
                    writeToDevice(File(file.absolutePath), driveImage)
                    val rotateBitmap:Bitmap = Util.getRotation(driveImage, Util.getPathFromUri(this, data.data!!)!!)
                    writeToDevice(File(file.absolutePath), rotateBitmap)
                    encodedImageAadhar = FileManager.storeImage(this, file.absolutePath)
                    encodedImageAadhar.let {
                        Glide.with(this)
                            .load(encodedImageAadhar)
                            .into(ivUploadAadharPhoto)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == GALLARY_REQUEST_PAN) {
            val file = Util.getFile()
            if (data != null && !Util.getPathFromUri(this, data.data!!).isNullOrEmpty()) {
                try {
                    driveImage =
                        contentResolver.openInputStream(data.data!!).use { BitmapFactory.decodeStream(it) }
                    writeToDevice(File(file.absolutePath), driveImage)
                    val rotateBitmap:Bitmap = Util.getRotation(driveImage, Util.getPathFromUri(this, data.data!!)!!)
                    writeToDevice(File(file.absolutePath), rotateBitmap)
                    encodedImagePAN = FileManager.storeImage(this, file.absolutePath)
                    encodedImagePAN.let {
                        Glide.with(this)
                            .load(encodedImagePAN)
                            .into(ivUploadPANPhoto)
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == GALLARY_REQUEST_CHEQUE) {
            val file = Util.getFile()
            if (data != null && !Util.getPathFromUri(this, data.data!!).isNullOrEmpty()) {
                try {
                    driveImage =
                        contentResolver.openInputStream(data.data!!).use { BitmapFactory.decodeStream(it) }
                    writeToDevice(File(file.absolutePath), driveImage)
                    val rotateBitmap:Bitmap = Util.getRotation(driveImage, Util.getPathFromUri(this, data.data!!)!!)
                    writeToDevice(File(file.absolutePath), rotateBitmap)
                    encodedImageCheque = FileManager.storeImage(this, file.absolutePath)
                    encodedImageCheque.let {
                        Glide.with(this).load(encodedImageCheque)
                            .into(ivUploadChequePhoto)
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise it stops at
     * the first permission not granted; for example, camera granted and write storage denied gives
     * false without checking read storage.
     */
    private fun hasPermissions(permissions: ArrayList<String>): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= 23 && applicationContext != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        applicationContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    result = false
                    break
                }
            }
        }
        return result
    }


    /**
     * Runs only for an opened entity. Submit is disabled, each field that is non-null in the
     * entity is filled and locked, and the stored image strings are copied back into the encoded
     * fields.
     */
    private fun setOnBoardDataToView() {
        if (onBoardEntity != null) {
            submitOnboard.isClickable = false
            submitOnboard.isEnabled = false
            if (onBoardEntity?.syncStatus == getString(R.string.pending)) {
                ivEdit.visibility = View.VISIBLE
            } else if (onBoardEntity?.syncStatus == getString(R.string.submitted_offline)) {
                ivEdit.visibility = View.VISIBLE
            }

            // This runs after the edit icon check above, so for submitted-offline it hides the
            // icon again; in the end the icon is visible only for pending rows.
            if (onBoardEntity?.syncStatus == getString(R.string.submitted) || onBoardEntity?.syncStatus == getString(R.string.submitted_offline)) {
                saveOnboard.visibility = View.GONE
                submitOnboard.visibility = View.GONE
                ivEdit.visibility = View.GONE
                syc_worklocation.visibility = View.GONE
            }

            if (onBoardEntity?.firstName != null) {
                etFirstName.isEnabled = false
                etFirstName.setText(onBoardEntity?.firstName)
            }
            if (onBoardEntity?.middleName != null) {
                etMiddleName.isEnabled = false
                etMiddleName.setText(onBoardEntity?.middleName)
            }
            if (onBoardEntity?.lastName != null) {
                etLastName.isEnabled = false
                etLastName.setText(onBoardEntity?.lastName)
            }
            // Only "M" or "F" check a button; any other stored value leaves both unchecked but
            // still locked.
            if (onBoardEntity?.gender != null) {
                radioMale.isEnabled = false
                radioFemale.isEnabled = false
                if (onBoardEntity?.gender == "M") {
                    radioMale.isChecked = true
                }
                if (onBoardEntity?.gender == "F") {
                    radioFemale.isChecked = true
                }
            }

            if (onBoardEntity?.dateOfBirth != null) {
                popUpDateOfBirth.isEnabled = false
                popUpDateOfBirth.text = onBoardEntity?.dateOfBirth
            }
            if (onBoardEntity?.dateOfJoining != null) {
                popUpdateOfJoining.isEnabled = false
                popUpdateOfJoining.text = onBoardEntity?.dateOfJoining
            }
            if (onBoardEntity?.contactNumber != null) {
                submitOnboard.isClickable = false
                submitOnboard.isEnabled = false
                etContactNumber.isEnabled = false
                etContactNumber.setText(onBoardEntity?.contactNumber)
            }
            if (onBoardEntity?.adharNumber != null) {
                etAadharNumber.isEnabled = false
                etAadharNumber.setText(onBoardEntity?.adharNumber)
            }
            if (onBoardEntity?.panNumber != null) {
                etPANNumber.isEnabled = false
                etPANNumber.setText(onBoardEntity?.panNumber)
            }
            if (onBoardEntity?.remark != null) {
                etRemark.isEnabled = false
                etRemark.setText(onBoardEntity?.remark)
            }
            // Matching is against whatever centerLocationList holds at this point, which in
            // onCreate is the prompt alone until onGetWorkLocation refills it. When several
            // entries are equal, the last one wins.
            if (onBoardEntity?.workLocation != null) {
                idCenterLocationSpinner.isEnabled = false
                var count = 0
                for (item in centerLocationList) {
                    if (item == onBoardEntity?.workLocation) {
                        idCenterLocationSpinner.setSelection(count)
                    }
                    count++
                }
            }


            // Glide shows the placeholder if the stored value cannot be loaded. The value is still
            // copied into encodedImageProfile, so a later update writes it back unchanged unless a
            // new photo replaces it.
            if (onBoardEntity?.onBoardImage != null) {
                imageViewOnboardPicture.isEnabled = false
                Glide.with(this).load(onBoardEntity?.onBoardImage)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.ic_username)
                    .into(imageViewOnboardPicture)
                encodedImageProfile = onBoardEntity!!.onBoardImage
            }
            // Aadhar image: shown with the attachment placeholder on error and carried forward for
            // later updates.
            if (onBoardEntity?.adharImage != null) {
                ivUploadAadharPhoto.isEnabled = false
                Glide.with(this).load(onBoardEntity?.adharImage).error(R.drawable.ic_action_attachment)
                    .into(ivUploadAadharPhoto)
                encodedImageAadhar = onBoardEntity!!.adharImage
            }
            // PAN image: handled the same way, and this block also keeps submit disabled.
            if (onBoardEntity?.panImage != null) {
                submitOnboard.isClickable = false
                submitOnboard.isEnabled = false
                ivUploadPANPhoto.isEnabled = false
                Glide.with(this).load(onBoardEntity?.panImage).error(R.drawable.ic_action_attachment)
                    .into(ivUploadPANPhoto)
                encodedImagePAN = onBoardEntity!!.panImage
            }
            // Cheque image: handled the same way.
            if (onBoardEntity?.chequeImage != null) {
                ivUploadChequePhoto.isEnabled = false
                Glide.with(this).load(onBoardEntity?.chequeImage).error(R.drawable.ic_action_attachment)
                    .into(ivUploadChequePhoto)
                encodedImageCheque = onBoardEntity!!.chequeImage
            }
        }
    }

    /**
     * Re-enables every field and photo slot, plus submit. Setting isEditOnBoard makes a later
     * server success update the opened row instead of inserting a copy.
     */
    private fun onEditOnBoard() {
        isEditOnBoard = true
        submitOnboard.isEnabled = true
        etFirstName.isEnabled = true
        etMiddleName.isEnabled = true
        etLastName.isEnabled = true
        popUpDateOfBirth.isEnabled = true
        popUpdateOfJoining.isEnabled = true
        etContactNumber.isEnabled = true
        etAadharNumber.isEnabled = true
        etPANNumber.isEnabled = true
        etRemark.isEnabled = true
        ivUploadChequePhoto.isEnabled = true
        ivUploadPANPhoto.isEnabled = true
        ivUploadAadharPhoto.isEnabled = true
        imageViewOnboardPicture.isEnabled = true
        idCenterLocationSpinner.isEnabled = true
        radioMale.isEnabled = true
        radioFemale.isEnabled = true
        submitOnboard.isClickable = true

    }

    /**
     * Only a checked female button yields "F"; any other state yields "M". Validation requires one
     * button to be checked before this is reached from save or submit.
     */
    private fun getGeneder(): String {
        return if (radioFemale.isChecked) {
            "F"
        } else {
            "M"
        }
    }

    /**
     * The parent is assumed non-null. Each spinner stores the text of its selected item, prompts
     * included, into its own field.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinner = parent!!
        when (spinner.id) {
            idCitySpinner.id -> {
                cityValue = spinner.getItemAtPosition(position).toString()
            }
            idCenterLocationSpinner.id -> {
                centerLocationValue = spinner.getItemAtPosition(position).toString()
            }
            spinnerRMName.id -> {
                rmValue = spinner.getItemAtPosition(position).toString()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }



    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Called by the presenter when no connection is available for a request.
     */
    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the presenter's failure message; nothing is saved locally on this path.
     */
    override fun fail(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while a request runs. hideLoading
     * must follow, or the screen stays untouchable.
     */
    override fun showLoading() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        onBoardTypeProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        onBoardTypeProgressBar.visibility = View.GONE
    }


    /**
     * Shows a bottom sheet with camera and gallery rows; the document row is hidden. Slot codes
     * 1–4 map to the matching request codes; any other code launches nothing, but the sheet still
     * closes.
     */
    private fun chooseFile(code: Int) {
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialoge_img_picker, null)

        //Grab the buttons and implement onClick functionality
        val camera: LinearLayout = view.findViewById<LinearLayout>(R.id.linearCamera)
        val gallery: LinearLayout = view.findViewById<LinearLayout>(R.id.linearGallery)
        val document: LinearLayout = view.findViewById<LinearLayout>(R.id.linearDocument)
        document.visibility = View.GONE
        val customDialogue = BottomSheetDialog(this)
        customDialogue.setContentView(view)
        customDialogue.show()
        customDialogue.setCancelable(true)
        // Each tap creates a new target file. Its path is remembered for the rotation step, and
        // its FileProvider URI is passed as EXTRA_OUTPUT, so the camera writes the full image
        // there and the result intent's data is not used.
        camera.setOnClickListener {
            val file: File = Util.getFile()
            this.originalFilePath = file.absolutePath
            val camIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            sourceUri = FileProvider.getUriForFile(
                this,
                fileAuthority.toString(),
                file
            )
            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri)
            camIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            if (code == 1) {
                startActivityForResult(camIntent, CAMERA_REQUEST_PROFILE)
            } else if (code == 2) {
                startActivityForResult(camIntent, CAMERA_REQUEST_AADHAR)
            } else if (code == 3) {
                startActivityForResult(camIntent, CAMERA_REQUEST_PAN)
            } else if (code == 4) {
                startActivityForResult(camIntent, CAMERA_REQUEST_CHEQUE)
            }

            customDialogue.dismiss()
        }
        gallery.setOnClickListener {
            val galleryIntent = Intent()
            galleryIntent.type = "image/*"
            galleryIntent.action = Intent.ACTION_GET_CONTENT
            if (code == 1) {
                startActivityForResult(
                    Intent.createChooser(
                        galleryIntent,
                        "Select image to upload"
                    ), GALLARY_REQUEST_PROFILE
                )
            } else if (code == 2) {
                startActivityForResult(
                    Intent.createChooser(
                            galleryIntent,
                        "Select image to upload"
                    ), GALLARY_REQUEST_AADHAR
                )
            } else if (code == 3) {
                startActivityForResult(
                    Intent.createChooser(
                            galleryIntent,
                        "Select image to upload"
                    ), GALLARY_REQUEST_PAN
                )
            } else if (code == 4) {
                startActivityForResult(
                    Intent.createChooser(
                            galleryIntent,
                        "Select image to upload"
                    ), GALLARY_REQUEST_CHEQUE
                )
            }
            customDialogue.dismiss()
        }
    }

    /**
     * Each denied entry is handled on its own. If a rationale may be shown, the full permission
     * set is requested again; otherwise a snackbar offers to open this app's system settings page.
     * With several denials, these actions repeat once per denied entry.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (grantResults.isNotEmpty()) {
                for (index in grantResults.indices) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // denied: show the rationale and request again, or point to the app settings
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                            ActivityCompat.requestPermissions(
                                this,
                                listPermissionsNeeded.toTypedArray(),
                                REQUEST_ID_MULTIPLE_PERMISSIONS
                            )
                        } else {
                            Snackbar.make(
                                findViewById(android.R.id.content),
                                R.string.grant_permision_msg,
                                Snackbar.LENGTH_LONG
                            ).setAction(R.string.enable,
                                View.OnClickListener {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    // The package: URI selects this app's own details page in
                                    // Settings.
                                    intent.data = Uri.parse("package:" + packageName)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                    startActivity(intent)
                                }).setActionTextColor(Color.WHITE).show()
                        }

                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard when leaving the screen, using the root container's window token.
     */
    override fun onPause() {
        super.onPause()
        val inputManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(popUpContainer.windowToken, 0)
    }

    /**
     * Detaches the presenter. It unregisters from the event bus only if registered, and in that
     * case also clears all sticky events.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    /**
     * The server text must match exactly, including the trailing carriage return and line feed.
     * "Record Inserted Successfully" without them gets the invalid status. The record is stored
     * locally in both cases.
     */
    override fun success(response: String) {
        var status: String
        onBoardTypeProgressBar.visibility = View.GONE
        Toast.makeText(this, response, Toast.LENGTH_LONG).show()
        status =
            if (response.equals("Record Inserted Successfully\r\n")) getString(R.string.submitted) else getString(
                R.string.invalid
            )

        // A row opened and unlocked through the edit icon is updated in place; otherwise a new
        // local row is inserted with the server-derived status.
        if (isEditOnBoard) {
            // Throws if isEditOnBoard is set without an opened entity; onEditOnBoard is reachable
            // only through the edit icon, which only a prefilled form shows.
            val onBoardId = onBoardEntity!!.onBoardId
            val firstName = etFirstName.text.toString()
            val middleName = etMiddleName.text.toString()
            val lastName = etLastName.text.toString()
            val dateOfBirth = popUpDateOfBirth.text.toString()
            val dateOfJoining = popUpdateOfJoining.text.toString()
            val contactNo = etContactNumber.text.toString()
            val aadharNo = etAadharNumber.text.toString()
            val panNo = etPANNumber.text.toString()
            val workLocation = centerLocationValue
            val remark = etRemark.text.toString()
            val gender = getGeneder()
            databaseHandler.updateOnBoardDetails(
                onBoardId,
                firstName,
                middleName,
                lastName,
                dateOfBirth,
                dateOfJoining,
                contactNo,
                aadharNo,
                panNo,
                workLocation,
                remark,
                gender,
                encodedImageProfile,
                encodedImageAadhar,
                encodedImagePAN,
                encodedImageCheque,
                status
            )
        } else {
            val photo = encodedImageProfile
            val firstName = etFirstName.text.toString()
            val middleName = etMiddleName.text.toString()
            val lastName = etLastName.text.toString()
            val gender = getGeneder()
            val dateOfBirth = popUpDateOfBirth.text.toString()
            val dateOfJoining = popUpdateOfJoining.text.toString()
            val contactNo = etContactNumber.text.toString()
            val aadharNo = etAadharNumber.text.toString()
            val panNo = etPANNumber.text.toString()
            val workLocation = centerLocationValue
            val remark = etRemark.text.toString()
            val addedDate = DateHelper.getDateTimeNew(System.currentTimeMillis())
            val aadharImage = encodedImageAadhar
            val panImage = encodedImagePAN
            val chequeImage = encodedImageCheque
            databaseHandler.addOnboardDetails(
                OnBoardEntity(
                    photo,
                    firstName,
                    middleName,
                    lastName,
                    gender,
                    dateOfBirth,
                    dateOfJoining,
                    contactNo,
                    aadharNo,
                    panNo,
                    workLocation,
                    remark,
                    addedDate,
                    status,
                    -1,
                    aadharImage,
                    panImage,
                    chequeImage
                )
            )
        }
        // As in insertOnBoard, the event carries the final status and the screen closes right
        // after.
        EventBus.getDefault().post(
            NavigationEvent(
                status
            )
        )
        finish()
    }
    /**
     * The list is required to be non-null, and so is every name in it. The list is rebuilt in
     * place with the prompt first, and notifyDataSetChanged works because the adapter holds this
     * same list instance.
     */
    override fun onGetWorkLocation(response: WorkLocationResponse) {
        val data = response.workLocationListResponse!!
        centerLocationList.clear()
        centerLocationList.add(0, getString(R.string.select_worklocation_type))
        for (item: WorkLocationListResponse in data) {
            centerLocationList.add(item.workLocationName!!)
        }
        (idCenterLocationSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
    }
}
