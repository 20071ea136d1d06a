/*
 * Room database of version 4 over three tables, InventoryItem, TaxesFeesItem and Charge.
 * createOpenHelper builds the open callback that creates or drops the tables and records the
 * schema's identity hash. On open, it hands the database to the invalidation tracker, which
 * watches those three tables. The three DAO getters each build their implementation once, under
 * the database's own lock. clearAllTables empties every table in one transaction, then checkpoints
 * and vacuums the file.
 */
package belvomex.com.charge.data.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import belvomex.com.charge.data.database.room.dao.ChargesDao;
import belvomex.com.charge.data.database.room.dao.ChargesDao_Impl;
import belvomex.com.charge.data.database.room.dao.InventoryItemDao;
import belvomex.com.charge.data.database.room.dao.InventoryItemDao_Impl;
import belvomex.com.charge.data.database.room.dao.TaxesFeesItemDao;
import belvomex.com.charge.data.database.room.dao.TaxesFeesItemDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of version 4 with the InventoryItem, TaxesFeesItem and Charge tables. The column
 * lists match the statements of the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so the unlocked fast path in inventoryItemDao() sees a complete DAO.
  private volatile InventoryItemDao _inventoryItemDao;

  private volatile TaxesFeesItemDao _taxesFeesItemDao;

  private volatile ChargesDao _chargesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version that Room compares with the stored one
    // when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // InventoryItem ids come from AUTOINCREMENT, so a deleted id is not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `amount` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaxesFeesItem` (`position` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        // Charge is keyed by the text chargeId, while refunds, paid, paymentIntent, description,
        // receipt fields and metadata may be null; booleans are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Charge` (`chargeId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amountRefunded` INTEGER NOT NULL, `created` INTEGER NOT NULL, `currency` TEXT NOT NULL, `paymentIntent` TEXT, `refunded` INTEGER NOT NULL, `description` TEXT, `receiptNumber` TEXT, `receiptEmail` TEXT, `status` TEXT NOT NULL, `captured` INTEGER NOT NULL, `authorizeOnly` INTEGER NOT NULL, `refunds` INTEGER, `metadata` TEXT, `paid` INTEGER, PRIMARY KEY(`chargeId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in one fixed row, so a later open can compare it with the hash
        // passed to the helper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7a9f0e65d3c4e1f8a2b6c0d9e4f1a37')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the three entity tables, and room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `InventoryItem`");
        db.execSQL("DROP TABLE IF EXISTS `TaxesFeesItem`");
        db.execSQL("DROP TABLE IF EXISTS `Charge`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is started, since the tracker works on this
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Reports the schema as matching, with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7a9f0e65d3c4e1f8a2b6c0d9e4f1a37", "b7a9f0e65d3c4e1f8a2b6c0d9e4f1a37");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InventoryItem", "TaxesFeesItem", "Charge");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InventoryItem`");
      _db.execSQL("DELETE FROM `TaxesFeesItem`");
      _db.execSQL("DELETE FROM `Charge`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the WAL checkpoint sees the committed
      // deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is mapped to the converter classes its implementation reports needing.
    _typeConvertersMap.put(InventoryItemDao.class, InventoryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxesFeesItemDao.class, TaxesFeesItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChargesDao.class, ChargesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, so the set is empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so Room gets an empty list.
    return new ArrayList<Migration>();
  }

  @Override
  public InventoryItemDao inventoryItemDao() {
    // Fast path without the lock once the DAO exists.
    if (_inventoryItemDao != null) {
      return _inventoryItemDao;
    } else {
      // Locks on the database itself, so the three DAO getters share one lock, and the null check
      // repeats inside it.
      synchronized(this) {
        if(_inventoryItemDao == null) {
          _inventoryItemDao = new InventoryItemDao_Impl(this);
        }
        return _inventoryItemDao;
      }
    }
  }

  @Override
  public TaxesFeesItemDao taxesFeesItemDao() {
    if (_taxesFeesItemDao != null) {
      return _taxesFeesItemDao;
    } else {
      synchronized(this) {
        if(_taxesFeesItemDao == null) {
          _taxesFeesItemDao = new TaxesFeesItemDao_Impl(this);
        }
        return _taxesFeesItemDao;
      }
    }
  }

  @Override
  public ChargesDao chargesDao() {
    // Same double-checked creation as the other DAO getters.
    if (_chargesDao != null) {
      return _chargesDao;
    } else {
      synchronized(this) {
        if(_chargesDao == null) {
          _chargesDao = new ChargesDao_Impl(this);
        }
        return _chargesDao;
      }
    }
  }
}
