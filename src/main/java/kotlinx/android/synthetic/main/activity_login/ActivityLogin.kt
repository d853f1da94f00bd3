// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_login).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.bribevel.CuckooTechApp.R

/**
 * Each getter finds the login screen's view by id at every read and casts it to the declared type;
 * on an activity without these ids the search finds no view.
 */
val Activity.etEmpcode: EditText get() = findViewById(R.id.etEmpcode)
val Activity.etPassword: EditText get() = findViewById(R.id.etPassword)
val Activity.btnLogin: Button get() = findViewById(R.id.btnLogin)
val Activity.aboutTab: Button get() = findViewById(R.id.aboutTab)
val Activity.faqTab: Button get() = findViewById(R.id.faqTab)
val Activity.loginProgressBar: ProgressBar get() = findViewById(R.id.loginProgressBar)
