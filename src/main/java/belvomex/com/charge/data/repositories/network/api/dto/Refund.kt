/*
 * Holds only a nullable total_count for refunds, with no refund details.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class Refund(var total_count: Int?) : Serializable
