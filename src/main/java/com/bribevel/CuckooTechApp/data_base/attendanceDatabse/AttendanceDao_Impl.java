/*
 * Keeps attendance punches in the attendanceLog table through Room, with one prepared statement or
 * query per operation. The constructor sets up the insert adapter and four shared update and
 * delete statements. Each write method acquires its statement, binds its arguments and runs it
 * inside a transaction that commits only if execution returns normally, then releases the
 * statement. Every list read goes through one cursor-to-entity mapper and every count through one
 * single-integer reader; each closes its cursor and releases its query in a finally block. The
 * count and bulk-list methods split rows by the isValid values -1, 0 and 1, and updateStatusOnSync
 * is the only method here that changes isValid.
 */
package com.bribevel.CuckooTechApp.data_base.attendanceDatabse;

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
 * Implements AttendanceDao against the attendanceLog table.
 */
@SuppressWarnings("unchecked")
public final class AttendanceDao_Impl implements AttendanceDao {
  /**
   * The database that opens every transaction and cursor in this class and owns the connection
   * each shared statement runs on.
   */
  private final RoomDatabase __db;

  /**
   * Builds the insert SQL once and binds an entity's fields on each call; only insertAllAttendance
   * uses it.
   */
  private final EntityInsertionAdapter<AttendanceEntity> __insertionAdapterOfAttendanceEntity;

