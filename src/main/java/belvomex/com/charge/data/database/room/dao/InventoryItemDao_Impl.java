/*
 * Stores, deletes and lists InventoryItem rows through Room. The constructor prepares two adapters
 * that bind an item's id, name and amount: an insert-or-replace and a delete keyed by id. insert
 * and delete each run their adapter in a transaction. getAll reads synchronously on the calling
 * thread and returns the rows sorted by name.
 */
package belvomex.com.charge.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import belvomex.com.charge.data.database.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryItemDao_Impl implements InventoryItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InventoryItem> __insertionAdapterOfInventoryItem;

  private final EntityDeletionOrUpdateAdapter<InventoryItem> __deletionAdapterOfInventoryItem;

  public InventoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryItem = new EntityInsertionAdapter<InventoryItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key. With a nonzero id that
        // already exists, OR REPLACE overwrites that row instead of failing, unlike the
        // TaxesFeesItem insert, which aborts in that case.
        return "INSERT OR REPLACE INTO `InventoryItem` (`id`,`name`,`amount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InventoryItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getAmount());
      }
    };
    // Only id is bound, so deleting a copy that has an outdated name or amount still removes the
    // row; an id with no row deletes nothing.
    this.__deletionAdapterOfInventoryItem = new EntityDeletionOrUpdateAdapter<InventoryItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `InventoryItem` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InventoryItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final InventoryItem inventoryItem) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only after setTransactionSuccessful; an exception from the insert
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryItem.insert(inventoryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InventoryItem inventoryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInventoryItem.handle(inventoryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InventoryItem> getAll() {
    // Sorted by name in ascending order; in SQLite, NULL names sort before all others.
    final String _sql = "SELECT * FROM inventoryitem ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read on the caller's thread, and Room rejects it inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<InventoryItem> _result = new ArrayList<InventoryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InventoryItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpAmount;
        // amount is read as long while id is read as int, matching the InventoryItem constructor.
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item = new InventoryItem(_tmpId,_tmpName,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves a single read, so it is released right away, in finally so that this
      // also happens when reading throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
