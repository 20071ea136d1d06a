/*
 * Maps Charge objects to rows of the Charge table and back through Room. The constructor builds
 * three statement adapters once: an insert-or-replace, a delete keyed by chargeId and an update
 * keyed by chargeId, each binding a Charge's sixteen fields to SQL parameters. insert, delete and
 * update each run their adapter inside a database transaction. getAll returns LiveData that
 * re-reads the whole table whenever Room reports that the charge table changed. Refund and
 * Metadata values pass through one shared Converters instance in both directions, and booleans are
 * stored as 0 or 1.
 */
package belvomex.com.charge.data.database.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import belvomex.com.charge.data.repositories.network.api.dto.Charge;
import belvomex.com.charge.data.repositories.network.api.dto.Converters;
import belvomex.com.charge.data.repositories.network.api.dto.Metadata;
import belvomex.com.charge.data.repositories.network.api.dto.Refund;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargesDao_Impl implements ChargesDao {
  // Database the adapters are bound to; the methods also use its transactions and its invalidation
  // tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Charge> __insertionAdapterOfCharge;

  private final EntityDeletionOrUpdateAdapter<Charge> __deletionAdapterOfCharge;

  private final EntityDeletionOrUpdateAdapter<Charge> __updateAdapterOfCharge;

  // One Converters instance shared by every bind and read; the refunds and metadata columns depend
  // on it both when writing and when reading, so its write and read mappings must stay consistent
  // with each other.
  private final Converters __converters = new Converters();

  public ChargesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharge = new EntityInsertionAdapter<Charge>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides on a key with the incoming charge is removed and
        // the new one is written, so re-inserting charges refreshes them rather than failing. The
        // sixteen placeholders are 1-based and must match the bind order below.
        return "INSERT OR REPLACE INTO `Charge` (`chargeId`,`amount`,`amountRefunded`,`created`,`currency`,`paymentIntent`,`refunded`,`description`,`receiptNumber`,`receiptEmail`,`status`,`captured`,`authorizeOnly`,`refunds`,`metadata`,`paid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Charge value) {
        // Parameter indexes follow the column list in the query, so 1 is chargeId and 16 is paid.
        // Nullable strings bind SQL NULL rather than being skipped, since every placeholder needs
        // a value.
        if (value.getChargeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChargeId());
        }
        stmt.bindLong(2, value.getAmount());
        stmt.bindLong(3, value.getAmountRefunded());
        stmt.bindLong(4, value.getCreated());
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getPaymentIntent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentIntent());
        }
        final int _tmp;
        // Primitive booleans become 1 or 0; getAll turns any nonzero value back into true.
        _tmp = value.getRefunded() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getReceiptNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiptNumber());
        }
        if (value.getReceiptEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiptEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        final int _tmp_1;
        _tmp_1 = value.getCaptured() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAuthorizeOnly() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final Integer _tmp_3;
        // Refund has no direct SQL type, so the converter reduces it to an Integer; a null result
        // is stored as NULL.
        _tmp_3 = __converters.refundToInt(value.getRefunds());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final String _tmp_4;
        // Metadata is stored as the text the converter returns, or as NULL when it returns null.
        _tmp_4 = __converters.metadataToString(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final Integer _tmp_5;
        // paid is a nullable Boolean, so it has three stored forms: NULL when unset, 1 for true
        // and 0 for false. The null check comes first because unboxing a null Boolean would throw.
        if (value.getPaid() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
      }
    };
    // Deletes by chargeId only; the other fields of the passed Charge play no part, and a chargeId
    // with no matching row deletes nothing.
    this.__deletionAdapterOfCharge = new EntityDeletionOrUpdateAdapter<Charge>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Charge` WHERE `chargeId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Charge value) {
        if (value.getChargeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChargeId());
        }
      }
    };
    this.__updateAdapterOfCharge = new EntityDeletionOrUpdateAdapter<Charge>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops this statement if the new values break a constraint. chargeId appears
        // both in SET and in WHERE, so the row is found by the charge's own id.
        return "UPDATE OR ABORT `Charge` SET `chargeId` = ?,`amount` = ?,`amountRefunded` = ?,`created` = ?,`currency` = ?,`paymentIntent` = ?,`refunded` = ?,`description` = ?,`receiptNumber` = ?,`receiptEmail` = ?,`status` = ?,`captured` = ?,`authorizeOnly` = ?,`refunds` = ?,`metadata` = ?,`paid` = ? WHERE `chargeId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Charge value) {
        // Indexes 1 to 16 fill the SET list in the same order the insert adapter uses.
        if (value.getChargeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChargeId());
        }
        stmt.bindLong(2, value.getAmount());
        stmt.bindLong(3, value.getAmountRefunded());
        stmt.bindLong(4, value.getCreated());
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getPaymentIntent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentIntent());
        }
        final int _tmp;
        _tmp = value.getRefunded() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getReceiptNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiptNumber());
        }
        if (value.getReceiptEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiptEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        final int _tmp_1;
        _tmp_1 = value.getCaptured() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAuthorizeOnly() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = __converters.refundToInt(value.getRefunds());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.metadataToString(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getPaid() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        // Index 17 is the WHERE key. For example, a Charge with id ch_1 binds ch_1 at 1 and at 17,
        // so the row keeps its id and only its other columns change.
        if (value.getChargeId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChargeId());
        }
      }
    };
  }

  @Override
  public void insert(final List<Charge> charges) {
    // Room rejects this blocking call while the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. endTransaction commits only if
    // setTransactionSuccessful ran, so an exception on any charge rolls back the ones already
    // inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCharge.insert(charges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Charge charge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; that count is not passed on to the caller.
      __deletionAdapterOfCharge.handle(charge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Charge charge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is dropped, so a charge whose id is not in the
      // table gives no signal.
      __updateAdapterOfCharge.handle(charge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Charge>> getAll() {
    // SQLite table names are case-insensitive, so charge matches the Charge table that the
    // adapters write to.
    final String _sql = "SELECT * FROM charge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable whenever the charge table is written, for
    // example by insert, update or delete above, while the LiveData is observed. The false
    // argument means the query is not wrapped in a transaction. The statement is kept for every
    // rerun, which is why it is released in finalize rather than after each call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charge"}, false, new Callable<List<Charge>>() {
      @Override
      public List<Charge> call() throws Exception {
        // Each rerun opens a fresh cursor over the same statement and closes it in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "amountRefunded");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentIntent");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
          final int _cursorIndexOfReceiptEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaptured = CursorUtil.getColumnIndexOrThrow(_cursor, "captured");
          final int _cursorIndexOfAuthorizeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizeOnly");
          final int _cursorIndexOfRefunds = CursorUtil.getColumnIndexOrThrow(_cursor, "refunds");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          // Presizing to the row count avoids growing the list; an empty table yields an empty
          // list, not null.
          final List<Charge> _result = new ArrayList<Charge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Charge _item;
            final String _tmpChargeId;
            if (_cursor.isNull(_cursorIndexOfChargeId)) {
              _tmpChargeId = null;
            } else {
              _tmpChargeId = _cursor.getString(_cursorIndexOfChargeId);
            }
            final int _tmpAmount;
            // amount and amountRefunded are read as int and created as long, matching the types
            // the Charge constructor takes.
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final int _tmpAmountRefunded;
            _tmpAmountRefunded = _cursor.getInt(_cursorIndexOfAmountRefunded);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpPaymentIntent;
            if (_cursor.isNull(_cursorIndexOfPaymentIntent)) {
              _tmpPaymentIntent = null;
            } else {
              _tmpPaymentIntent = _cursor.getString(_cursorIndexOfPaymentIntent);
            }
            final boolean _tmpRefunded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRefunded);
            // Any nonzero value reads as true, so 1 gives true and 0 gives false.
            _tmpRefunded = _tmp != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpReceiptNumber;
            if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
              _tmpReceiptNumber = null;
            } else {
              _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
            }
            final String _tmpReceiptEmail;
            if (_cursor.isNull(_cursorIndexOfReceiptEmail)) {
              _tmpReceiptEmail = null;
            } else {
              _tmpReceiptEmail = _cursor.getString(_cursorIndexOfReceiptEmail);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpCaptured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCaptured);
            _tmpCaptured = _tmp_1 != 0;
            final boolean _tmpAuthorizeOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAuthorizeOnly);
            _tmpAuthorizeOnly = _tmp_2 != 0;
            final Integer _tmp_3;
            // A NULL refunds column reaches refundFromInt as null, so the converter decides what a
            // missing refund becomes.
            if (_cursor.isNull(_cursorIndexOfRefunds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRefunds);
            }
            final Refund _tmpRefunds;
            _tmpRefunds = __converters.refundFromInt(_tmp_3);
            final Metadata _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __converters.fromString(_tmp_4);
            final Boolean _tmpPaid;
            final Integer _tmp_5;
            // Reverses the three-way paid encoding: NULL stays null, 0 becomes false and any other
            // number becomes true.
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_5 == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp_5 != 0;
            }
            // Arguments must stay in the Charge constructor's parameter order; swapping two values
            // of the same type, such as amount and amountRefunded, would still compile and would
            // misread data.
            _item = new Charge(_tmpChargeId,_tmpAmount,_tmpAmountRefunded,_tmpCreated,_tmpCurrency,_tmpPaymentIntent,_tmpRefunded,_tmpDescription,_tmpReceiptNumber,_tmpReceiptEmail,_tmpStatus,_tmpCaptured,_tmpAuthorizeOnly,_tmpRefunds,_tmpMetadata,_tmpPaid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query statement to Room's pool once the callable is garbage-collected, which
        // can only happen after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  // Returns an empty list: this DAO declares no converters to be supplied from outside, and the
  // Converters it uses is created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
