package belvomex.com.charge.data.database.entities

data class InventoryItem (
    var id: Int,
    var name: String,
    var amount: Long
) {
    /**
     * Id defaults to 0; callers supply only name and amount.
     */
    constructor(name: String, amount: Long) :
            this(0, name, amount)
}
