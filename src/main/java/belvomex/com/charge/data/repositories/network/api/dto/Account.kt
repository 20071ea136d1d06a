/*
 * Serializable account record holding string identifiers, an access token, contact and currency
 * fields, and an optional nested Company.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under the default Json configuration every key must appear in the
 * input; nullable ones also accept an explicit null.
 */
@Serializable
data class Account(var name: String?,
                   var pk: String,
                   var accessToken: String,
                   var accountId: String,
                   var email: String?,
                   var default_currency: String?,
                   var company: Company?,
                   val country: String?,
                   val default_account_holder_name: String)
