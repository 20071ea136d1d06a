/*
 * Forwards every ChargeViewState it receives to handleViewState of the fragment it was built with.
 */
package belvomex.com.charge.ui.charging.fragments

import belvomex.com.charge.ui.charging.viewmodels.ChargeViewState

private class ChargeFragmentBindObservables(private val chargeFragment: ChargeFragment) : (ChargeViewState) -> Unit by chargeFragment::handleViewState
