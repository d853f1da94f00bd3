/*
 * Stores expense types in expenseLog and maps between a type name and its numeric type id. One
 * insertion adapter writes a row inside a transaction. The reads return all rows, all names, or
 * one name or id, each using a pooled query whose cursor and statement are released in a finally
 * block. The type id is a nullable Integer, so it is written and read back as NULL rather than
 * forced to a number.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.child_expense;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ExpenseTypeDao_Impl implements ExpenseTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExpenseTypeEntity> __insertionAdapterOfExpenseTypeEntity;

  public ExpenseTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseTypeEntity = new EntityInsertionAdapter<ExpenseTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an expenseId of 0, so 0 is not inserted as the key. OR
        // ABORT throws on a constraint conflict.
        return "INSERT OR ABORT INTO `expenseLog` (`expenseId`,`expenseTypeId`,`expenseType`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseTypeEntity value) {
        stmt.bindLong(1, value.getExpenseId());
        // A null expenseTypeId is written as SQL NULL; any other value is bound as a long.
        if (value.getExpenseTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseTypeId());
        }
        if (value.getExpenseType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpenseType());
        }
      }
    };
  }

  @Override
  public void insertExpenseTypes(final ExpenseTypeEntity expenseTypeEntity) {
    // Wrapped in a transaction, so a failing insert is rolled back by endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpenseTypeEntity.insert(expenseTypeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExpenseTypeEntity> fetchExpenseTypeDetails() {
    final String _sql = "SELECT * FROM  expenseLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseId");
      final int _cursorIndexOfExpenseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTypeId");
      final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseType");
      final List<ExpenseTypeEntity> _result = new ArrayList<ExpenseTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpExpenseTypeId;
        // isNull is checked first so a NULL column stays null in the entity instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfExpenseTypeId)) {
          _tmpExpenseTypeId = null;
        } else {
          _tmpExpenseTypeId = _cursor.getInt(_cursorIndexOfExpenseTypeId);
        }
        final String _tmpExpenseType;
        _tmpExpenseType = _cursor.getString(_cursorIndexOfExpenseType);
        // The id is not a constructor argument, so it is read and set after construction; omitting
        // that step would lose the stored id.
        final ExpenseTypeEntity _item = new ExpenseTypeEntity(_tmpExpenseTypeId,_tmpExpenseType);
        final int _tmpExpenseId;
        _tmpExpenseId = _cursor.getInt(_cursorIndexOfExpenseId);
        _item.setExpenseId(_tmpExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> fetchAllExpenseType() {
    // Returns one entry per row, so duplicate names are kept, and the order is whatever SQLite
    // yields.
    final String _sql = "SELECT expenseType FROM expenseLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int fetchExpenseTypeId(final String expenseType) {
    final String _sql = "SELECT expenseTypeId FROM  expenseLog WHERE expenseType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which equals no row, so 0 is returned.
    if (expenseType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With duplicate names, the first row returned decides the id. A result of 0 also means no
      // match.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String fetchExpenseType(final int expenseTypeId) {
    final String _sql = "SELECT expenseType FROM  expenseLog WHERE expenseTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // null means no row has this type id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
