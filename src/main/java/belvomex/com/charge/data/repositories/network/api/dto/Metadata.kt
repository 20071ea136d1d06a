/*
 * Carries one nullable authorize_only flag, stored as a String rather than a Boolean.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class Metadata(var authorize_only: String?) : Serializable
