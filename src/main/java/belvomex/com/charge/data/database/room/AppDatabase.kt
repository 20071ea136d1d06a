/*
 * Room database declaring three tables (inventory items, taxes and fees, and charges) at schema
 * version 4. Converters translates the column types Room cannot store directly. Each abstract
 * accessor returns the DAO Room generates for one table, and all queries go through those DAOs.
 */
package belvomex.com.charge.data.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import belvomex.com.charge.data.database.entities.InventoryItem
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import belvomex.com.charge.data.database.room.dao.ChargesDao
import belvomex.com.charge.data.database.room.dao.InventoryItemDao
import belvomex.com.charge.data.database.room.dao.TaxesFeesItemDao
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.data.repositories.network.api.dto.Converters

/**
 * Raising this version makes the builder in AppDatabaseKt drop and recreate the tables, since it
 * uses destructive fallback.
 */
@Database(entities = arrayOf(InventoryItem::class, TaxesFeesItem::class, Charge::class), version = 4)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {

    abstract fun inventoryItemDao(): InventoryItemDao

    abstract fun taxesFeesItemDao(): TaxesFeesItemDao

    abstract fun chargesDao(): ChargesDao
}
