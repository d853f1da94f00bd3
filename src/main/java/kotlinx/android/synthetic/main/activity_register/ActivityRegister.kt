// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_register).
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.bribevel.CuckooTechApp.R

/**
 * AppHost.register fills employeeCode, companyCode and mobileNumber by the same R.id values and
 * taps btnRegister; these getters reach those views through a fresh search at each read.
 */
val Activity.employeeCode: EditText get() = findViewById(R.id.employeeCode)
val Activity.companyCode: EditText get() = findViewById(R.id.companyCode)
val Activity.mobileNumber: EditText get() = findViewById(R.id.mobileNumber)
val Activity.btnRegister: Button get() = findViewById(R.id.btnRegister)
val Activity.registerProgressBar: ProgressBar get() = findViewById(R.id.registerProgressBar)
