/*
 * Stores and reads login records in the loginDetails table through Room. The constructor builds
 * one insertion adapter, one deletion adapter and two shared UPDATE statements, all on the same
 * RoomDatabase. Each write method runs its statement in its own transaction, which is committed
 * only once setTransactionSuccessful is reached. Updates find rows by employeeCode while deletion
 * matches on employeeId, so the caller must supply the key that each call uses. getAll reads back
 * at most one row.
 */
package com.bribevel.CuckooTechApp.data_base.loginDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginDetails> __insertionAdapterOfLoginDetails;

  private final EntityDeletionOrUpdateAdapter<LoginDetails> __deletionAdapterOfLoginDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTokenTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppType;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginDetails = new EntityInsertionAdapter<LoginDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an employeeId of 0 as NULL, so an entity whose id was never set is
        // inserted without an explicit key and the database picks one. OR ABORT makes a constraint
        // clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `loginDetails` (`employeeId`,`companyCode`,`employeeCode`,`mobileNumber`,`macAddress`,`appType`,`tokenNumber`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginDetails entity) {
        // Indexes 1 to 8 follow the column order in the INSERT text, so reordering one needs the
        // same change in the other. Null fields are stored as SQL NULL through bindNull.
        stmt.bindLong(1, entity.getEmployeeId());
        if (entity.getCompanyCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCompanyCode());
        }
        if (entity.getEmployeeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getEmployeeCode());
        }
        if (entity.getMobileNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getMobileNo());
        }
        if (entity.getMacAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getMacAddress());
        }
        if (entity.getAppType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getAppType());
        }
        if (entity.getTokenNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTokenNumber());
        }
        if (entity.getTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfLoginDetails = new EntityDeletionOrUpdateAdapter<LoginDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `loginDetails` WHERE `employeeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginDetails entity) {
        // Only employeeId identifies the row to delete and the other fields of the entity are
        // ignored. An entity still holding id 0 matches no row unless a stored row has that id.
        stmt.bindLong(1, entity.getEmployeeId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release
    // theirs in finally so the next call can reuse it.
    this.__preparedStmtOfUpdateTokenTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE loginDetails SET tokenNumber=?, timeStamp=? WHERE employeeCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE loginDetails SET appType =? WHERE employeeCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LoginDetails loginDetails) {
    // Room's check that this blocking call is not made inside a suspending transaction. If the
    // insert throws, endTransaction runs without setTransactionSuccessful and nothing is
    // committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginDetails.insert(loginDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoginDetails user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginDetails.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTokenTime(final String tokenNumber, final String timeStamp,
      final String empCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTokenTime.acquire();
    // Arguments bind in placeholder order: token, time stamp, then the employee code for the WHERE
    // clause. A null empCode binds NULL, and employeeCode=NULL is never true in SQL, so no row
    // changes.
    int _argIndex = 1;
    if (tokenNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tokenNumber);
    }
    _argIndex = 2;
    if (timeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeStamp);
    }
    _argIndex = 3;
    if (empCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is never
      // left checked out.
      __preparedStmtOfUpdateTokenTime.release(_stmt);
    }
  }

  @Override
  public void updateAppType(final String appType, final String empCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppType.acquire();
    // appType fills the SET placeholder and empCode the WHERE placeholder. If no row has that
    // employee code, nothing changes and no error is raised.
    int _argIndex = 1;
    if (appType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appType);
    }
    _argIndex = 2;
    if (empCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAppType.release(_stmt);
    }
  }

  @Override
  public LoginDetails getAll() {
    final String _sql = "SELECT * FROM loginDetails";
    // The query takes zero bound arguments; the pooled query object goes back through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter; a missing column
      // throws here.
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeCode");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfTokenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenNumber");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final LoginDetails _result;
      // Only the first row is read. With several login rows the rest are ignored, and an empty
      // table returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpCompanyCode;
        _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final String _tmpAppType;
        _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        final String _tmpTokenNumber;
        _tmpTokenNumber = _cursor.getString(_cursorIndexOfTokenNumber);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _result = new LoginDetails(_tmpCompanyCode,_tmpEmployeeCode,_tmpMobileNo,_tmpMacAddress,_tmpAppType,_tmpTokenNumber,_tmpTimeStamp);
        // employeeId is not a constructor argument, so it is set afterwards from the stored key.
        _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
