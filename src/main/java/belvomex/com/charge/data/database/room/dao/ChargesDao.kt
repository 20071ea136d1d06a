/*
 * Data access for stored charges. The bulk insert and update replace rows with clashing keys, and
 * getAll returns LiveData that Room re-queries whenever the Charge table changes.
 */
package belvomex.com.charge.data.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import belvomex.com.charge.data.repositories.network.api.dto.Charge

@Dao
interface ChargesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(charges: List<Charge>)

    @Delete
    fun delete(charge: Charge)


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(charge: Charge)

    @Query("SELECT * FROM Charge")
    fun getAll() : LiveData<List<Charge>>
}
