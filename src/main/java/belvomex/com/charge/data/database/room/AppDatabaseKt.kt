/*
 * Lazily builds one process-wide AppDatabase while holding a lock on the class, so concurrent
 * first calls cannot create two instances.
 */
package belvomex.com.charge.data.database.room

import android.content.Context

import androidx.room.Room

private var INSTANCE: AppDatabase? = null

@JvmName("getDatabaseOf")
fun getDatabase(context: Context?): AppDatabase = context.getDatabase()

fun Context?.getDatabase(): AppDatabase {
    synchronized(AppDatabase::class) {
    if(INSTANCE == null) {
        INSTANCE = this?.let { Room.databaseBuilder(it,
            AppDatabase::class.java, "CHARGE_DATABASE")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
    }

    // If the context is null and nothing was built earlier, INSTANCE stays null and this cast
    // throws.
    return INSTANCE as AppDatabase
}
