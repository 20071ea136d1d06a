// Stand-in for the support-chat SDK's ChatRatingStatus enum (vendor-renamed, not served here):
// the states ChatRatingViewState reads.
package com.melvinia.beacon.internal.presentation.ui.chat.rating

enum class ChatRatingStatus {
    IDLE,
    ADDING_FEEDBACK_EXPANDED,
    RATING_SKIPPED,
    RATING_SENT
}
