/*
 * Wraps the app's Room database behind one handler: the constructor obtains the shared AppDatabase
 * from its provider and fetches eight DAOs once. Each public method or property then forwards its
 * arguments straight to one of those DAOs and returns the DAO's result unchanged. The DAOs are
 * grouped by record kind: login, attendance, currency, expense type, child expense, parent
 * expense, menu and onboarding. Only updateSyncStatus adds logic of its own, looping over a list
 * and issuing one update per item. Beyond construction, no call order is required and no state is
 * held besides the DAO references.
 */
package com.bribevel.CuckooTechApp.data_base

import android.content.Context

import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.network.responsepojo.attendancepojo.BulkPunchPojo

/**Handling all the database functions*/

class DatabaseHandler(context: Context) {
    /**
     * Property initializers run top to bottom, so db is assigned before the DAO fields below read
     * it; if getInstance returned null, the first !! would throw NullPointerException and the
     * handler would never be built.
     */
    private var db: AppDatabase? =
        AppDatabase.DatabaseProvider.getInstance(context)
    private var userDao = db!!.loginDao()
    private var attendanceDao = db!!.attendanceDao()
    private var currencyDao = db!!.currencyDao()
    private var expenseDao = db!!.expenseTypeDao()
    private var childExpenseDao = db!!.childExpenseDao()
    private var parentExpenseDao = db!!.parentExpenseDao()
    private var menuMasterDao = db!!.menuMasterDao()
    private var onBoardDao = db!!.onBoardDao()

    /**Login details related functions*/

    fun updateTokenTime(tokenNumber: String, timeStamp: String, empCode: String) {
        // The token and its timestamp are written to the login row matched by empCode, so a code
        // with no stored row changes nothing here.
        userDao.updateTokenTime(tokenNumber, timeStamp, empCode)
    }

    fun updateAppType(appType: String, empCode: String) {
        userDao.updateAppType(appType, empCode)
    }
    fun addToDatabase(loginDetails: LoginDetails) {
        userDao.insertAll(loginDetails)
    }

    /**
     * The nullable return lets callers detect that no login has been stored yet.
     */
    fun fetchFromDatabase(): LoginDetails? {
        return userDao.getAll()
    }


    /**Attendance related functions*/
    val maxDate: AttendanceEntity
        get() = attendanceDao.fetchMaxDate()

    /**
     * Like maxDate, this getter runs a fresh query on every read instead of caching a value, so
     * repeated reads reflect newly inserted attendance.
     */
    val minDate: AttendanceEntity
        get() = attendanceDao.fetchMinDate()

    /**
     * Passes back the DAO's integer result unchanged; which rows count as extra is decided
     * entirely by the DAO query.
     */
    fun deleteAttendance(): Int {
        return attendanceDao.deleteExtraData()
    }

    val bulkPunchDetails: List<AttendanceEntity>
        get() = attendanceDao.getBulkPunchList()

    /**
     * Each count property issues its own query, so reading valid, invalid and offline counts in
     * turn is not one atomic snapshot if rows change between reads.
     */
    val countOfValid: Int
        get() = attendanceDao.getValidRecordCount()

    val countOfInvalid: Int
        get() = attendanceDao.getInvalidRecordCount()

    val countOfOffline: Int
        get() = attendanceDao.getOfflineRecordCount()

    fun addAttendanceDetails(attendanceEntity: AttendanceEntity) {
        attendanceDao.insertAllAttendance(attendanceEntity)
    }

    val allAttendanceDetails: List<AttendanceEntity>
        get() = attendanceDao.getAllAttendance()

    fun updateAddress(address: String, attendanceId: Int) {
        attendanceDao.updateAddress(address, attendanceId)
    }

    /**
     * Updates run one at a time with no transaction in this method; a null syncStatus or isValid
     * makes !! throw mid-loop, so with three items and a null in the second, the first stays
     * updated and the third is never reached.
     */
    fun updateSyncStatus(bulkSyncList: List<BulkPunchPojo>) {
        for(item in bulkSyncList) attendanceDao.updateStatusOnSync(
            item.syncStatus!!,
            item.isValid!!,
            item.id)
    }

    /**
     * The date strings go to the DAO as given; how the range is compared depends on that query and
     * on the stored string format.
     */
    fun sortByGivenDate(fromDate: String, toDate: String): List<AttendanceEntity> {
        return attendanceDao.sortByDate(fromDate, toDate)
    }

