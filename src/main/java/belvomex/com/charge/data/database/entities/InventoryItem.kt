/*
 * Room entity for a named inventory line with a long amount; passing id 0 lets Room generate the
 * key.
 */
package belvomex.com.charge.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InventoryItem (
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var name: String,
    var amount: Long
) {
    constructor(name: String, amount: Long) :
            this(0, name, amount)
}
