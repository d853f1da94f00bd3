/*
 * Defines the concrete Room database for nine tables (login, attendance, token, currency, expense
 * type, parent and child expense, menu and onboarding records) and hands out one access object per
 * table group. Room calls createOpenHelper when the database is first opened. That helper's
 * delegate creates, drops or validates the tables, and onOpen stores the open database and starts
 * the invalidation tracker. The invalidation tracker watches the same nine table names for
 * changes. The DAO getters build their objects lazily, at most one per database instance, so every
 * caller shares the same DAO. clearAllTables empties every table but keeps the schema.
 */
package com.bribevel.CuckooTechApp.data_base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceDao;
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceDao_Impl;
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyDao;
import com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyDao_Impl;
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDao;
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDao_Impl;
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeDao;
import com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeDao_Impl;
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentDao;
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentDao_Impl;
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDao;
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDao_Impl;
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuDao;
import com.bribevel.CuckooTechApp.data_base.menu_master.MenuDao_Impl;
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardDao;
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardDao_Impl;
import com.bribevel.CuckooTechApp.data_base.tokenTable.TokenDao;
import com.bribevel.CuckooTechApp.data_base.tokenTable.TokenDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO field below is filled in on first request by its getter. All getters lock on this same
 * instance, so two threads asking for different DAOs at once also wait on each other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

  // This and the following eight DAO fields are volatile for the unlocked first check in each
  // getter. Without volatile, a thread could see a non-null reference before the object's
  // construction is visible to it.
  private volatile LoginDao _loginDao;

  private volatile AttendanceDao _attendanceDao;

  private volatile TokenDao _tokenDao;

  private volatile CurrencyDao _currencyDao;

  private volatile ExpenseTypeDao _expenseTypeDao;

  private volatile ChildExpenseDao _childExpenseDao;

  private volatile ParentDao _parentDao;

  private volatile MenuDao _menuDao;

  private volatile OnBoardDao _onBoardDao;

  // Builds the low-level SQLite helper. The RoomOpenHelper callback holds this database's schema
  // logic, and the factory supplied in the configuration builds the helper itself. Nothing touches
  // the disk here; the callback methods run later, when the helper first opens the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer passed to the delegate is the schema version Room compares against the stored
    // database version. If the versions differ, Room looks for a migration; if they match, it
    // checks the identity hash and then calls onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loginDetails` (`employeeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyCode` TEXT, `employeeCode` TEXT, `mobileNumber` TEXT, `macAddress` TEXT, `appType` TEXT, `tokenNumber` TEXT, `timeStamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendanceLog` (`attendanceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `punchTime` TEXT NOT NULL, `locationName` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `syncStatus` TEXT NOT NULL, `employeeImage` TEXT NOT NULL, `isValid` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tokenDetails` (`tokenId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityName` TEXT NOT NULL, `tokenNumber` TEXT NOT NULL, `timeStamp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currencyLog` (`currencyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyTypeId` INTEGER NOT NULL, `currencyType` TEXT NOT NULL, `conversionRate` REAL NOT NULL)");
        // The unique pair index rejects a second row with the same currencyTypeId and
        // currencyType. For example, inserting (1, "A") twice violates the index, and what happens
        // next depends on the conflict strategy the DAO uses.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_currencyLog_currencyTypeId_currencyType` ON `currencyLog` (`currencyTypeId`, `currencyType`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expenseLog` (`expenseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expenseTypeId` INTEGER, `expenseType` TEXT)");
        // Both indexed columns here are nullable, and SQLite treats NULLs as distinct in a unique
        // index. Two rows with (NULL, NULL) are therefore both accepted, while (5, "X") can appear
        // only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expenseLog_expenseTypeId_expenseType` ON `expenseLog` (`expenseTypeId`, `expenseType`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parentExpenseLog` (`claimId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimToken` TEXT NOT NULL, `claimFor` TEXT NOT NULL, `claimDate` TEXT NOT NULL, `claimCurrencyId` INTEGER NOT NULL, `totalClaimAmount` REAL NOT NULL, `claimStatus` TEXT NOT NULL)");
        // claimToken is unique for parent rows. The childExpenseLog table below also has a
        // claimToken column, but it has neither a foreign key nor an index, so the link between
        // child and parent rows exists only through equal values.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_parentExpenseLog_claimToken` ON `parentExpenseLog` (`claimToken`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `childExpenseLog` (`childExpenseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimToken` TEXT NOT NULL, `expenseCurrencyId` INTEGER NOT NULL, `expenseTypeId` INTEGER NOT NULL, `toDate` TEXT NOT NULL, `fromDate` TEXT NOT NULL, `conversionRate` REAL NOT NULL, `expenseAmount` REAL NOT NULL, `convertedAmount` REAL NOT NULL, `description` TEXT NOT NULL, `uploadFiles` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menuMaster` (`menuId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moduleName` TEXT NOT NULL, `isActiveFlag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onBoardTable` (`onboardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onBoardImage` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `Gender` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `dateOfJoining` TEXT NOT NULL, `contactNumber` TEXT NOT NULL, `adharNumber` TEXT NOT NULL, `panNumber` TEXT NOT NULL, `workLocation` TEXT NOT NULL, `remark` TEXT NOT NULL, `dateOfInsert` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `isValid` INTEGER NOT NULL, `adharImage` TEXT NOT NULL, `panImage` TEXT NOT NULL, `chequeImage` TEXT NOT NULL)");
        // The master table keeps the schema identity hash in the row with the id shown.
        // RoomOpenHelper compares the stored hash with the first hash string passed after this
        // delegate, and a mismatch stops the database from opening.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feb89126d602100de57e4e95aedc0a87')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `loginDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `attendanceLog`");
        _db.execSQL("DROP TABLE IF EXISTS `tokenDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `currencyLog`");
        _db.execSQL("DROP TABLE IF EXISTS `expenseLog`");
        _db.execSQL("DROP TABLE IF EXISTS `parentExpenseLog`");
        _db.execSQL("DROP TABLE IF EXISTS `childExpenseLog`");
        _db.execSQL("DROP TABLE IF EXISTS `menuMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `onBoardTable`");
        // mCallbacks stays null when no callbacks were registered on the builder, so the null
        // check is needed before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column holds the name, the SQL type,
        // whether it is NOT NULL, its primary-key position (1 for the single key column, 0 for all
        // others), no default value, and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsLoginDetails = new HashMap<String, TableInfo.Column>(8);
        _columnsLoginDetails.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // In loginDetails every column except employeeId is nullable (notNull false), matching the
        // CREATE statement above. Changing one side without the other makes validation fail on the
        // next open.
        _columnsLoginDetails.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("employeeCode", new TableInfo.Column("employeeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("tokenNumber", new TableInfo.Column("tokenNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetails.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginDetails = new TableInfo("loginDetails", _columnsLoginDetails, _foreignKeysLoginDetails, _indicesLoginDetails);
        final TableInfo _existingLoginDetails = TableInfo.read(_db, "loginDetails");
        // TableInfo equality covers columns, foreign keys and indices. A column added to the table
        // by hand, or an index missing from it, is enough to return the failure below.
        if (! _infoLoginDetails.equals(_existingLoginDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "loginDetails(com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails).\n"
                  + " Expected:\n" + _infoLoginDetails + "\n"
                  + " Found:\n" + _existingLoginDetails);
        }
        // In attendanceLog only locationName is nullable. The coordinates are REAL NOT NULL, so a
        // missing location must be stored as a number rather than as NULL.
        final HashMap<String, TableInfo.Column> _columnsAttendanceLog = new HashMap<String, TableInfo.Column>(8);
        _columnsAttendanceLog.put("attendanceId", new TableInfo.Column("attendanceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("punchTime", new TableInfo.Column("punchTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("employeeImage", new TableInfo.Column("employeeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceLog.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendanceLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendanceLog = new TableInfo("attendanceLog", _columnsAttendanceLog, _foreignKeysAttendanceLog, _indicesAttendanceLog);
        final TableInfo _existingAttendanceLog = TableInfo.read(_db, "attendanceLog");
        if (! _infoAttendanceLog.equals(_existingAttendanceLog)) {
          return new RoomOpenHelper.ValidationResult(false, "attendanceLog(com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity).\n"
                  + " Expected:\n" + _infoAttendanceLog + "\n"
                  + " Found:\n" + _existingAttendanceLog);
        }
        // tokenDetails has the same tokenNumber and timeStamp columns as loginDetails. Here they
        // are NOT NULL, while in loginDetails they may be null, so the two tables must be kept
        // apart when editing either one.
        final HashMap<String, TableInfo.Column> _columnsTokenDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsTokenDetails.put("tokenId", new TableInfo.Column("tokenId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenDetails.put("activityName", new TableInfo.Column("activityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenDetails.put("tokenNumber", new TableInfo.Column("tokenNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenDetails.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenDetails = new TableInfo("tokenDetails", _columnsTokenDetails, _foreignKeysTokenDetails, _indicesTokenDetails);
        final TableInfo _existingTokenDetails = TableInfo.read(_db, "tokenDetails");
        if (! _infoTokenDetails.equals(_existingTokenDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "tokenDetails(com.bribevel.CuckooTechApp.data_base.tokenTable.TokenEntity).\n"
                  + " Expected:\n" + _infoTokenDetails + "\n"
                  + " Found:\n" + _existingTokenDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencyLog = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrencyLog.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyLog.put("currencyTypeId", new TableInfo.Column("currencyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyLog.put("currencyType", new TableInfo.Column("currencyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyLog.put("conversionRate", new TableInfo.Column("conversionRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyLog = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set must match the CREATE UNIQUE INDEX statement above in name,
        // uniqueness flag and column order. Otherwise validation fails even though the column
        // definitions match.
        final HashSet<TableInfo.Index> _indicesCurrencyLog = new HashSet<TableInfo.Index>(1);
        _indicesCurrencyLog.add(new TableInfo.Index("index_currencyLog_currencyTypeId_currencyType", true, Arrays.asList("currencyTypeId","currencyType")));
        final TableInfo _infoCurrencyLog = new TableInfo("currencyLog", _columnsCurrencyLog, _foreignKeysCurrencyLog, _indicesCurrencyLog);
        final TableInfo _existingCurrencyLog = TableInfo.read(_db, "currencyLog");
        if (! _infoCurrencyLog.equals(_existingCurrencyLog)) {
          return new RoomOpenHelper.ValidationResult(false, "currencyLog(com.bribevel.CuckooTechApp.data_base.expense_database.CurrencyTypeEntity).\n"
                  + " Expected:\n" + _infoCurrencyLog + "\n"
                  + " Found:\n" + _existingCurrencyLog);
        }
        // Here both non-key columns are nullable, unlike the NOT NULL columns of currencyLog, and
        // this table again has a two-column unique index.
        final HashMap<String, TableInfo.Column> _columnsExpenseLog = new HashMap<String, TableInfo.Column>(3);
        _columnsExpenseLog.put("expenseId", new TableInfo.Column("expenseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseLog.put("expenseTypeId", new TableInfo.Column("expenseTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseLog.put("expenseType", new TableInfo.Column("expenseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseLog = new HashSet<TableInfo.Index>(1);
        _indicesExpenseLog.add(new TableInfo.Index("index_expenseLog_expenseTypeId_expenseType", true, Arrays.asList("expenseTypeId","expenseType")));
        final TableInfo _infoExpenseLog = new TableInfo("expenseLog", _columnsExpenseLog, _foreignKeysExpenseLog, _indicesExpenseLog);
        final TableInfo _existingExpenseLog = TableInfo.read(_db, "expenseLog");
        if (! _infoExpenseLog.equals(_existingExpenseLog)) {
          return new RoomOpenHelper.ValidationResult(false, "expenseLog(com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ExpenseTypeEntity).\n"
                  + " Expected:\n" + _infoExpenseLog + "\n"
                  + " Found:\n" + _existingExpenseLog);
        }
        // parentExpenseLog has seven NOT NULL columns and one unique index on claimToken, so each
        // claim token identifies at most one parent row.
        final HashMap<String, TableInfo.Column> _columnsParentExpenseLog = new HashMap<String, TableInfo.Column>(7);
        _columnsParentExpenseLog.put("claimId", new TableInfo.Column("claimId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("claimToken", new TableInfo.Column("claimToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("claimFor", new TableInfo.Column("claimFor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("claimDate", new TableInfo.Column("claimDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("claimCurrencyId", new TableInfo.Column("claimCurrencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("totalClaimAmount", new TableInfo.Column("totalClaimAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentExpenseLog.put("claimStatus", new TableInfo.Column("claimStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentExpenseLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentExpenseLog = new HashSet<TableInfo.Index>(1);
        // A single-column unique index. Its name and column list must match the statement in
        // createAllTables exactly.
        _indicesParentExpenseLog.add(new TableInfo.Index("index_parentExpenseLog_claimToken", true, Arrays.asList("claimToken")));
        final TableInfo _infoParentExpenseLog = new TableInfo("parentExpenseLog", _columnsParentExpenseLog, _foreignKeysParentExpenseLog, _indicesParentExpenseLog);
        final TableInfo _existingParentExpenseLog = TableInfo.read(_db, "parentExpenseLog");
        if (! _infoParentExpenseLog.equals(_existingParentExpenseLog)) {
          return new RoomOpenHelper.ValidationResult(false, "parentExpenseLog(com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails).\n"
                  + " Expected:\n" + _infoParentExpenseLog + "\n"
                  + " Found:\n" + _existingParentExpenseLog);
        }
        // childExpenseLog has eleven NOT NULL columns and an empty index set. Several rows may
        // therefore share one claimToken, which is what lets many child entries belong to one
        // parent claim.
        final HashMap<String, TableInfo.Column> _columnsChildExpenseLog = new HashMap<String, TableInfo.Column>(11);
        _columnsChildExpenseLog.put("childExpenseId", new TableInfo.Column("childExpenseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("claimToken", new TableInfo.Column("claimToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("expenseCurrencyId", new TableInfo.Column("expenseCurrencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("expenseTypeId", new TableInfo.Column("expenseTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("toDate", new TableInfo.Column("toDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("fromDate", new TableInfo.Column("fromDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("conversionRate", new TableInfo.Column("conversionRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("expenseAmount", new TableInfo.Column("expenseAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("convertedAmount", new TableInfo.Column("convertedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildExpenseLog.put("uploadFiles", new TableInfo.Column("uploadFiles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildExpenseLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildExpenseLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildExpenseLog = new TableInfo("childExpenseLog", _columnsChildExpenseLog, _foreignKeysChildExpenseLog, _indicesChildExpenseLog);
        final TableInfo _existingChildExpenseLog = TableInfo.read(_db, "childExpenseLog");
        if (! _infoChildExpenseLog.equals(_existingChildExpenseLog)) {
          return new RoomOpenHelper.ValidationResult(false, "childExpenseLog(com.bribevel.CuckooTechApp.data_base.expense_database.child_expense.ChildExpenseDetails).\n"
                  + " Expected:\n" + _infoChildExpenseLog + "\n"
                  + " Found:\n" + _existingChildExpenseLog);
        }
        // menuMaster stores isActiveFlag as an INTEGER NOT NULL column, so every menu row must
        // carry an explicit flag value.
        final HashMap<String, TableInfo.Column> _columnsMenuMaster = new HashMap<String, TableInfo.Column>(3);
        _columnsMenuMaster.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuMaster.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuMaster.put("isActiveFlag", new TableInfo.Column("isActiveFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuMaster = new TableInfo("menuMaster", _columnsMenuMaster, _foreignKeysMenuMaster, _indicesMenuMaster);
        final TableInfo _existingMenuMaster = TableInfo.read(_db, "menuMaster");
        if (! _infoMenuMaster.equals(_existingMenuMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "menuMaster(com.bribevel.CuckooTechApp.data_base.menu_master.MenuEntity).\n"
                  + " Expected:\n" + _infoMenuMaster + "\n"
                  + " Found:\n" + _existingMenuMaster);
        }
        // onBoardTable has nineteen columns, all NOT NULL. Each map key must match the name
        // written in the CREATE statement, including the capitalised Gender.
        final HashMap<String, TableInfo.Column> _columnsOnBoardTable = new HashMap<String, TableInfo.Column>(19);
        _columnsOnBoardTable.put("onboardId", new TableInfo.Column("onboardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("onBoardImage", new TableInfo.Column("onBoardImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("Gender", new TableInfo.Column("Gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("dateOfJoining", new TableInfo.Column("dateOfJoining", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("adharNumber", new TableInfo.Column("adharNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("panNumber", new TableInfo.Column("panNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("workLocation", new TableInfo.Column("workLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("dateOfInsert", new TableInfo.Column("dateOfInsert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("adharImage", new TableInfo.Column("adharImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("panImage", new TableInfo.Column("panImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnBoardTable.put("chequeImage", new TableInfo.Column("chequeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnBoardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnBoardTable = new HashSet<TableInfo.Index>(0);
        // As for the other tables, the expected info and the table read from the file must agree
        // on columns, the empty foreign-key set and the empty index set.
        final TableInfo _infoOnBoardTable = new TableInfo("onBoardTable", _columnsOnBoardTable, _foreignKeysOnBoardTable, _indicesOnBoardTable);
        final TableInfo _existingOnBoardTable = TableInfo.read(_db, "onBoardTable");
        if (! _infoOnBoardTable.equals(_existingOnBoardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "onBoardTable(com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity).\n"
                  + " Expected:\n" + _infoOnBoardTable + "\n"
                  + " Found:\n" + _existingOnBoardTable);
        }
        // Reached only after all nine comparisons succeed. A null message is used because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "feb89126d602100de57e4e95aedc0a87", "278b83454a87a0706578c463a7788cb3");
    // The database file name comes from the Room configuration. A null name, as used for in-memory
    // databases, is passed through unchanged, so no file is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Leaving creation to the configured factory lets a different SQLite implementation be
    // supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loginDetails","attendanceLog","tokenDetails","currencyLog","expenseLog","parentExpenseLog","childExpenseLog","menuMaster","onBoardTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction is inside the try block. If any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls back, leaving every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `loginDetails`");
      _db.execSQL("DELETE FROM `attendanceLog`");
      _db.execSQL("DELETE FROM `tokenDetails`");
      _db.execSQL("DELETE FROM `currencyLog`");
      _db.execSQL("DELETE FROM `expenseLog`");
      _db.execSQL("DELETE FROM `parentExpenseLog`");
      _db.execSQL("DELETE FROM `childExpenseLog`");
      _db.execSQL("DELETE FROM `menuMaster`");
      _db.execSQL("DELETE FROM `onBoardTable`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether the deletes succeeded or not. The transaction ends first, then the
      // write-ahead log is checkpointed, then the file is compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, the database is still in a transaction here, so the step is skipped and the
      // file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public AttendanceDao attendanceDao() {
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        if(_attendanceDao == null) {
          _attendanceDao = new AttendanceDao_Impl(this);
        }
        return _attendanceDao;
      }
    }
  }

  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public CurrencyDao currencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDao_Impl(this);
        }
        return _currencyDao;
      }
    }
  }

  @Override
  public ExpenseTypeDao expenseTypeDao() {
    if (_expenseTypeDao != null) {
      return _expenseTypeDao;
    } else {
      synchronized(this) {
        if(_expenseTypeDao == null) {
          _expenseTypeDao = new ExpenseTypeDao_Impl(this);
        }
        return _expenseTypeDao;
      }
    }
  }

  @Override
  public ChildExpenseDao childExpenseDao() {
    if (_childExpenseDao != null) {
      return _childExpenseDao;
    } else {
      synchronized(this) {
        if(_childExpenseDao == null) {
          _childExpenseDao = new ChildExpenseDao_Impl(this);
        }
        return _childExpenseDao;
      }
    }
  }

  @Override
  public ParentDao parentExpenseDao() {
    if (_parentDao != null) {
      return _parentDao;
    } else {
      synchronized(this) {
        if(_parentDao == null) {
          _parentDao = new ParentDao_Impl(this);
        }
        return _parentDao;
      }
    }
  }

  @Override
  public MenuDao menuMasterDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  @Override
  public OnBoardDao onBoardDao() {
    if (_onBoardDao != null) {
      return _onBoardDao;
    } else {
      synchronized(this) {
        if(_onBoardDao == null) {
          _onBoardDao = new OnBoardDao_Impl(this);
        }
        return _onBoardDao;
      }
    }
  }
}
