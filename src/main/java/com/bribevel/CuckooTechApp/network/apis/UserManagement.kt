/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning an RxJava Observable,
 * so no request goes out until something subscribes to it. Most methods take a request pojo as the
 * @Body, which the configured converter turns into the request body, and use relative paths that
 * Retrofit resolves against its base URL. The two onboarding calls give absolute URLs instead,
 * which replace the base URL entirely. getWorkLocation sends all four of its values, including the
 * password, as query parameters rather than in a body.
 */
package com.bribevel.CuckooTechApp.network.apis

import com.bribevel.CuckooTechApp.network.requestpojo.BulkSyncRequestPojo
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeAttendanceRequest
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeLoginRequest
import com.bribevel.CuckooTechApp.network.requestpojo.EmployeeRegistrationRequest
import com.bribevel.CuckooTechApp.network.requestpojo.MenuRequestPojo
import com.bribevel.CuckooTechApp.network.requestpojo.SubmitOnBoardRequest
import com.bribevel.CuckooTechApp.network.requestpojo.expense_request_pojo.ExpenseTypeRequestPojo
import com.bribevel.CuckooTechApp.network.responsepojo.MenuResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkSyncResponse
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.EmployeeAttendanceResponse
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.SaveExpResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.expensepojo.expense_type.ExpenseTypeResPojo
import com.bribevel.CuckooTechApp.network.responsepojo.loginpojo.EmployeeLoginResponse
import com.bribevel.CuckooTechApp.network.responsepojo.onboardpojo.WorkLocationResponse
import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.EmployeeRegistrationResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

/**
 * Retrofit interface used to define the api endpoints
 */

interface UserManagement {
    /*ON BOARDING START*/

    @GET("https://hrms.example/Test_API/GetWorkLocation/WorkLocationList")
    fun getWorkLocation(@Query("CompanyCode") companyCode: String,
                        @Query("EmployeeCode") employeeCode: String,
                        @Query("UserName") userName: String,
                        @Query("Password") password: String): Observable<WorkLocationResponse>

    /**
     * Like getWorkLocation this uses an absolute URL, so the base URL plays no part here, and the
     * reply is exposed as a plain String rather than parsed into a response pojo.
     */
    @POST("https://hrms.example/TestEmpMasterUploadAPI/api/UploadEmpMaster")
    fun sumbitOnBoard(@Body submitOnBoardRequest: SubmitOnBoardRequest): Observable<String>

    /*ON BOARDING END*/
    /*USER REGISTARTION START*/
    @POST("Account/MobileUserRegistration")
    fun employeeRegistration(@Body employeeRegistrationRequest: EmployeeRegistrationRequest): Observable<EmployeeRegistrationResponse?>
    /*USER REGISTARTION END*/
    /*EMPLOYEE LOGIN START*/
    @POST("Account/MobileUserLogin")
    fun employeeLogin(@Body employeeLoginRequest: EmployeeLoginRequest): Observable<EmployeeLoginResponse>
    /*EMPLOYEE LOGIN END*/
    /*EMPLOYEE PUNCHING START*/
    @POST("Account/AddMobileEmployeePunches")
    fun employeePunching(@Body employeeAttendanceRequest: EmployeeAttendanceRequest): Observable<EmployeeAttendanceResponse?>
    /*EMPLOYEE PUNCHING END*/
    /*EMPLOYEE BULK SYNC START*/
    @POST("Account/AddMobileEmployeeSyncPunches")
    fun employeeBulkPunch(@Body bulkSyncRequestPojo: BulkSyncRequestPojo): Observable<BulkSyncResponse?>
    /*EMPLOYEE BULK SYNC  END*/
    /*EMPLOYEE MENU START*/
    @POST("Account/GetMenuList")
    fun getMenuDetails(@Body menuRequestPojo: MenuRequestPojo): Observable<MenuResponse>
    /*EMPLOYEE MENU END*/
    @POST("Expense/GetExpenseType")
    fun getExpenseTypeDetails(@Body expenseTypeRequestPojo: ExpenseTypeRequestPojo): Observable<ExpenseTypeResPojo?>

    /**
     * Sent as multipart: expObject becomes the part named expenseObject. The unnamed files
     * parameter must hold ready-built MultipartBody.Part entries, each carrying its own name and
     * content. An empty list sends the claim with no file parts.
     */
    @Multipart
    @POST("Expense/SubmitExpenseClaim")
    fun submitExpenseClaim(@Part("expenseObject") expObject: RequestBody, @Part files: ArrayList<MultipartBody.Part>): Observable<SaveExpResPojo?>

    @GET
    fun getHRMSData(@Url url: String?): Observable<String?>
}
