// Stand-in for the card-reader SDK's discovery listener.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

interface DiscoveryListener {
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}
