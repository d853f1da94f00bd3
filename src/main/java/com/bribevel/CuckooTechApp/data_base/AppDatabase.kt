/*
 * Defines the app's single Room database over nine entity tables and hands out one shared instance
 * of it. DatabaseProvider.getInstance builds the database lazily under a lock on the first call
 * and returns that same object afterwards. Callers then reach each table through the abstract DAO
 * accessors, which Room implements. When an existing file is at an older schema version, Room runs
 * the two migrations in order, and each adds tables with CREATE ... IF NOT EXISTS so that tables
 * already present are left untouched.
 */
package com.bribevel.CuckooTechApp.data_base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceDao
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyDao
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDao
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeDao
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeEntity
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentDao
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDao
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuDao
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardDao
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.data_base.tokenTable.TokenDao
import com.bribevel.CuckooTechApp.data_base.tokenTable.TokenEntity

/**
 * Raising version to 4 needs a Migration(3, 4) passed to addMigrations. Without one, Room throws
 * when it opens a version-3 file, because no destructive fallback is configured. exportSchema =
 * false means no schema JSON is written at build time.
 */
@Database(
    entities = [
        LoginDetails::class,
        AttendanceEntity::class,
        TokenEntity::class,
        CurrencyTypeEntity::class,
        ExpenseTypeEntity::class,
        ParentExpenseDetails::class,
        ChildExpenseDetails::class,
        MenuEntity::class,
        OnBoardEntity::class
    ], version = 3, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    object DatabaseProvider {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Room runs this only for a file at version 1, which then goes on through MIGRATION_2_3 to
         * reach 3. Each table and index created here must match its entity definition in column
         * names, types, nullability, primary key and index name, or Room's schema check fails when
         * the database opens.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS childExpenseLog(" +
                        "claimToken TEXT NOT NULL," +
                        "expenseCurrencyId INTEGER NOT NULL," +
                        "expenseTypeId INTEGER NOT NULL, " +
                        "toDate TEXT NOT NULL," +
                        "fromDate TEXT NOT NULL," +
                        "conversionRate REAL NOT NULL," +
                        "expenseAmount REAL NOT NULL, " +
                        "convertedAmount REAL NOT NULL," +
                        "description TEXT NOT NULL," +
                        "uploadFiles TEXT NOT NULL," +
                        "childExpenseId INTEGER PRIMARY KEY NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS parentExpenseLog(" +
                        "claimToken TEXT NOT NULL," +
                        "claimCurrencyId INTEGER NOT NULL," +
                        "claimFor TEXT NOT NULL," +
                        "claimDate TEXT NOT NULL," +
                        "totalClaimAmount REAL NOT NULL," +
                        "claimStatus TEXT NOT NULL," +
                        "claimId INTEGER PRIMARY KEY NOT NULL)")
                // With this unique index, a second parentExpenseLog row carrying an already stored
                // claimToken violates the constraint.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_parentExpenseLog_claimToken ON parentExpenseLog(claimToken)")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS currencyLog(" +
                            "currencyTypeId INTEGER NOT NULL," +
                            "currencyType TEXT NOT NULL, " +
                            "conversionRate REAL NOT NULL," +
                            "currencyId INTEGER PRIMARY KEY NOT NULL) "
                )
                // Uniqueness is on the pair, so rows (1, "X") and (1, "Y") can coexist, but a
                // second (1, "X") violates the index.
                database.execSQL(
                    "CREATE UNIQUE INDEX " +
                            " IF NOT EXISTS index_currencyLog_currencyTypeId_currencyType ON " +
                            "currencyLog(currencyTypeId,currencyType)"
                )
                // Unlike the other tables, expenseTypeId and expenseType have no NOT NULL and
                // accept null. The entity's fields must be nullable too for Room's schema check to
                // agree.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS expenseLog(" +
                            "expenseTypeId INTEGER," +
                            "expenseType TEXT," +
                            "expenseId INTEGER PRIMARY KEY NOT NULL ) "
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_expenseLog_expenseTypeId_expenseType ON " +
                            "expenseLog(expenseTypeId, expenseType)"
                )
                database.execSQL("CREATE TABLE IF NOT EXISTS menuMaster( "+
                        "moduleName TEXT  NOT NULL ,"+
                        "isActiveFlag INTEGER  NOT NULL, "+
                        "menuId INTEGER PRIMARY KEY  NOT NULL) ")
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both a version-2 file and a version-1 file that has passed MIGRATION_1_2 get
                // this table. All nineteen columns are NOT NULL, so every onboarding row must
                // supply each value.
                database.execSQL("CREATE TABLE IF NOT EXISTS onBoardTable("+
                    "onBoardImage TEXT NOT NULL,"+
                    "firstName TEXT NOT NULL,"+
                    "middleName TEXT NOT NULL,"+
                    "lastName TEXT NOT NULL,"+
                    "Gender TEXT NOT NULL, "+
                    "dateOfBirth TEXT NOT NULL,"+
                    "dateOfJoining TEXT NOT NULL,"+
                    "contactNumber TEXT NOT NULL,"+
                    "adharNumber TEXT NOT NULL,"+
                    "panNumber TEXT NOT NULL,"+
                    "workLocation TEXT NOT NULL,"+
                    "remark TEXT NOT NULL,"+
                    "dateOfInsert TEXT NOT NULL,"+
                    "syncStatus TEXT NOT NULL,"+
                    "isValid INTEGER NOT NULL,"+
                    "adharImage TEXT NOT NULL,"+
                    "panImage TEXT NOT NULL,"+
                    "chequeImage TEXT NOT NULL,"+
                    "onboardId INTEGER PRIMARY KEY NOT NULL)")
            }
        }
        /**
         * The outer null test skips the lock once the database exists. The inner test, inside
         * synchronized, stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): AppDatabase? {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    // Changing "cuckoo_db" opens a separate, empty file and leaves existing data
                    // in the old one. allowMainThreadQueries stops Room from rejecting queries
                    // made on the main thread. A caller that waited here finds the instance built.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        "cuckoo_db"
                    )
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
                        .build()
                }
            }
            // The return type is nullable, but instance is always set here when build succeeds,
            // because a failing build throws instead of returning.
            return instance
        }
    }

    /**
     * Room generates each accessor's body. Call them on the object from getInstance so that all
     * code shares one open database.
     */
    abstract fun loginDao(): LoginDao
    abstract fun attendanceDao(): AttendanceDao
    abstract fun tokenDao(): TokenDao
    abstract fun currencyDao(): CurrencyDao
    abstract fun expenseTypeDao(): ExpenseTypeDao
    abstract fun parentExpenseDao(): ParentDao
    abstract fun childExpenseDao(): ChildExpenseDao
    abstract fun menuMasterDao(): MenuDao
    abstract fun onBoardDao(): OnBoardDao
}
