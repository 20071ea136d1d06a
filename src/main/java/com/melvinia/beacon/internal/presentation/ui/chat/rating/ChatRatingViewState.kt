/*
 * Immutable state for the chat rating screen. Every derived property is computed once, from the
 * constructor values, when the object is built, so a change needs a copy with new arguments.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import androidx.annotation.ColorRes
import com.melvinia.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.melvinia.beacon.internal.presentation.ui.chat.agent.Agent
import com.melvinia.beacon.ui.R
import java.io.Serializable

data class ChatRatingViewState(
    val statusUpdate: ChatRatingStatus = ChatRatingStatus.IDLE,
    val assignedAgent: Agent? = null,
    val rating: Rating? = null,
    val feedback: String? = null,
    val submitButtonEnabled: Boolean = true,
    val remainingFeedbackChars: Int = 0,
    val hasReachedFeedbackMaxCountWarningThreshold: Boolean = false
) : Serializable {

    /**
     * Only a negative remaining count selects the error color, while zero and positive counts get
     * the warning color.
     */
    @ColorRes
    val charCountColor: Int =
        if (remainingFeedbackChars < 0)
            R.color.hs_beacon_feedback_char_count_error_color
        else
            R.color.hs_beacon_feedback_char_count_warning_color

    /**
     * Once the rating is skipped or sent, it can no longer be edited.
     */
    private val isRatingEditable: Boolean =
        !(statusUpdate == ChatRatingStatus.RATING_SKIPPED || statusUpdate == ChatRatingStatus.RATING_SENT)

    /**
     * Expanded when the status asks for it or the character warning threshold is
     * reached.
     */
    val isFeedbackExpanded: Boolean =
        (statusUpdate == ChatRatingStatus.ADDING_FEEDBACK_EXPANDED
            || hasReachedFeedbackMaxCountWarningThreshold)

    /**
     * With IDLE status, a null rating and empty feedback give false, while rating POSITIVE gives
     * true; with RATING_SENT the result is always false.
     */
    val canSubmit: Boolean =
        isRatingEditable && (feedback.isNotNullOrEmpty() || rating != null)

    enum class Rating {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
