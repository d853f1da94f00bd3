/*
 * Registers an employee. The button handler checks the three input fields and network
 * availability. Only when every check passes does it build an EmployeeRegistrationRequest carrying
 * the device MAC address and give it to the presenter, which reports back through showLoading,
 * hideLoading, success, fail and noInternet. On success the login details and menu flags from the
 * response are written to the local database, the dashboard opens and this screen finishes.
 * onResume shows a pop-up whenever automatic time is off.
 */
package com.bribevel.CuckooTechApp.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.DashboardDrawerActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.RegistrationResponse
import com.bribevel.CuckooTechApp.utility.CommonConstants
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.PopUps
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import kotlinx.android.synthetic.main.activity_register.*
import java.util.Locale

class RegisterActivity : MvpActivity<RegistrationView<RegistrationResponse>, EmployeeRegistrationPresenter>(),
        RegistrationView<RegistrationResponse>
{
    private var databaseHandler: DatabaseHandler? = null
    private lateinit var popUps :PopUps
    /**
     * Lowercased with the default locale in onCreate; sent in the request and stored with the
     * login details.
     */
    private var macAddress = ""
    /**
     * Set once when the screen is created, so the stored time is when the screen opened, not when
     * registration succeeded.
     */
    private var currentTimeString : String = ""

    override fun onCreate( savedInstanceState: Bundle? )
    {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_register )
        window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN )
        val currentTimestamp = System.currentTimeMillis()
        databaseHandler = DatabaseHandler( this )
        popUps = PopUps( this )
        currentTimeString = DateHelper.getDateTime( currentTimestamp )
        // The !! throws if getMacAddress returns null, so onCreate cannot finish without a MAC
        // address.
        macAddress = CuckooUtil.Util.getMacAddress()!!.lowercase( Locale.getDefault() )
        btnRegister.setOnClickListener {
            // Every check runs even after one fails, so all invalid fields show their errors at
            // once; a missing network only shows a toast.
            var isAllowPass = true
            if ( employeeCode.text == null || employeeCode.text.isEmpty() )
            {
                employeeCode.error = getString( R.string.enter_employee_code )
                isAllowPass = false
            }
            if ( companyCode.text == null || companyCode.text.isEmpty() )
            {
                companyCode.error = getString( R.string.pls_enter_company_code )
                isAllowPass = false
            }
            // Only length is checked: 9 characters fails, while 10 or more passes with no upper
            // limit or digit check.
            if ( mobileNumber.text == null || mobileNumber.text.isEmpty() || mobileNumber.text.length < 10 )
            {
                mobileNumber.error = getString( R.string.enter_valid_mobile_number )
                isAllowPass = false
            }
            if( !CuckooUtil.Util.isNetworkAvailable( this ) )
            {
                Toast.makeText( this, getString( R.string.require_net_connection ), Toast.LENGTH_SHORT ).show()
                isAllowPass = false
            }
            if ( isAllowPass ) apiCall()
        }
    }

    /**
     * The presenter gets this activity as its view and is also stored in the presenter property.
     */
    override fun createPresenter() = EmployeeRegistrationPresenter( this ).also { presenter = it }

    override fun noInternet()
    {
        registerProgressBar.visibility = View.GONE
        Toast.makeText( this, getString( R.string.poor_net_connection ), Toast.LENGTH_SHORT ).show()
    }
    override fun onResume()
    {
        super.onResume()
        if ( !CommonConstants.utility.isTimeAutomatic( this ) )
        {
            popUps.autoTimePopUp( this )
        }
    }

    override fun fail( message: String? )
    {
        registerProgressBar.visibility = View.GONE
        Toast.makeText( this, message, Toast.LENGTH_SHORT ).show()
    }
    override fun showLoading()
    {
        registerProgressBar.visibility = View.VISIBLE
    }
    override fun hideLoading()
    {
        registerProgressBar.visibility = View.GONE
    }
    override fun onDestroy()
    {
        // Clearing the presenter's view first makes a response that arrives later skip this
        // destroyed screen.
        presenter.onDestroyView()
        super.onDestroy()
    }

    private fun databaseOperations( data : RegistrationResponse )
    {
        val loginDetails = LoginDetails( companyCode.text.toString(), data.employeeCode , mobileNumber.text.toString(),
                macAddress,data.applicationtype,data.token,currentTimeString )
        databaseHandler!!.addToDatabase( loginDetails )
        // menuList!! throws when the response has no menu list; an empty list skips menu storage.
        if ( data.menuList!!.isNotEmpty() )
        {
            for ( menu in data.menuList!! )
            {
                val databaseValue = databaseHandler!!.fetchMenus()
                // A module already stored only has its active flag updated; an unknown one is
                // inserted as a new MenuEntity.
                if ( databaseValue.contains( menu.moduleName ) )
                {
                    databaseHandler!!.updateMenuFlag( menu.moduleName!!, menu.isActive!! )
                }
                else
                {
                    val menuEntity = MenuEntity( menu.moduleName!!, menu.isActive!! )
                    databaseHandler!!.insertMenuDetails( menuEntity )
                }
            }
        }
    }

    override fun success( response: RegistrationResponse? )
    {
        // The response is stored before the dashboard starts, and finish removes this screen from
        // the back stack.
        Toast.makeText( this, response!!.responseMessage, Toast.LENGTH_SHORT ).show()
        databaseOperations( response )
        startActivity(Intent( this, DashboardDrawerActivity::class.java ))
        finish()
    }

    private fun apiCall()
    {
        // These locals shadow the view properties of the same name; the values are used as typed,
        // without trimming.
        val employeeCode = employeeCode.text.toString()
        val mobileNumber = mobileNumber.text.toString()
        val companyCode = companyCode.text.toString()
        val registration = EmployeeRegistrationRequest( employeeCode,mobileNumber,companyCode,macAddress)
        presenter.onRegistration( this,registration )
    }
}
