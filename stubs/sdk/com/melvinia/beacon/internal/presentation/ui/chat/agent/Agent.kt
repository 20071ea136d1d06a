// Stand-in for the support-chat SDK's chat Agent model (vendor-renamed, not served here): the app
// only names the type (ChatRatingViewState.assignedAgent), so it has no members. Serializable
// because ChatRatingViewState is.
package com.melvinia.beacon.internal.presentation.ui.chat.agent

import java.io.Serializable

class Agent : Serializable
