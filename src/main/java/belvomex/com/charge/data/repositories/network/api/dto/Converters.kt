package belvomex.com.charge.data.repositories.network.api.dto

class Converters {

    fun metadataToString(metadata: Metadata?): String? = metadata?.toString()

    /**
     * This only round-trips if Metadata(toString()) rebuilds an equal value.
     */
    fun fromString(value: String?): Metadata? = value?.let { Metadata(it) }

    /**
     * Only total_count is kept, and null passes through as null.
     */
    fun refundFromInt(value: Int?): Refund? {

        return value?.let {
            Refund(total_count = it)
        }
    }

    fun refundToInt(refund: Refund?): Int? {

        return refund?.total_count
    }
}
