// Stand-in for the card-reader SDK's reader alert sounds (com.stripe.jvmcore), as played by com.s.q.
package com.stripe.jvmcore.hardware.status

enum class AudioAlertType {
    SUCCESS,
    ALERT,
}
