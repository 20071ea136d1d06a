/*
 * Inventory access: insert replaces an item with the same id, delete matches by primary key, and
 * getAll runs synchronously, sorted by name.
 */
package belvomex.com.charge.data.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import belvomex.com.charge.data.database.entities.InventoryItem

@Dao
interface InventoryItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(inventoryItem: InventoryItem)

    @Delete
    fun delete(inventoryItem: InventoryItem)

    /**
     * This blocking query must run off the main thread because the builder does not allow
     * main-thread queries.
     */
    @Query("SELECT * FROM inventoryitem ORDER BY name ASC")
    fun getAll() : List<InventoryItem>
}
