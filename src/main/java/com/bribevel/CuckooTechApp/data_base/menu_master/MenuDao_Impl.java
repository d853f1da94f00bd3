/*
 * Keeps the menuMaster table of module names and their active flags through Room. Inserts go
 * through an insertion adapter, and flag changes go through one shared UPDATE statement keyed on
 * moduleName; each write runs in its own transaction. Two readers return either full entities, one
 * per module name, or the raw list of names.
 */
package com.bribevel.CuckooTechApp.data_base.menu_master;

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
public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuEntity> __insertionAdapterOfMenuEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMenuFlag;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuEntity = new EntityInsertionAdapter<MenuEntity>(__db) {
      @Override
      public String createQuery() {
        // A menuId of 0 is sent as NULL through nullif, leaving the key to the database. A
        // conflict aborts and throws, and the transaction in insertMenuDetails is then not
        // committed.
        return "INSERT OR ABORT INTO `menuMaster` (`menuId`,`moduleName`,`isActiveFlag`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuEntity entity) {
        stmt.bindLong(1, entity.getMenuId());
        if (entity.getMenuName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMenuName());
        }
        stmt.bindLong(3, entity.getMenuFlag());
      }
    };
    this.__preparedStmtOfUpdateMenuFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE menuMaster SET isActiveFlag =? WHERE moduleName =?";
        return _query;
      }
    };
  }

  @Override
  public void insertMenuDetails(final MenuEntity menuEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuEntity.insert(menuEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMenuFlag(final String menuName, final int menuFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMenuFlag.acquire();
    int _argIndex = 1;
    // The flag binds first because its placeholder comes before moduleName in the UPDATE text.
    // Every row with the given name gets the flag, so a name stored twice is updated in both rows;
    // a null name matches nothing.
    _stmt.bindLong(_argIndex, menuFlag);
    _argIndex = 2;
    if (menuName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMenuFlag.release(_stmt);
    }
  }

  @Override
  public List<MenuEntity> getMenuDetails() {
    // GROUP BY collapses rows that share a moduleName into one. For a name stored twice, SQLite
    // decides which row's menuId and isActiveFlag are returned.
    final String _sql = "SELECT * FROM menuMaster GROUP BY moduleName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfMenuFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveFlag");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<MenuEntity> _result = new ArrayList<MenuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuEntity _item;
        final String _tmpMenuName;
        _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        final int _tmpMenuFlag;
        _tmpMenuFlag = _cursor.getInt(_cursorIndexOfMenuFlag);
        _item = new MenuEntity(_tmpMenuName,_tmpMenuFlag);
        // menuId is not a constructor argument, so it is applied after construction.
        _item.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMenuNames() {
    // There is no grouping here, unlike getMenuDetails, so a name stored twice is returned twice.
    final String _sql = "SELECT moduleName FROM menuMaster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column, because the query selects moduleName alone.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
