/*
 * Stores and reads expense claim rows in the parentExpenseLog table through a Room database. The
 * constructor builds one insertion adapter and three reusable prepared statements: update by
 * claimToken, status update by claimId, and delete by claimToken. Each write binds its arguments,
 * runs inside a transaction, and hands the statement back in a finally block. Each read acquires a
 * pooled RoomSQLiteQuery, runs it with DBUtil.query, and maps rows to ParentExpenseDetails through
 * the six-argument constructor followed by setClaimId. Every public method first calls
 * assertNotSuspendingTransaction, so callers must not be inside a coroutine-based Room
 * transaction.
 */
package com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParentDao_Impl implements ParentDao {
    // The database that owns every statement and query below, and whose transactions wrap each
    // write.
    private final RoomDatabase __db;

    // Holds the INSERT text and the binding of a ParentExpenseDetails onto its seven placeholders;
    // insertAllParentDetails uses it.
    private final EntityInsertionAdapter<ParentExpenseDetails> __insertionAdapterOfParentExpenseDetails;

    // Reused by updateParent; acquire and release must be paired so the compiled statement can be
    // handed out again.
    private final SharedSQLiteStatement __preparedStmtOfUpdateParent;

    // Reused by updateWithClaimId under the same acquire and release rule.
    private final SharedSQLiteStatement __preparedStmtOfUpdateWithClaimId;

    // Reused by deleteClaim under the same acquire and release rule.
    private final SharedSQLiteStatement __preparedStmtOfDeleteClaim;

    public ParentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfParentExpenseDetails = new EntityInsertionAdapter<ParentExpenseDetails>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of a claimId of 0, so an entity that has never
                // been saved does not insert the literal 0. A non-zero id is inserted as given,
                // and under INSERT OR ABORT a clash with an existing key fails the statement and
                // the call throws.
                return "INSERT OR ABORT INTO `parentExpenseLog` (`claimId`,`claimToken`,`claimFor`,`claimDate`,`claimCurrencyId`,`totalClaimAmount`,`claimStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ParentExpenseDetails value) {
                // Placeholder indexes are 1-based and follow the column list in createQuery, so
                // reordering those columns means reordering every bind here.
                stmt.bindLong(1, value.getClaimId());
                // Null strings need bindNull because the platform bindString rejects a null value.
                // The same null check guards every text column in this file.
                if (value.getClaimToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClaimToken());
                }
                if (value.getClaimFor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClaimFor());
                }
                if (value.getClaimDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getClaimDate());
                }
                stmt.bindLong(5, value.getClaimCurrencyId());
                // The getter is named getTotalClaimAmt, but the value is stored in the
                // totalClaimAmount column at position 6.
                stmt.bindDouble(6, value.getTotalClaimAmt());
                if (value.getClaimStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getClaimStatus());
                }
            }
        };
        // Overwrites five columns on every row whose claimToken matches. A null token binds NULL,
        // and `= NULL` is never true in SQL, so that call changes no rows.
        this.__preparedStmtOfUpdateParent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE parentExpenseLog SET claimFor =?, claimDate =?, claimCurrencyId =?, totalClaimAmount =?, claimStatus =?  WHERE claimToken =?";
                return _query;
            }
        };
        // Changes only claimStatus, and selects the row by its numeric claimId instead of its
        // token.
        this.__preparedStmtOfUpdateWithClaimId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE parentExpenseLog SET claimStatus =?  WHERE claimId =?";
                return _query;
            }
        };
        // Removes every row carrying the given token. A null token matches nothing, as in the
        // update above.
        this.__preparedStmtOfDeleteClaim = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM parentExpenseLog WHERE claimToken =?";
                return _query;
            }
        };
    }

    @Override
    public void insertAllParentDetails(ParentExpenseDetails parentExpenseDetails) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfParentExpenseDetails.insert(parentExpenseDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateParent(String claimToken, String claimFor, String claimDate,
                             int claimCurrencyId, double totalClaimAmount, String claimStatus) {
        __db.assertNotSuspendingTransaction();
        // The statement is shared between calls, so its bindings are overwritten here, and the
        // release in the finally block must always run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParent.acquire();
        // The SQL lists the five SET values first and the WHERE token last, so claimToken, the
        // method's first parameter, is bound at index 6.
        int _argIndex = 1;
        if (claimFor == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, claimFor);
        }
        _argIndex = 2;
        if (claimDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, claimDate);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, claimCurrencyId);
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, totalClaimAmount);
        _argIndex = 5;
        if (claimStatus == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, claimStatus);
        }
        _argIndex = 6;
        // With a null token nothing is updated, because the WHERE test cannot match NULL.
        if (claimToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, claimToken);
        }
        __db.beginTransaction();
        try {
            // The count of affected rows is discarded, so a token that matches no row finishes
            // silently with no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement returns to the pool only once
            // the transaction is closed, even when the update throws.
            __preparedStmtOfUpdateParent.release(_stmt);
        }
    }

    @Override
    public void updateWithClaimId(int claimId, String claimStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWithClaimId.acquire();
        int _argIndex = 1;
        if (claimStatus == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, claimStatus);
        }
        _argIndex = 2;
        // claimId goes to index 2 because the WHERE clause follows the SET value in the SQL text.
        _stmt.bindLong(_argIndex, claimId);
        __db.beginTransaction();
        try {
            // As with the other writes, zero matching rows is not reported to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWithClaimId.release(_stmt);
        }
    }

    @Override
    public void deleteClaim(String claimToken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClaim.acquire();
        int _argIndex = 1;
        if (claimToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // Only this single placeholder is bound. Every row sharing the token is deleted, not
            // just the first.
            _stmt.bindString(_argIndex, claimToken);
        }
        __db.beginTransaction();
        try {
            // An exception skips setTransactionSuccessful, so endTransaction rolls back and no
            // rows are removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteClaim.release(_stmt);
        }
    }

    @Override
    public List<ParentExpenseDetails> fetchAllParentDetails() {
        // claimDate values are bound as strings, so DESC orders them by text comparison. The list
        // is newest-first only if the stored format sorts lexically in date order.
        final String _sql = "SELECT * FROM parentExpenseLog ORDER BY claimDate DESC";
        // The second argument is the number of placeholders to bind, which is zero here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for the live cursor rather than an in-memory copy, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * depends on the table's columns. If a column is renamed or dropped, these
            // lookups throw before any row is read.
            final int _cursorIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId");
            final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
            final int _cursorIndexOfClaimFor = CursorUtil.getColumnIndexOrThrow(_cursor, "claimFor");
            final int _cursorIndexOfClaimDate = CursorUtil.getColumnIndexOrThrow(_cursor, "claimDate");
            final int _cursorIndexOfClaimCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCurrencyId");
            final int _cursorIndexOfTotalClaimAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClaimAmount");
            final int _cursorIndexOfClaimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "claimStatus");
            // getCount only presizes the list. An empty table returns an empty list, not null.
            final List<ParentExpenseDetails> _result = new ArrayList<ParentExpenseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParentExpenseDetails _item;
                final String _tmpClaimToken;
                _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
                final String _tmpClaimFor;
                _tmpClaimFor = _cursor.getString(_cursorIndexOfClaimFor);
                final String _tmpClaimDate;
                _tmpClaimDate = _cursor.getString(_cursorIndexOfClaimDate);
                final int _tmpClaimCurrencyId;
                _tmpClaimCurrencyId = _cursor.getInt(_cursorIndexOfClaimCurrencyId);
                final double _tmpTotalClaimAmt;
                _tmpTotalClaimAmt = _cursor.getDouble(_cursorIndexOfTotalClaimAmt);
                final String _tmpClaimStatus;
                _tmpClaimStatus = _cursor.getString(_cursorIndexOfClaimStatus);
                // The constructor takes no claimId, so the key is read separately and set
                // afterwards. Each returned object therefore carries its database id.
                _item = new ParentExpenseDetails(_tmpClaimToken, _tmpClaimFor, _tmpClaimDate, _tmpClaimCurrencyId, _tmpTotalClaimAmt, _tmpClaimStatus);
                final int _tmpClaimId;
                // getInt on a NULL claimId yields 0 under the Android cursor's conversion rules.
                _tmpClaimId = _cursor.getInt(_cursorIndexOfClaimId);
                _item.setClaimId(_tmpClaimId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool. Both steps
            // run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ParentExpenseDetails fetchSingleParentDetails(String claimToken) {
        // There is no LIMIT, but only the first matching row is mapped. Any further rows with the
        // same token are ignored.
        final String _sql = "SELECT * FROM parentExpenseLog WHERE claimToken =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null token binds NULL, which matches no row, so the method then returns null.
        if (claimToken == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, claimToken);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId");
            final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
            final int _cursorIndexOfClaimFor = CursorUtil.getColumnIndexOrThrow(_cursor, "claimFor");
            final int _cursorIndexOfClaimDate = CursorUtil.getColumnIndexOrThrow(_cursor, "claimDate");
            final int _cursorIndexOfClaimCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCurrencyId");
            final int _cursorIndexOfTotalClaimAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClaimAmount");
            final int _cursorIndexOfClaimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "claimStatus");
            final ParentExpenseDetails _result;
            // moveToFirst returns false on an empty result, which picks the null branch below.
            if (_cursor.moveToFirst()) {
                final String _tmpClaimToken;
                _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
                final String _tmpClaimFor;
                _tmpClaimFor = _cursor.getString(_cursorIndexOfClaimFor);
                final String _tmpClaimDate;
                _tmpClaimDate = _cursor.getString(_cursorIndexOfClaimDate);
                final int _tmpClaimCurrencyId;
                _tmpClaimCurrencyId = _cursor.getInt(_cursorIndexOfClaimCurrencyId);
                final double _tmpTotalClaimAmt;
                _tmpTotalClaimAmt = _cursor.getDouble(_cursorIndexOfTotalClaimAmt);
                final String _tmpClaimStatus;
                _tmpClaimStatus = _cursor.getString(_cursorIndexOfClaimStatus);
                _result = new ParentExpenseDetails(_tmpClaimToken, _tmpClaimFor, _tmpClaimDate, _tmpClaimCurrencyId, _tmpTotalClaimAmt, _tmpClaimStatus);
                final int _tmpClaimId;
                _tmpClaimId = _cursor.getInt(_cursorIndexOfClaimId);
                // As in the list queries, the key is filled in after construction.
                _result.setClaimId(_tmpClaimId);
            } else {
                // Callers must handle null, which stands for "no claim with this token".
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ParentExpenseDetails> getStatusWiseList(String claimStatus) {
        // Uses the same row mapping and newest-first order as fetchAllParentDetails, filtered to
        // one status. A null status matches nothing and yields an empty list.
        final String _sql = "SELECT * FROM parentExpenseLog WHERE claimStatus =? ORDER BY claimDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (claimStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, claimStatus);
        }
        __db.assertNotSuspendingTransaction();
        // Unlike the writes, the reads open no explicit transaction and run as single queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId");
            final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
            final int _cursorIndexOfClaimFor = CursorUtil.getColumnIndexOrThrow(_cursor, "claimFor");
            final int _cursorIndexOfClaimDate = CursorUtil.getColumnIndexOrThrow(_cursor, "claimDate");
            final int _cursorIndexOfClaimCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCurrencyId");
            final int _cursorIndexOfTotalClaimAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClaimAmount");
            final int _cursorIndexOfClaimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "claimStatus");
            final List<ParentExpenseDetails> _result = new ArrayList<ParentExpenseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParentExpenseDetails _item;
                final String _tmpClaimToken;
                _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
                final String _tmpClaimFor;
                _tmpClaimFor = _cursor.getString(_cursorIndexOfClaimFor);
                final String _tmpClaimDate;
                _tmpClaimDate = _cursor.getString(_cursorIndexOfClaimDate);
                final int _tmpClaimCurrencyId;
                _tmpClaimCurrencyId = _cursor.getInt(_cursorIndexOfClaimCurrencyId);
                final double _tmpTotalClaimAmt;
                _tmpTotalClaimAmt = _cursor.getDouble(_cursorIndexOfTotalClaimAmt);
                final String _tmpClaimStatus;
                _tmpClaimStatus = _cursor.getString(_cursorIndexOfClaimStatus);
                _item = new ParentExpenseDetails(_tmpClaimToken, _tmpClaimFor, _tmpClaimDate, _tmpClaimCurrencyId, _tmpTotalClaimAmt, _tmpClaimStatus);
                final int _tmpClaimId;
                _tmpClaimId = _cursor.getInt(_cursorIndexOfClaimId);
                _item.setClaimId(_tmpClaimId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String fetchMaxDate() {
        // Returns the claimDate that sorts highest as text. SQLite puts NULLs last in descending
        // order, so a non-null date is returned whenever any row has one.
        final String _sql = "SELECT claimDate FROM parentExpenseLog ORDER BY claimDate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // An empty table leaves the cursor with no first row, and the method returns null.
            if (_cursor.moveToFirst()) {
                // Index 0 is safe because the SELECT names exactly one column.
                _result = _cursor.getString(0);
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
    public String fetchMinDate() {
        // SQLite sorts NULL first in ascending order, so one row with a NULL claimDate makes this
        // method return null even when other rows have dates.
        final String _sql = "SELECT claimDate FROM parentExpenseLog ORDER BY claimDate ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Reads the lone claimDate column of the first ascending row.
                _result = _cursor.getString(0);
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
    public List<ParentExpenseDetails> sortExpenseByDate(String fromDate, String toDate) {
        // Both bounds are inclusive text comparisons. For example, with toDate "D", a stored value
        // "D" is kept, but "D1" sorts after "D" and is dropped. Stored values that extend the
        // bound string with extra characters fall outside the range.
        final String _sql = "SELECT * FROM parentExpenseLog WHERE claimDate >= ?  AND claimDate <= ? ORDER BY claimDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null bound makes its comparison NULL, so no row passes and the result is empty.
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
        // The assertion runs after binding but before the query touches the database, as in every
        // read here.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId");
            final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
            final int _cursorIndexOfClaimFor = CursorUtil.getColumnIndexOrThrow(_cursor, "claimFor");
            final int _cursorIndexOfClaimDate = CursorUtil.getColumnIndexOrThrow(_cursor, "claimDate");
            final int _cursorIndexOfClaimCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCurrencyId");
            final int _cursorIndexOfTotalClaimAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClaimAmount");
            final int _cursorIndexOfClaimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "claimStatus");
            // Presized from the cursor's row count. An empty range gives an empty list.
            final List<ParentExpenseDetails> _result = new ArrayList<ParentExpenseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParentExpenseDetails _item;
                final String _tmpClaimToken;
                _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
                final String _tmpClaimFor;
                _tmpClaimFor = _cursor.getString(_cursorIndexOfClaimFor);
                final String _tmpClaimDate;
                _tmpClaimDate = _cursor.getString(_cursorIndexOfClaimDate);
                final int _tmpClaimCurrencyId;
                _tmpClaimCurrencyId = _cursor.getInt(_cursorIndexOfClaimCurrencyId);
                final double _tmpTotalClaimAmt;
                _tmpTotalClaimAmt = _cursor.getDouble(_cursorIndexOfTotalClaimAmt);
                final String _tmpClaimStatus;
                _tmpClaimStatus = _cursor.getString(_cursorIndexOfClaimStatus);
                // The mapping is the same as in the other list queries, so a change to
                // ParentExpenseDetails must be mirrored in all four copies.
                _item = new ParentExpenseDetails(_tmpClaimToken, _tmpClaimFor, _tmpClaimDate, _tmpClaimCurrencyId, _tmpTotalClaimAmt, _tmpClaimStatus);
                final int _tmpClaimId;
                _tmpClaimId = _cursor.getInt(_cursorIndexOfClaimId);
                _item.setClaimId(_tmpClaimId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ParentExpenseDetails> sortExpenseByStatus(String fromDate, String toDate,
                                                          String claimStatus) {
        // All three conditions must hold, so this is sortExpenseByDate's inclusive range narrowed
        // to a single status. A null in any argument yields an empty list.
        final String _sql = "SELECT * FROM parentExpenseLog WHERE claimDate >= ?  AND claimDate <= ? AND claimStatus =? ORDER BY claimDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        // The status is the third placeholder, after both date bounds, matching its place in the
        // WHERE clause.
        _argIndex = 3;
        if (claimStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, claimStatus);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId");
            final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
            final int _cursorIndexOfClaimFor = CursorUtil.getColumnIndexOrThrow(_cursor, "claimFor");
            final int _cursorIndexOfClaimDate = CursorUtil.getColumnIndexOrThrow(_cursor, "claimDate");
            final int _cursorIndexOfClaimCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCurrencyId");
            final int _cursorIndexOfTotalClaimAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClaimAmount");
            final int _cursorIndexOfClaimStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "claimStatus");
            final List<ParentExpenseDetails> _result = new ArrayList<ParentExpenseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParentExpenseDetails _item;
                final String _tmpClaimToken;
                _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
                final String _tmpClaimFor;
                _tmpClaimFor = _cursor.getString(_cursorIndexOfClaimFor);
                final String _tmpClaimDate;
                _tmpClaimDate = _cursor.getString(_cursorIndexOfClaimDate);
                final int _tmpClaimCurrencyId;
                _tmpClaimCurrencyId = _cursor.getInt(_cursorIndexOfClaimCurrencyId);
                final double _tmpTotalClaimAmt;
                _tmpTotalClaimAmt = _cursor.getDouble(_cursorIndexOfTotalClaimAmt);
                final String _tmpClaimStatus;
                _tmpClaimStatus = _cursor.getString(_cursorIndexOfClaimStatus);
                // Rows leave the cursor as new objects whose claimId is set just below.
                _item = new ParentExpenseDetails(_tmpClaimToken, _tmpClaimFor, _tmpClaimDate, _tmpClaimCurrencyId, _tmpTotalClaimAmt, _tmpClaimStatus);
                final int _tmpClaimId;
                _tmpClaimId = _cursor.getInt(_cursorIndexOfClaimId);
                _item.setClaimId(_tmpClaimId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed on every exit path, including a failed
            // column lookup.
            _cursor.close();
            _statement.release();
        }
    }
}
