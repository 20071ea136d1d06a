// Stand-in for the support-chat SDK's isNotNullOrEmpty extension (vendor-renamed, not served here).
package com.melvinia.beacon.internal.presentation.extensions

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