  /**
   * Each shared statement holds one compiled SQL string that is reused across calls. acquire hands
   * it out and release returns it, so every acquire below is paired with a release in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExtraData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAddress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusOnSync;

  /**
   * Only creates the statement holders; Room compiles their SQL when a statement is first
   * acquired, so construction touches no table.
   */
  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendanceEntity = new EntityInsertionAdapter<AttendanceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an attendanceId of 0 as NULL rather than 0, leaving the key to the
        // table. Any other id is inserted as given, and a clash with an existing row makes OR
        // ABORT fail the statement.
        return "INSERT OR ABORT INTO `attendanceLog` (`attendanceId`,`punchTime`,`locationName`,`longitude`,`latitude`,`syncStatus`,`employeeImage`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceEntity entity) {
        // Parameter numbers follow the column list above, for example 2 is punchTime from
        // getPunchDateTime and 7 is employeeImage from getEmpImage, so the two must be reordered
        // together.
        stmt.bindLong(1, entity.getAttendanceId());
        // Nullable strings go through bindNull, because bindString does not accept null.
        if (entity.getPunchDateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPunchDateTime());
        }
        if (entity.getLocationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getLocationName());
        }
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getLatitude());
        if (entity.getSyncStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSyncStatus());
        }
        if (entity.getEmpImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getEmpImage());
        }
        // isValid is stored as an integer; the queries below compare it with -1, 0 and 1.
        stmt.bindLong(8, entity.isValid());
      }
    };
    this.__preparedStmtOfDeleteExtraData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both sides are normalised with strftime, so a row is deleted when its punchTime is at or
        // before the moment 30 days before now, with SQLite's now in UTC. A row punched 31 days
        // ago goes and one punched 29 days ago stays; a punchTime that strftime cannot parse gives
        // NULL and that row is kept.
        final String _query = "DELETE  FROM attendanceLog WHERE strftime('%Y-%m-%d %H:%M:%S',punchTime) <=  strftime('%Y-%m-%d %H:%M:%S', 'now','-30 days')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttendance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row unconditionally; the returned count is the number of rows deleted.
        final String _query = "DELETE  FROM attendanceLog";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes at most the row with this attendanceId; an unknown id changes nothing and raises
        // no error.
        final String _query = "UPDATE attendanceLog SET locationName=? WHERE attendanceId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusOnSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attendanceLog SET syncStatus=?,isValid= ? WHERE attendanceId=? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAllAttendance(final AttendanceEntity attendanceEntity) {
    // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back and the
    // exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendanceEntity.insert(attendanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExtraData() {
    // Returns how many rows fell at or before the 30-day cutoff and were removed.
    return __executeUpdateDelete(__preparedStmtOfDeleteExtraData);
  }

  @Override
  public int deleteAttendance() {
    return __executeUpdateDelete(__preparedStmtOfDeleteAttendance);
  }

  /**
   * Shared runner for the two delete statements, which take no arguments; it returns the affected
   * row count from executeUpdateDelete.
   */
  private int __executeUpdateDelete(final SharedSQLiteStatement _preparedStmt) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends in the finally
    // block, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      _preparedStmt.release(_stmt);
    }
  }

  @Override
  public void updateAddress(final String address, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddress.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected count is dropped, so a caller cannot tell an unknown id from a successful
      // update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAddress.release(_stmt);
    }
  }

  @Override
  public void updateStatusOnSync(final String syncStatus, final int isValid, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusOnSync.acquire();
    // Binding follows the SQL order: syncStatus, then isValid, then id. For example, ("done", 1,
    // 7) sets row 7 to syncStatus done and isValid 1, which moves it from the -1 or 0 count into
    // the valid count.
    int _argIndex = 1;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isValid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusOnSync.release(_stmt);
    }
  }

  @Override
  public List<AttendanceEntity> getAllAttendance() {
    // Returns every row; the result is an empty list when the table is empty.
    final String _sql = "SELECT * FROM attendanceLog";
    return __queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Selects by the highest attendanceId, not by punchTime.
   */
  @Override
  public AttendanceEntity fetchMaxDate() {
    // An empty table yields null.
    final String _sql = "SELECT * FROM attendanceLog ORDER BY attendanceId DESC LIMIT 1";
    final List<AttendanceEntity> _list = __queryList(RoomSQLiteQuery.acquire(_sql, 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Mirrors fetchMaxDate with the lowest attendanceId, and also returns null on an empty table.
   */
  @Override
  public AttendanceEntity fetchMinDate() {
    final String _sql = "SELECT * FROM attendanceLog ORDER BY attendanceId ASC LIMIT 1";
    final List<AttendanceEntity> _list = __queryList(RoomSQLiteQuery.acquire(_sql, 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<AttendanceEntity> sortByDate(final String fromDate, final String toDate) {
    // Both bounds are inclusive and are compared as text against the stored punchTime, so they
    // select by time only when written in the same format. A null bound makes its comparison NULL,
    // and then no row matches.
    final String _sql = "SELECT * FROM attendanceLog WHERE punchTime >= ?  AND punchTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    return __queryList(_statement);
  }

  @Override
  public List<AttendanceEntity> getBulkPunchList() {
    // Returns the same rows that getOfflineRecordCount counts, plus any of them whose syncStatus
    // is null.
    final String _sql = "SELECT * FROM attendanceLog WHERE isValid= -1";
    return __queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Maps any query over attendanceLog to entities. Columns are looked up by name, and
   * getColumnIndexOrThrow throws if the result lacks any of the eight.
   */
  private List<AttendanceEntity> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceId");
      final int _cursorIndexOfPunchDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTime");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfEmpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeImage");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      // The list is pre-sized to the row count; a new cursor starts before the first row, so the
      // loop's first moveToNext lands on row one.
      final List<AttendanceEntity> _result = new ArrayList<AttendanceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttendanceEntity _item;
        final String _tmpPunchDateTime;
        _tmpPunchDateTime = _cursor.getString(_cursorIndexOfPunchDateTime);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final String _tmpEmpImage;
        _tmpEmpImage = _cursor.getString(_cursorIndexOfEmpImage);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        // The id is not a constructor argument, so it is set right afterwards; every returned
        // entity therefore carries its stored attendanceId.
        _item = new AttendanceEntity(_tmpPunchDateTime,_tmpLocationName,_tmpLongitude,_tmpLatitude,_tmpSyncStatus,_tmpEmpImage,_tmpIsValid);
        _item.setAttendanceId(_cursor.getInt(_cursorIndexOfAttendanceId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to Room's pool whether mapping
      // finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getInvalidRecordCount() {
    // COUNT(syncStatus) skips NULLs, so three rows with isValid 0, one of them with a null
    // syncStatus, give 2; the other two counts follow the same rule.
    return __queryCount("SELECT COUNT(syncStatus) FROM attendanceLog WHERE isValid=0");
  }

  @Override
  public int getOfflineRecordCount() {
    return __queryCount("SELECT COUNT(syncStatus) FROM attendanceLog WHERE isValid=-1");
  }

  @Override
  public int getValidRecordCount() {
    return __queryCount("SELECT COUNT(syncStatus) FROM attendanceLog WHERE isValid=1");
  }

  /**
   * Reads the first column of the first row. COUNT always yields one row, so the empty-cursor
   * branch that falls back to 0 is only a guard.
   */
  private int __queryCount(final String _sql) {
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
}
