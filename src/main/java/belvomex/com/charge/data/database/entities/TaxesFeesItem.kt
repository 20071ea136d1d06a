package belvomex.com.charge.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TaxesFeesItem (
    @PrimaryKey(autoGenerate = true)
    var position: Int,
    var name: String,
    val type: Int,
    var amount: Long
) {
    /**
     * Position defaults to 0; callers supply name, type and amount.
     */
    constructor(name: String, type: Int, amount: Long) :
            this(0, name, type, amount)
}
