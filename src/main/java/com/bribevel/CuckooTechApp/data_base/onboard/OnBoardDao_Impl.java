/*
 * Stores onboarding records in the SQLite table onBoardTable through Room and reads them back as
 * OnBoardEntity objects. Each write runs in its own transaction on the one RoomDatabase, using
 * either an insertion adapter or one of three reusable compiled statements that are acquired,
 * bound, executed and released on every call. Each read builds a pooled query, runs it on the same
 * database without a transaction, and maps columns to entity fields by name. It always closes the
 * cursor and releases the query in a finally block. The count queries and the bulk list filter on
 * the isValid values 1, 0 and -1, and updateOnboardStatusOnSync is the call that rewrites isValid
 * together with syncStatus for one row.
 */
package com.bribevel.CuckooTechApp.data_base.onboard;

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

/**
 * Implements OnBoardDao against a single RoomDatabase. It holds one insertion adapter and three
 * shared statements, all created once in the constructor; the query methods instead build a fresh
 * pooled statement on each call. Every method is blocking and runs on the calling thread.
 */
public final class OnBoardDao_Impl implements OnBoardDao {
  /**
   * Database that every statement and query runs on; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls wrap every write below.
   */
  private final RoomDatabase __db;

  /**
   * Turns one OnBoardEntity into one INSERT; only insertAllOnBoard uses it.
   */
  private final EntityInsertionAdapter<OnBoardEntity> __insertionAdapterOfOnBoardEntity;

