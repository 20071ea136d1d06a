/*
 * View state from a successful load: the subscriptions, already filtered to those with a plan, and
 * the customers, which are empty when their fetch fails.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

data class SubscriptionsFetched(
        val subscriptions: List<Subscription>,
        val customers: List<LocalCustomer>
) : SubscriptionsViewState
