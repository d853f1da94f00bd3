/*
 * Saves, removes and reads token records in the tokenDetails table through Room. An insertion
 * adapter and a deletion adapter are built once in the constructor, and each write runs in its own
 * transaction. The single reader returns one record at most.
 */
package com.bribevel.CuckooTechApp.data_base.tokenTable;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class TokenDao_Impl implements TokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  private final EntityDeletionOrUpdateAdapter<TokenEntity> __deletionAdapterOfTokenEntity;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset tokenId of 0 into NULL so the database supplies the key. OR
        // ABORT makes a clash throw, which leaves the transaction uncommitted.
        return "INSERT OR ABORT INTO `tokenDetails` (`tokenId`,`activityName`,`tokenNumber`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
        // The binding order must match the column list in the INSERT: id, activity name, token
        // number, time stamp.
        stmt.bindLong(1, value.getTokenId());
        if (value.getActivityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityName());
        }
        if (value.getTokenNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTokenNumber());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfTokenEntity = new EntityDeletionOrUpdateAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on tokenId alone, so the entity must carry the stored id, such as one
        // read back by getTokenDetails. A freshly built entity with id 0 removes nothing unless
        // some row has id 0.
        return "DELETE FROM `tokenDetails` WHERE `tokenId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
        stmt.bindLong(1, value.getTokenId());
      }
    };
  }

  @Override
  public void insertTokenDetails(final TokenEntity tokenEntity) {
    // The blocking-call check comes before the transaction opens; a failed insert skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTokenEntity.insert(tokenEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTokenDetails(final TokenEntity tokenEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity; if no row has that id, nothing is deleted and no
      // error is raised.
      __deletionAdapterOfTokenEntity.handle(tokenEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TokenEntity getTokenDetails() {
    final String _sql = "SELECT * FROM tokenDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfTokenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenNumber");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final TokenEntity _result;
      // Only the first row is mapped. An empty table yields null and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpActivityName;
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        final String _tmpTokenNumber;
        _tmpTokenNumber = _cursor.getString(_cursorIndexOfTokenNumber);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _result = new TokenEntity(_tmpActivityName,_tmpTokenNumber,_tmpTimeStamp);
        // tokenId comes from the stored row rather than the constructor, so the returned entity
        // can be passed straight to deleteTokenDetails.
        _result.setTokenId(_cursor.getInt(_cursorIndexOfTokenId));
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
