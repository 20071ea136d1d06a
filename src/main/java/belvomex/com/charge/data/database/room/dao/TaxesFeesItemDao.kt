/*
 * Taxes and fees access: insert throws on a primary key clash instead of replacing, getAll orders
 * by position, and deleteAll empties the table.
 */
package belvomex.com.charge.data.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import belvomex.com.charge.data.database.entities.TaxesFeesItem

@Dao
interface TaxesFeesItemDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(taxesFeesItem: TaxesFeesItem)

    @Delete
    fun delete(taxesFeesItem: TaxesFeesItem)

    @Query("SELECT * FROM taxesfeesitem ORDER BY position ASC")
    fun getAll() : List<TaxesFeesItem>

    @Query("DELETE FROM taxesfeesitem")
    fun deleteAll()
}