    /**--------------------------------------------------------------------------------------------
     * Currency details related functions
     ---------------------------------------------------------------------------------------------*/
    fun insertCurrencies(currencyTypeEntity: CurrencyTypeEntity) {
        currencyDao.insertAllCurrencies(currencyTypeEntity)
    }

    /**
     * Looks up an id by currency name; getCurrencyName is the reverse lookup from id back to name.
     */
    fun getCurrencyId(currencyType: String): Int {
        return currencyDao.fetchCurrencyTypeId(currencyType)
    }

    fun getCurrencyName(currencyId: Int): String? {
        return currencyDao.fetchCurrencyName(currencyId)
    }

    /**
     * The conversion rate is keyed by currency name, not by the id that getCurrencyId returns.
     */
    fun getCurrencyConRate(currencyType: String) : Double {
        return currencyDao.fetchCurrencyRate(currencyType)
    }

    /**--------------------------------------------------------------------------------------------
     * Expense type related functions
     ---------------------------------------------------------------------------------------------*/

    fun insertExpenseTypes(expenseTypeEntity: ExpenseTypeEntity) {
        expenseDao.insertExpenseTypes(expenseTypeEntity)
    }

    fun getExpenseId(expenseType: String) : Int {
        return expenseDao.fetchExpenseTypeId(expenseType)
    }

    val allExpenseTypes: List<String>?
        get() = expenseDao.fetchAllExpenseType()

    fun getExpenseType(expenseTypeId: Int) : String? {
        return expenseDao.fetchExpenseType(expenseTypeId)
    }

    /**--------------------------------------------------------------------------------------------
     * Child expense details functions
     ---------------------------------------------------------------------------------------------*/
    fun insertAllChildDetails(childExpenseDetails: ChildExpenseDetails) {
        childExpenseDao.insertChildExpDetails(childExpenseDetails)
    }

    /**
     * Parameters reach the DAO in the same positional order, with toDate before fromDate, so
     * callers must pass them in exactly this order or the two dates are swapped silently.
     */
    fun updateSingleChildDetails(
        expenseCurrencyId: Int, expenseTypeId : Int, toDate: String, fromDate: String,
        conversionRate : Double, expenseAmt : Double, convertedAmt: Double,
        description: String, uploadFiles: String, childId: Int) {
        childExpenseDao.updateChildDetails(expenseCurrencyId, expenseTypeId, toDate, fromDate,
               conversionRate, expenseAmt, convertedAmt, description, uploadFiles, childId)
    }

    /**
     * The claim token links child expense rows to their parent claim; fetchExpenseSum and
     * deleteChildExpense below use the same key.
     */
    fun getChildDetailsSameProj(claimToken: String) : List<ChildExpenseDetails> {
        return childExpenseDao.getSameParentChildDetails(claimToken)
    }

    fun getSingleChildDetails(childId: Int) : ChildExpenseDetails {
        return childExpenseDao.getSelectedChildDetails(childId)
    }

    /**
     * The total is computed by the DAO query over child rows sharing this claim token.
     */
    fun fetchExpenseSum(claimToken: String): Double {
        return childExpenseDao.fetchTotalAmount(claimToken)
    }

    fun deleteChildExpense(claimToken: String) {
        // Only child rows are touched here; parent rows for the same token are removed separately
        // through deleteClaimDetail.
        childExpenseDao.deleteExpense(claimToken)
    }

    /**--------------------------------------------------------------------------------------------
     * Parent details related functions
     ---------------------------------------------------------------------------------------------*/

    fun fetchMaxDate(): String? {
        // Unlike the maxDate property, which returns an AttendanceEntity, this returns a String
        // from parent expense records and may be null.
        return parentExpenseDao.fetchMaxDate()
    }

    fun fetchMinDate(): String? {
        return parentExpenseDao.fetchMinDate()
    }

    fun getStatusWiseList(claimStatus : String) : List<ParentExpenseDetails> {
        return parentExpenseDao.getStatusWiseList(claimStatus)
    }

    fun insertParentDetails(parentExpenseDetails: ParentExpenseDetails) {
        parentExpenseDao.insertAllParentDetails(parentExpenseDetails)
    }

    fun getAllProjectList(): List<ParentExpenseDetails> {
        return parentExpenseDao.fetchAllParentDetails()
    }

