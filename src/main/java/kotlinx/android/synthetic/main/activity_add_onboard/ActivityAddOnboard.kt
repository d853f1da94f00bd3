// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_add_onboard).
package kotlinx.android.synthetic.main.activity_add_onboard

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import com.bribevel.CuckooTechApp.R

/**
 * Each property is a getter with no backing field, so every read searches the activity's current
 * view tree for the id and nothing is cached. The view's class is taken from the declared property
 * type and cast at the read, so an id bound to a different widget class fails with
 * ClassCastException.
 */
val Activity.popUpContainer: ScrollView get() = findViewById(R.id.popUpContainer)
val Activity.imageViewOnboardPicture: ImageView get() = findViewById(R.id.imageViewOnboardPicture)
val Activity.ivEdit: ImageView get() = findViewById(R.id.ivEdit)
/**
 * These are Activity extensions, so any activity importing this package can read them, but only
 * one whose content holds these ids finds a view.
 */
val Activity.etFirstName: EditText get() = findViewById(R.id.etFirstName)
val Activity.etMiddleName: EditText get() = findViewById(R.id.etMiddleName)
val Activity.etLastName: EditText get() = findViewById(R.id.etLastName)
val Activity.radioSex: RadioGroup get() = findViewById(R.id.radioSex)
val Activity.radioMale: RadioButton get() = findViewById(R.id.radioMale)
val Activity.radioFemale: RadioButton get() = findViewById(R.id.radioFemale)
val Activity.popUpDateOfBirth: TextView get() = findViewById(R.id.popUpDateOfBirth)
val Activity.popUpdateOfJoining: TextView get() = findViewById(R.id.popUpdateOfJoining)
val Activity.etContactNumber: EditText get() = findViewById(R.id.etContactNumber)
val Activity.etAadharNumber: EditText get() = findViewById(R.id.etAadharNumber)
val Activity.etPANNumber: EditText get() = findViewById(R.id.etPANNumber)
/**
 * A read gives the spinner itself, with whatever adapter and selection it has at that moment;
 * nothing is copied.
 */
val Activity.idCitySpinner: Spinner get() = findViewById(R.id.idCitySpinner)
val Activity.idCenterLocationSpinner: Spinner get() = findViewById(R.id.idCenterLocationSpinner)
val Activity.syc_worklocation: ImageView get() = findViewById(R.id.syc_worklocation)
val Activity.spinnerRMName: Spinner get() = findViewById(R.id.spinnerRMName)
val Activity.etRemark: EditText get() = findViewById(R.id.etRemark)
val Activity.ivUploadAadharPhoto: ImageView get() = findViewById(R.id.ivUploadAadharPhoto)
val Activity.ivUploadPANPhoto: ImageView get() = findViewById(R.id.ivUploadPANPhoto)
val Activity.ivUploadChequePhoto: ImageView get() = findViewById(R.id.ivUploadChequePhoto)
/**
 * Since each use searches anew, code that toggles this progress bar many times repeats the lookup;
 * keeping the view in a local avoids that.
 */
val Activity.onBoardTypeProgressBar: ProgressBar get() = findViewById(R.id.onBoardTypeProgressBar)
val Activity.saveOnboard: Button get() = findViewById(R.id.saveOnboard)
val Activity.submitOnboard: Button get() = findViewById(R.id.submitOnboard)

// Declared in activity_base_app_compat, the screen this layout is inflated into.
val Activity.screenSubTitle: TextView get() = findViewById(R.id.screenSubTitle)
