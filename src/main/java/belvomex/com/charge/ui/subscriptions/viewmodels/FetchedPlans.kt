/*
 * Plans view state carrying the list of plans from a successful fetch.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

import belvomex.com.charge.data.repositories.network.api.dto.Plan

data class FetchedPlans(val plans: List<Plan>) : PlansViewState