    fun deleteClaimDetail(claimToken: String) {
        // Calls only the parent DAO, so removing a claim's child rows takes a separate
        // deleteChildExpense call unless the schema cascades.
        parentExpenseDao.deleteClaim(claimToken)
    }

    fun getSortedExpense(fromDate: String, toDate: String) : List<ParentExpenseDetails> {
        return parentExpenseDao.sortExpenseByDate(fromDate, toDate)
    }

    /**
     * Applies both the date range and the status filter in one query, while getSortedExpense
     * filters by date alone.
     */
    fun getSortedExpStatus(fromDate: String, toDate: String, status: String) : List<ParentExpenseDetails> {
        return parentExpenseDao.sortExpenseByStatus(fromDate, toDate, status)
    }

    fun getSingleParentDetail(claimToken: String) : ParentExpenseDetails {
        return parentExpenseDao.fetchSingleParentDetails(claimToken)
    }

    fun updateParent(claimToken : String, claimFor : String,  claimDate : String, claimCurrencyId : Int, totalClaimAmt :Double, claimStatus : String) {
      // totalClaimAmt is stored as given; nothing in this method recomputes it from the child
      // rows.
      parentExpenseDao.updateParent(claimToken, claimFor, claimDate, claimCurrencyId, totalClaimAmt, claimStatus)
    }

    /**--------------------------------------------------------------------------------------------
     * Menu master database functions
     ---------------------------------------------------------------------------------------------*/

    fun fetchMenuDetails(): List<MenuEntity> {
        return menuMasterDao.getMenuDetails()
    }

    fun insertMenuDetails(menuEntity: MenuEntity) {
        menuMasterDao.insertMenuDetails(menuEntity)
    }

    fun fetchMenus(): List<String?> {
        // Entries are nullable, so callers must handle menu rows with no name.
        return menuMasterDao.getMenuNames()
    }

    fun updateMenuFlag(menuName: String, menuFlag: Int) {
        // The flag is matched by menu name, so every row sharing that name receives the same
        // value.
        menuMasterDao.updateMenuFlag(menuName, menuFlag)
    }

    /**--------------------------------------------------------------------------------------------
     * Onboard database functions
     ---------------------------------------------------------------------------------------------*/
    fun addOnboardDetails(onBoardEntity: OnBoardEntity) {
        onBoardDao.insertAllOnBoard(onBoardEntity)
    }

    fun getAllOnBoardDetails(): List<OnBoardEntity> {
        return onBoardDao.getAllOnboards()
    }

    fun getBulkOnBoardDetails(): List<OnBoardEntity> {
        return onBoardDao.getBulkOnboardList()
    }

    fun getCountOfSyncedOnBoard(): Int {
        // This count and the offline pending count below are separate queries, so their sum can
        // drift if rows change between the two calls.
        return onBoardDao.getValidOnboardRecordCount()
    }
    fun getCountOfOfflinePendingCount(): Int {
        return onBoardDao.getOfflineOnboardRecordCount()
    }

    fun getStatusWiseOnBoardList(syncStatus: String): List<OnBoardEntity> {
        // Filters onboarding rows by the sync status string, compared as the DAO query defines.
        return onBoardDao.getStatusWiseOnBoardList(syncStatus)
    }

    fun getSingleOnBoardDetail(onboardId: Int) : OnBoardEntity {
        // Returns a non-null entity type, so the DAO decides what happens when no row has this id.
        return onBoardDao.featchSingleOnBoardDetail(onboardId)
    }


    /**
     * All seventeen values are forwarded positionally to the DAO, so adding or reordering a field
     * here must be mirrored in the DAO method's signature.
     */
    fun updateOnBoardDetails(
        onboardId: Int,
        firstName: String,
        middleName: String,
        lastName: String,
        dateOfBirth: String,
        dateOfJoining: String, contactNumber: String,
        adharNumber: String, panNumber: String,
        workLocation: String, remark: String,
        Gender: String, onBoardImage: String,
        adharImage: String, panImage: String,
        chequeImage: String, syncStatus: String) {
        // onboardId identifies the row to change; the other sixteen arguments become its new
        // column values.
        onBoardDao.updateOnBoardDetails(
            onboardId,
            firstName,
            middleName,
            lastName,
            dateOfBirth,
            dateOfJoining,
            contactNumber,
            adharNumber,
            panNumber,
            workLocation,
            remark,
            Gender,
            onBoardImage,
            adharImage,
            panImage,
            chequeImage,
            syncStatus
        )
    }
}
