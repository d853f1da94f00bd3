/*
 * Keeps child expense rows in childExpenseLog, grouped by a claimToken string. It supports insert,
 * update by row id, delete by token, full or per-token listing, single-row lookup, and a per-token
 * sum of converted amounts. The insert uses an insertion adapter, while update and delete reuse
 * two shared compiled statements; each is acquired, bound, run in a transaction and released.
 * Reads acquire a pooled query, resolve column indexes by name, and rebuild ChildExpenseDetails
 * objects row by row. Every cursor and query is closed or released in a finally block, so a
 * failure partway through a read does not leak them.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChildExpenseDao_Impl implements ChildExpenseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChildExpenseDetails> __insertionAdapterOfChildExpenseDetails;

  /**
   * Reused across calls to updateChildDetails. Each acquire there is matched by a release in its
   * finally block, so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChildDetails;

  /**
   * Shared by deleteExpense under the same acquire and release pairing as the update statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  public ChildExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildExpenseDetails = new EntityInsertionAdapter<ChildExpenseDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a childExpenseId of 0 into NULL, so 0 is not stored as the key. The
        // eleven columns listed here fix the bind positions used in bind below.
        return "INSERT OR ABORT INTO `childExpenseLog` (`childExpenseId`,`claimToken`,`expenseCurrencyId`,`expenseTypeId`,`toDate`,`fromDate`,`conversionRate`,`expenseAmount`,`convertedAmount`,`description`,`uploadFiles`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildExpenseDetails value) {
        // Positions 1 to 11 follow the INSERT column list. getExpenseAmt and getConvertedAmt feed
        // the expenseAmount and convertedAmount columns, whose names differ from the getters.
        stmt.bindLong(1, value.getChildExpenseId());
        if (value.getClaimToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClaimToken());
        }
        stmt.bindLong(3, value.getExpenseCurrencyId());
        stmt.bindLong(4, value.getExpenseTypeId());
        if (value.getToDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToDate());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromDate());
        }
        stmt.bindDouble(7, value.getConversionRate());
        stmt.bindDouble(8, value.getExpenseAmt());
        stmt.bindDouble(9, value.getConvertedAmt());
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getUploadFiles() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUploadFiles());
        }
      }
    };
    this.__preparedStmtOfUpdateChildDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are nine SET placeholders followed by the WHERE id, ten in all, and
        // updateChildDetails binds them in this exact order. claimToken is not in the SET list, so
        // an update never moves a row to another claim.
        final String _query = "UPDATE childExpenseLog SET expenseCurrencyId =?, expenseTypeId  =?, toDate =?, fromDate =?, conversionRate =?, expenseAmount =?, convertedAmount =?, description =?, uploadFiles =?  WHERE childExpenseId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row sharing the token, not a single expense.
        final String _query = "DELETE  FROM childExpenseLog WHERE claimToken =?";
        return _query;
      }
    };
  }

  @Override
  public void insertChildExpDetails(final ChildExpenseDetails details) {
    // The single insert runs in its own transaction. A conflict under OR ABORT throws, skips
    // setTransactionSuccessful, and the transaction is rolled back by endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildExpenseDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every editable column of the row whose childExpenseId equals id. Null strings clear
   * their columns to NULL rather than keeping the old values.
   */
  @Override
  public void updateChildDetails(final int currencyId, final int exptypeId, final String todate,
      final String fromDate, final double converRate, final double expAmount,
      final double convertedAmt, final String descripiton, final String uplfiles, final int id) {
    __db.assertNotSuspendingTransaction();
    // Binding before beginTransaction is fine, because nothing reaches the database until
    // executeUpdateDelete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChildDetails.acquire();
    // The values 1 to 10 mirror the placeholders in order: currency, type, toDate, fromDate, rate,
    // amount, converted amount, description, files, then the id for WHERE.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currencyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, exptypeId);
    _argIndex = 3;
    if (todate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todate);
    }
    _argIndex = 4;
    if (fromDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromDate);
    }
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, converRate);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, expAmount);
    _argIndex = 7;
    _stmt.bindDouble(_argIndex, convertedAmt);
    _argIndex = 8;
    if (descripiton == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, descripiton);
    }
    _argIndex = 9;
    if (uplfiles == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uplfiles);
    }
    _argIndex = 10;
    // The id goes last because it fills the WHERE placeholder. An id with no row updates nothing
    // and raises no error, since the affected-row count is discarded.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also when the update throws, so the shared statement is
      // never left held.
      __preparedStmtOfUpdateChildDetails.release(_stmt);
    }
  }

  @Override
  public void deleteExpense(final String claimToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
    int _argIndex = 1;
    // A null token binds NULL, and claimToken = NULL matches no row, so nothing is deleted.
    if (claimToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, claimToken);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpense.release(_stmt);
    }
  }

  /**
   * Builds a new list on every call. Changing the returned objects does not touch the table; that
   * needs updateChildDetails.
   */
  @Override
  public List<ChildExpenseDetails> getAllChildExpDetails() {
    // With no WHERE or ORDER BY, every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM childExpenseLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfChildExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "childExpenseId");
      final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
      final int _cursorIndexOfExpenseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCurrencyId");
      final int _cursorIndexOfExpenseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTypeId");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfConversionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionRate");
      final int _cursorIndexOfExpenseAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAmount");
      final int _cursorIndexOfConvertedAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedAmount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUploadFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFiles");
      // Pre-sized from getCount. An empty table yields an empty list, never null.
      final List<ChildExpenseDetails> _result = new ArrayList<ChildExpenseDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpClaimToken;
        _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
        final int _tmpExpenseCurrencyId;
        _tmpExpenseCurrencyId = _cursor.getInt(_cursorIndexOfExpenseCurrencyId);
        final int _tmpExpenseTypeId;
        _tmpExpenseTypeId = _cursor.getInt(_cursorIndexOfExpenseTypeId);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        final double _tmpConversionRate;
        _tmpConversionRate = _cursor.getDouble(_cursorIndexOfConversionRate);
        final double _tmpExpenseAmt;
        _tmpExpenseAmt = _cursor.getDouble(_cursorIndexOfExpenseAmt);
        final double _tmpConvertedAmt;
        _tmpConvertedAmt = _cursor.getDouble(_cursorIndexOfConvertedAmt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUploadFiles;
        _tmpUploadFiles = _cursor.getString(_cursorIndexOfUploadFiles);
        // The constructor takes every field except the id, so the id is read separately and set on
        // the next lines. Dropping setChildExpenseId would leave the items without their stored
        // id.
        final ChildExpenseDetails _item = new ChildExpenseDetails(_tmpClaimToken,_tmpExpenseCurrencyId,_tmpExpenseTypeId,_tmpToDate,_tmpFromDate,_tmpConversionRate,_tmpExpenseAmt,_tmpConvertedAmt,_tmpDescription,_tmpUploadFiles);
        final int _tmpChildExpenseId;
        _tmpChildExpenseId = _cursor.getInt(_cursorIndexOfChildExpenseId);
        _item.setChildExpenseId(_tmpChildExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChildExpenseDetails> getSameParentChildDetails(final String token) {
    // Uses the same row mapping as getAllChildExpDetails, limited to one claim token. A null token
    // matches nothing and returns an empty list.
    final String _sql = "SELECT * FROM childExpenseLog WHERE claimToken =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "childExpenseId");
      final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
      final int _cursorIndexOfExpenseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCurrencyId");
      final int _cursorIndexOfExpenseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTypeId");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfConversionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionRate");
      final int _cursorIndexOfExpenseAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAmount");
      final int _cursorIndexOfConvertedAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedAmount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUploadFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFiles");
      final List<ChildExpenseDetails> _result = new ArrayList<ChildExpenseDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpClaimToken;
        _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
        final int _tmpExpenseCurrencyId;
        _tmpExpenseCurrencyId = _cursor.getInt(_cursorIndexOfExpenseCurrencyId);
        final int _tmpExpenseTypeId;
        _tmpExpenseTypeId = _cursor.getInt(_cursorIndexOfExpenseTypeId);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        final double _tmpConversionRate;
        _tmpConversionRate = _cursor.getDouble(_cursorIndexOfConversionRate);
        final double _tmpExpenseAmt;
        _tmpExpenseAmt = _cursor.getDouble(_cursorIndexOfExpenseAmt);
        final double _tmpConvertedAmt;
        _tmpConvertedAmt = _cursor.getDouble(_cursorIndexOfConvertedAmt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUploadFiles;
        _tmpUploadFiles = _cursor.getString(_cursorIndexOfUploadFiles);
        final ChildExpenseDetails _item = new ChildExpenseDetails(_tmpClaimToken,_tmpExpenseCurrencyId,_tmpExpenseTypeId,_tmpToDate,_tmpFromDate,_tmpConversionRate,_tmpExpenseAmt,_tmpConvertedAmt,_tmpDescription,_tmpUploadFiles);
        final int _tmpChildExpenseId;
        _tmpChildExpenseId = _cursor.getInt(_cursorIndexOfChildExpenseId);
        _item.setChildExpenseId(_tmpChildExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its key column.
   */
  @Override
  public ChildExpenseDetails getSelectedChildDetails(final int expenseId) {
    final String _sql = "SELECT * FROM childExpenseLog WHERE childExpenseId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "childExpenseId");
      final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
      final int _cursorIndexOfExpenseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCurrencyId");
      final int _cursorIndexOfExpenseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTypeId");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfConversionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionRate");
      final int _cursorIndexOfExpenseAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAmount");
      final int _cursorIndexOfConvertedAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedAmount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUploadFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFiles");
      final ChildExpenseDetails _result;
      // Only the first row is read. null is returned when no row has this id.
      if(_cursor.moveToFirst()) {
        final String _tmpClaimToken;
        _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
        final int _tmpExpenseCurrencyId;
        _tmpExpenseCurrencyId = _cursor.getInt(_cursorIndexOfExpenseCurrencyId);
        final int _tmpExpenseTypeId;
        _tmpExpenseTypeId = _cursor.getInt(_cursorIndexOfExpenseTypeId);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        final double _tmpConversionRate;
        _tmpConversionRate = _cursor.getDouble(_cursorIndexOfConversionRate);
        final double _tmpExpenseAmt;
        _tmpExpenseAmt = _cursor.getDouble(_cursorIndexOfExpenseAmt);
        final double _tmpConvertedAmt;
        _tmpConvertedAmt = _cursor.getDouble(_cursorIndexOfConvertedAmt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUploadFiles;
        _tmpUploadFiles = _cursor.getString(_cursorIndexOfUploadFiles);
        _result = new ChildExpenseDetails(_tmpClaimToken,_tmpExpenseCurrencyId,_tmpExpenseTypeId,_tmpToDate,_tmpFromDate,_tmpConversionRate,_tmpExpenseAmt,_tmpConvertedAmt,_tmpDescription,_tmpUploadFiles);
        final int _tmpChildExpenseId;
        _tmpChildExpenseId = _cursor.getInt(_cursorIndexOfChildExpenseId);
        _result.setChildExpenseId(_tmpChildExpenseId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double fetchTotalAmount(final String token) {
    // SUM over the token's rows; for example, rows with convertedAmount 12.5 and 7.5 give 20.0.
    final String _sql = "SELECT  SUM(convertedAmount) FROM childExpenseLog WHERE claimToken =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An aggregate always yields one row, so moveToFirst succeeds even when no rows match. That
      // row then holds NULL, and the value comes from getDouble on NULL rather than from the 0
      // fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
