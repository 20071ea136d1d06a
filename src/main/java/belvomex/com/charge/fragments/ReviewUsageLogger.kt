/*
 * Suspend helper that logs usage through the fragment's review service, passing its activity cast
 * to MainActivity.
 */
package belvomex.com.charge.fragments

import belvomex.com.charge.activities.MainActivity

private suspend fun logReviewUsage(fragment: PaymentFragment) {
    val reviewService = fragment.reviewService
    val activity = fragment.activity as MainActivity
    reviewService.logUsage(activity)
}
