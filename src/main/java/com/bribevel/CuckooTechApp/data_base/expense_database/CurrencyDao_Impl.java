/*
 * Reads and writes the currencyLog table through a RoomDatabase the caller passes in. Inserts go
 * through one insertion adapter built in the constructor and run inside a transaction. Each lookup
 * acquires a pooled query, binds its single argument, reads at most the first row, and releases
 * the cursor and query in a finally block. Lookups map a currency name to its type id or rate, and
 * a type id back to its name, returning 0 or null when nothing matches.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CurrencyDao_Impl implements CurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyTypeEntity> __insertionAdapterOfCurrencyTypeEntity;

  public CurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyTypeEntity = new EntityInsertionAdapter<CurrencyTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity whose currencyId is still 0
        // does not insert the literal key 0. OR ABORT makes a constraint conflict throw rather
        // than skip or replace the row.
        return "INSERT OR ABORT INTO `currencyLog` (`currencyId`,`currencyTypeId`,`currencyType`,`conversionRate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyTypeEntity value) {
        // Bind positions 1 to 4 must follow the column order in the INSERT text above; changing
        // either one alone shifts values into the wrong columns.
        stmt.bindLong(1, value.getCurrencyId());
        stmt.bindLong(2, value.getCurrencyTypeId());
        if (value.getCurrencyType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyType());
        }
        stmt.bindDouble(4, value.getConversionRate());
      }
    };
  }

  @Override
  public void insertAllCurrencies(final CurrencyTypeEntity currencies) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyTypeEntity.insert(currencies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int fetchCurrencyTypeId(final String currencyType) {
    final String _sql = "SELECT currencyTypeId FROM  currencyLog WHERE currencyType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and currencyType = NULL matches no row, so the method then
    // returns 0.
    if (currencyType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no ORDER BY, duplicate names give whichever matching row SQLite returns first.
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
  public String fetchCurrencyName(final int _currencyTypeId) {
    final String _sql = "SELECT currencyType FROM  currencyLog WHERE currencyTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _currencyTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // null here signals that no row has this type id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double fetchCurrencyRate(final String currencyType) {
    final String _sql = "SELECT conversionRate FROM  currencyLog WHERE currencyType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currencyType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        // A missing currency gives 0, which callers cannot tell apart from a stored rate of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
