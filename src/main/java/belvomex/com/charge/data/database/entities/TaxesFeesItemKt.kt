/*
 * Sequential integer codes 0 to 3, each one above the previous.
 */
package belvomex.com.charge.data.database.entities

const val TF_TIP = 0
const val TF_AMOUNT = TF_TIP + 1
const val TF_PERCENT = TF_AMOUNT + 1
const val TF_COMPOUNDED = TF_PERCENT + 1