  /**
   * Reusable UPDATE of syncStatus and isValid for one onboardId; each acquire is paired with a
   * release so the compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnboardStatusOnSync;

  /**
   * Reusable DELETE with no WHERE clause, so it removes every row of the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboards;

  /**
   * Reusable UPDATE that rewrites sixteen columns of one row; onboardId, dateOfInsert and isValid
   * are not in its SET list, so they keep their stored values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnBoardDetails;

  /**
   * Only stores the database and builds the statement holders; each holder gets its SQL from its
   * createQuery override when it needs a compiled statement.
   */
  public OnBoardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the insert SQL and the per-entity binding.
    this.__insertionAdapterOfOnBoardEntity = new EntityInsertionAdapter<OnBoardEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 19 used in bind below. nullif(?, 0)
        // turns a bound id of 0 into NULL, so an entity left at id 0 gets its key chosen by SQLite
        // when onboardId is an integer primary key, while a nonzero id is written as given. INSERT
        // OR ABORT makes a clashing key fail the statement with an exception instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `onBoardTable` (`onboardId`,`onBoardImage`,`firstName`,`middleName`,`lastName`,`Gender`,`dateOfBirth`,`dateOfJoining`,`contactNumber`,`adharNumber`,`panNumber`,`workLocation`,`remark`,`dateOfInsert`,`syncStatus`,`isValid`,`adharImage`,`panImage`,`chequeImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnBoardEntity value) {
        // Copies entity fields into the positions named in the insert's column list. Each nullable
        // string is checked so that null is stored as SQL NULL, because Android's bindString does
        // not accept null. Example: an entity with id 0, a firstName and a null middleName binds 0
        // at 1, the name at 3 and NULL at 4.
        stmt.bindLong(1, value.getOnBoardId());
        if (value.getOnBoardImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOnBoardImage());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        if (value.getDateOfJoining() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfJoining());
        }
        if (value.getContactNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactNumber());
        }
        if (value.getAdharNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdharNumber());
        }
        if (value.getPanNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPanNumber());
        }
        if (value.getWorkLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWorkLocation());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        if (value.getDateOfInsert() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateOfInsert());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSyncStatus());
        }
        // isValid is an int and is bound with bindLong without a null check, so the column always
        // receives a number from this insert.
        stmt.bindLong(16, value.isValid());
        if (value.getAdharImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdharImage());
        }
        if (value.getPanImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPanImage());
        }
        if (value.getChequeImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChequeImage());
        }
      }
    };
    // Three placeholders, which updateOnboardStatusOnSync binds as syncStatus, then isValid, then
    // onboardId.
    this.__preparedStmtOfUpdateOnboardStatusOnSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE onBoardTable SET syncStatus=?,isValid= ? WHERE onboardId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnboards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table; deleteOnboards returns the number of rows this removed.
        final String _query = "DELETE  FROM onBoardTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnBoardDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 16 follow this SET order and the key is the 17th. updateOnBoardDetails
        // binds them in exactly this order, so reordering the SET list without reordering its
        // binds would write values into the wrong columns.
        final String _query = "UPDATE onBoardTable SET firstName=?, middleName=?,lastName=?,dateOfBirth=?,dateOfJoining=?,contactNumber=?,adharNumber=?,panNumber=?,workLocation=?,remark=?,Gender=?,onBoardImage=?,adharImage=?,panImage=?,chequeImage=?,syncStatus=? WHERE onboardId=? ";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction. A constraint failure from INSERT OR ABORT reaches
   * the caller as an exception after the transaction is rolled back, and the new row's id is not
   * returned.
   */
  @Override
  public void insertAllOnBoard(final OnBoardEntity data) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity through bind above and executes the insert on its reusable
      // compiled statement.
      __insertionAdapterOfOnBoardEntity.insert(data);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction opened above is always closed on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Sets syncStatus and isValid for the row with the given onboardId. The affected-row count is
   * discarded, so an id that matches nothing changes nothing and reports nothing. Example: a
   * non-null status with isValid 1 and id 42 makes row 42 count in getValidOnboardRecordCount.
   */
  @Override
  public void updateOnboardStatusOnSync(final String syncStatus, final int isValid,
      final int onboardId) {
    __db.assertNotSuspendingTransaction();
    // Hands out the shared compiled statement. Binding happens before the transaction begins, and
    // the release in the finally block returns the statement for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnboardStatusOnSync.acquire();
    int _argIndex = 1;
    // A null status is stored as SQL NULL, which leaves the row out of the COUNT(syncStatus)
    // totals further down.
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isValid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, onboardId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and on every path, including a throwing update, so the
      // shared statement is never left held.
      __preparedStmtOfUpdateOnboardStatusOnSync.release(_stmt);
    }
  }

  /**
   * Deletes every row in one transaction and returns the number removed. For example, it returns 5
   * for a five-row table and 0 when the table is already empty.
   */
  @Override
  public int deleteOnboards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnboards.acquire();
    __db.beginTransaction();
    try {
      // The count is captured before the commit so it can still be returned once the finally block
      // has ended the transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnboards.release(_stmt);
    }
  }

  /**
   * Overwrites the sixteen editable columns of the row with this onboardId. Null arguments are
   * written as NULL rather than skipped, so callers must pass every current value they want kept.
   * onboardId is the first parameter but is bound last, at position 17, because it fills the WHERE
   * placeholder.
   */
  @Override
  public void updateOnBoardDetails(final int onboardId, final String firstName,
      final String middleName, final String lastName, final String dateOfBirth,
      final String dateOfJoining, final String contactNo, final String aadharNo, final String panNo,
      final String workLocation, final String remark, final String gender, final String onBoardImg,
      final String adharImg, final String panImg, final String chequeImg,
      final String syncStatus) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release cycle as updateOnboardStatusOnSync,
    // checking each string for null before binding it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnBoardDetails.acquire();
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (middleName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, middleName);
    }
    _argIndex = 3;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 4;
    if (dateOfBirth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateOfBirth);
    }
    _argIndex = 5;
    if (dateOfJoining == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateOfJoining);
    }
    _argIndex = 6;
    if (contactNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactNo);
    }
    _argIndex = 7;
    if (aadharNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aadharNo);
    }
    _argIndex = 8;
    if (panNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, panNo);
    }
    _argIndex = 9;
    if (workLocation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workLocation);
    }
    _argIndex = 10;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    // gender goes to position 11, matching Gender's place after remark in this SET list rather
    // than its place after lastName in the insert's column list.
    _argIndex = 11;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 12;
    if (onBoardImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, onBoardImg);
    }
    _argIndex = 13;
    if (adharImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adharImg);
    }
    _argIndex = 14;
    if (panImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, panImg);
    }
    _argIndex = 15;
    if (chequeImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chequeImg);
    }
    // syncStatus is rewritten here too, so an edit can also move the row in or out of a
    // getStatusWiseOnBoardList result.
    _argIndex = 16;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    // The key fills the WHERE placeholder, the last one in the statement.
    _argIndex = 17;
    _stmt.bindLong(_argIndex, onboardId);
    __db.beginTransaction();
    try {
      // The row count is discarded; an unknown onboardId updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnBoardDetails.release(_stmt);
    }
  }

  /**
   * Returns every row as an entity, ordered by the stored dateOfJoining values in descending
   * order. An empty table gives an empty list, never null.
   */
  @Override
  public List<OnBoardEntity> getAllOnboards() {
    // SQLite places NULL values last in descending order, so rows without a dateOfJoining end the
    // list; rows with equal values have no defined order among themselves.
    final String _sql = "SELECT * FROM onBoardTable ORDER BY dateOfJoining DESC";
    // The 0 is the number of bind arguments. The query object comes from Room's shared pool and is
    // returned to it by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal;
    // this read runs outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so the SELECT * result must contain every column named here.
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      // Sized to the cursor's row count so the list does not grow while it is filled.
      final List<OnBoardEntity> _result = new ArrayList<OnBoardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnBoardEntity _item;
        final String _tmpOnBoardImage;
        // getString yields null for a NULL column, so fields that were stored as NULL come back as
        // null.
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        // The constructor takes every stored field except the key, which setOnBoardId applies
        // next. Without that call, each entity would carry whatever id the constructor leaves.
        _item = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        // The id is read with getInt and set separately from the other fields for the reason given
        // above.
        _item.setOnBoardId(_tmpOnboardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose isValid is -1, the same rows getOfflineOnboardRecordCount counts except
   * that the count also skips rows with a NULL syncStatus. There is no ORDER BY, so rows come in
   * whatever order SQLite produces.
   */
  @Override
  public List<OnBoardEntity> getBulkOnboardList() {
    final String _sql = "SELECT * FROM onBoardTable WHERE isValid= -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      // No matching rows gives an empty list, never null.
      final List<OnBoardEntity> _result = new ArrayList<OnBoardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnBoardEntity _item;
        final String _tmpOnBoardImage;
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        _item = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        // Each entity gets its key set after construction, as in getAllOnboards.
        _item.setOnBoardId(_tmpOnboardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the highest onboardId, or null when the table is empty; the ordering uses
   * onboardId alone, and no date column takes part.
   */
  @Override
  public OnBoardEntity fetchOnboardMaxDate() {
    // LIMIT 1 leaves at most one row, which moveToFirst below reads.
    final String _sql = "SELECT * FROM onBoardTable ORDER BY onboardId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      final OnBoardEntity _result;
      // moveToFirst is false only for an empty result, which is the null case.
      if(_cursor.moveToFirst()) {
        final String _tmpOnBoardImage;
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        _result = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        _result.setOnBoardId(_tmpOnboardId);
      } else {
        // Null means the table had no rows; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the lowest onboardId, or null when the table is empty. Example: with ids
   * 3, 7 and 9 this returns row 3, and fetchOnboardMaxDate returns row 9.
   */
  @Override
  public OnBoardEntity fetchOnboardMinDate() {
    final String _sql = "SELECT * FROM onBoardTable ORDER BY onboardId ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      final OnBoardEntity _result;
      // Same single-row mapping as fetchOnboardMaxDate, reached only when the table has at least
      // one row.
      if(_cursor.moveToFirst()) {
        final String _tmpOnBoardImage;
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        _result = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        _result.setOnBoardId(_tmpOnboardId);
      } else {
        // Empty table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with isValid equal to 1. COUNT(syncStatus) skips rows whose syncStatus is NULL, so
   * three valid rows where one has a NULL status give 2, not 3.
   */
  @Override
  public int getValidOnboardRecordCount() {
    final String _sql = "SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY yields exactly one row, so the count is read here even when it is
      // 0; the else branch only covers a cursor with no rows at all.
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

  /**
   * Same count as getValidOnboardRecordCount but for isValid equal to 0, again excluding rows with
   * a NULL syncStatus.
   */
  @Override
  public int getInvalidOnboardRecordCount() {
    final String _sql = "SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Same count for isValid equal to -1, the filter that getBulkOnboardList also uses.
   */
  @Override
  public int getOfflineOnboardRecordCount() {
    final String _sql = "SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Returns the rows whose syncStatus equals the given text, ordered by dateOfJoining in
   * descending order; no match gives an empty list.
   */
  @Override
  public List<OnBoardEntity> getStatusWiseOnBoardList(final String status) {
    final String _sql = "SELECT * FROM onBoardTable WHERE syncStatus =? ORDER BY dateOfJoining DESC";
    // The 1 declares the single placeholder that is bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and syncStatus = NULL is never true in SQL, so a null argument
    // returns an empty list rather than the rows that have no status.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      final List<OnBoardEntity> _result = new ArrayList<OnBoardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnBoardEntity _item;
        final String _tmpOnBoardImage;
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        _item = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        _item.setOnBoardId(_tmpOnboardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by onboardId and returns it as an entity, or null when no row has that id;
   * only the first row of the result is read.
   */
  @Override
  public OnBoardEntity featchSingleOnBoardDetail(final int onboardId) {
    final String _sql = "SELECT * FROM onBoardTable WHERE onboardId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for bindLong.
    _statement.bindLong(_argIndex, onboardId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardId");
      final int _cursorIndexOfOnBoardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardImage");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfAdharNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adharNumber");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
      final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfAdharImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adharImage");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "panImage");
      final int _cursorIndexOfChequeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeImage");
      final OnBoardEntity _result;
      // A matching row exists; its fields are mapped exactly as in the list queries.
      if(_cursor.moveToFirst()) {
        final String _tmpOnBoardImage;
        _tmpOnBoardImage = _cursor.getString(_cursorIndexOfOnBoardImage);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        final String _tmpDateOfJoining;
        _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpAdharNumber;
        _tmpAdharNumber = _cursor.getString(_cursorIndexOfAdharNumber);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        final String _tmpWorkLocation;
        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpDateOfInsert;
        _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        final String _tmpAdharImage;
        _tmpAdharImage = _cursor.getString(_cursorIndexOfAdharImage);
        final String _tmpPanImage;
        _tmpPanImage = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpChequeImage;
        _tmpChequeImage = _cursor.getString(_cursorIndexOfChequeImage);
        _result = new OnBoardEntity(_tmpOnBoardImage,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpDateOfJoining,_tmpContactNumber,_tmpAdharNumber,_tmpPanNumber,_tmpWorkLocation,_tmpRemark,_tmpDateOfInsert,_tmpSyncStatus,_tmpIsValid,_tmpAdharImage,_tmpPanImage,_tmpChequeImage);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        _result.setOnBoardId(_tmpOnboardId);
      } else {
        // No row has this id, for example after deleteOnboards has emptied the table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
