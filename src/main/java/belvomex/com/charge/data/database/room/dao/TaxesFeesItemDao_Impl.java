/*
 * Keeps an ordered list of TaxesFeesItem rows in Room, each with a position, name, type and
 * amount. The constructor prepares an abort-on-conflict insert, a delete keyed by position and a
 * reusable statement that clears the table. insert, delete and deleteAll each wrap their statement
 * in a transaction. getAll reads synchronously and returns the rows in ascending position order,
 * so position serves both as the key and as the sort order.
 */
package belvomex.com.charge.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import belvomex.com.charge.data.database.entities.TaxesFeesItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxesFeesItemDao_Impl implements TaxesFeesItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaxesFeesItem> __insertionAdapterOfTaxesFeesItem;

  private final EntityDeletionOrUpdateAdapter<TaxesFeesItem> __deletionAdapterOfTaxesFeesItem;

  // One compiled DELETE statement reused across deleteAll calls; each use must pair acquire with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaxesFeesItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxesFeesItem = new EntityInsertionAdapter<TaxesFeesItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a position of 0 into NULL so the database assigns one. A nonzero position
        // that already exists makes the insert abort.
        return "INSERT OR ABORT INTO `TaxesFeesItem` (`position`,`name`,`type`,`amount`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaxesFeesItem value) {
        // Position goes to parameter 1, where the query's nullif handles the value 0.
        stmt.bindLong(1, value.getPosition());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // type and amount are bound as integers; getAll reads them back as int and long.
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getAmount());
      }
    };
    this.__deletionAdapterOfTaxesFeesItem = new EntityDeletionOrUpdateAdapter<TaxesFeesItem>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by position only, so the name, type and amount of the passed item are ignored.
        return "DELETE FROM `TaxesFeesItem` WHERE `position` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaxesFeesItem value) {
        stmt.bindLong(1, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taxesfeesitem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TaxesFeesItem taxesFeesItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the position already exists the insert throws, and the transaction is rolled back
      // before the exception leaves this method.
      __insertionAdapterOfTaxesFeesItem.insert(taxesFeesItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TaxesFeesItem taxesFeesItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaxesFeesItem.handle(taxesFeesItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back in the outer
    // finally, so it returns to the pool whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; on an empty table it changes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TaxesFeesItem> getAll() {
    // Ordering by position gives the list order that the positions define; an empty table gives an
    // empty list.
    final String _sql = "SELECT * FROM taxesfeesitem ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<TaxesFeesItem> _result = new ArrayList<TaxesFeesItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxesFeesItem _item;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        // Constructor order is position, name, type, amount; position and type are both int, so
        // swapping them would still compile.
        _item = new TaxesFeesItem(_tmpPosition,_tmpName,_tmpType,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor closes, so the statement returns to the pool even if
      // reading throws.
      _statement.release();
    }
  }

  // Returns an empty list: this DAO needs no converters supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
