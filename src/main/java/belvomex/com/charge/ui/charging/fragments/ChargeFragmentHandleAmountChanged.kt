/*
 * Passes each amount CharSequence straight to onAmountChanged of the ChargeViewModel given at
 * construction.
 */
package belvomex.com.charge.ui.charging.fragments

import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel

private class ChargeFragmentHandleAmountChanged(private val _viewModel: ChargeViewModel) :
  (CharSequence) -> Unit by _viewModel::onAmountChanged
