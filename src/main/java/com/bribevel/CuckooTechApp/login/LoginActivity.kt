/*
 * Shows the employee login screen, checks that a code and a password were entered, and encrypts
 * the password with TripleDes. It then sends the request to the login presenter with device
 * details read from the local database. The presenter reports back through the LoginView methods.
 * On success, the returned token and menu flags are written to the database and the dashboard
 * replaces this screen. Stored login details and a saved employee code must exist when the screen
 * is created, because both are force-unwrapped.
 */
package com.bribevel.CuckooTechApp.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.cryptographic.TripleDes
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.LoginResponse
import com.bribevel.CuckooTechApp.utility.CuckooUtil.Util
import com.bribevel.CuckooTechApp.utility.Preferences
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : MvpActivity<LoginView<LoginResponse>, LoginPresenterImpl>(), LoginView<LoginResponse> {

    private lateinit var loginDetails: LoginDetails
    private val databaseHandler = DatabaseHandler(this@LoginActivity)
    private var employeeCode = ""

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        //to hide the keypad on starting of this activity
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Throws during creation if no stored login details are returned; this object supplies the
        // company code, MAC address and mobile number for every login request.
        loginDetails = (databaseHandler.fetchFromDatabase())!!

        // Prefills the code field with the saved code; a null saved value throws here.
        employeeCode = Preferences.getEmployeeCode(this@LoginActivity)!!

        etEmpcode.setText(employeeCode)

        val encryption = TripleDes()

        btnLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Each check marks its field and returns, so the network check runs only when both
                // fields contain text.
                if (etEmpcode.text == null || etEmpcode.text.isEmpty()) {
                    etEmpcode.error = getString(R.string.validate_empcode)
                    return
                }
                if (etPassword.text == null || etPassword.text.isEmpty()) {
                    etPassword.error = getString(R.string.validate_password)
                    return
                }
                // Without a network the request is not sent and the progress bar stays as it was.
                if (!Util.isNetworkAvailable(this@LoginActivity)) {
                    Toast.makeText(this@LoginActivity, getString(R.string.require_net_connection), Toast.LENGTH_SHORT).show()
                } else {

                    loginProgressBar.visibility = View.VISIBLE

                    //triple DES encryption called
                    val encryptedPassword = encryption.encrypt(etPassword.text.toString())

                    val request = EmployeeLoginRequest(
                            etEmpcode.text.toString(),
                            encryptedPassword,
                            loginDetails.companyCode,
                            loginDetails.macAddress,
                            loginDetails.mobileNo)

                    presenter.onLogin(this@LoginActivity, request)
                }
            }
        })

        aboutTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val aboutUSIntent = Intent(this@LoginActivity, AboutUSActivity::class.java)
                startActivity(aboutUSIntent)
            }
        })

        faqTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val faqIntent = Intent(this@LoginActivity, FaqActivity::class.java)
                startActivity(faqIntent)
            }
        })
    }

    override fun onDestroy() {
        // The presenter is notified before the activity's own teardown runs.
        presenter.onDestroyView()
        super.onDestroy()
    }

    override fun createPresenter(): LoginPresenterImpl {
        // The created presenter is also stored in the property that the click listeners read.
        presenter = LoginPresenterImpl(this)
        return presenter

    }

    override fun noInternet() {
        Toast.makeText(this, getString(R.string.poor_net_connection), Toast.LENGTH_SHORT).show()
    }

    override fun fail(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        loginProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loginProgressBar.visibility = View.GONE
    }


    // Saves the new token with the current time under the employee code from the stored login
    // details, not the code typed into the field. It then inserts or updates each returned menu by
    // module name. A null token, menu list, module name or active flag throws.
    private fun databaseOperations(response: LoginResponse) {

        databaseHandler.updateTokenTime(
                response.token!!,
                Util.currentTimeString,
                loginDetails.employeeCode!!)

        if (response.menuList!!.isNotEmpty()) {
            for (menu in response.menuList!!) {
                // The stored menus are read again for each entry, so a module inserted earlier in
                // this loop is updated rather than inserted twice.
                if (databaseHandler.fetchMenus().contains(menu.moduleName)) {
                    databaseHandler.updateMenuFlag(menu.moduleName!!, menu.isActive!!)
                } else {
                    databaseHandler.insertMenuDetails(MenuEntity(menu.moduleName!!, menu.isActive!!))
                }
            }
        }
    }


    // A null response throws at the toast, before anything is stored.
    override fun success(response: LoginResponse?) {

        loginProgressBar.visibility = View.GONE

        Toast.makeText(this, response!!.responseMessage, Toast.LENGTH_SHORT).show()

        databaseOperations(response)

        val intent = Intent(this, DashboardDrawerActivity::class.java)
        startActivity(intent)
        // Finishing removes the login screen, so going back from the dashboard does not return
        // here.
        finish()
    }
}
