// Stands in for the card-reader SDK's read listener (com.dranovio.sdk.core): gets each swiped card
// as a map with "cardIIN" and "cardLast4", or the message of a failed read.
package com.dranovio.sdk.core.cardreader.listener;

import java.util.Map;

public interface ReadListener {
    void onReadSuccess(Map<String, Object> card);

    void onReadError(String message);
}
