// Stands in for the card-reader SDK's connection listener (com.dranovio.sdk.core): told when the
// reader is plugged in or out.
package com.dranovio.sdk.core.cardreader.listener;

public interface ConnectionListener {
    void onCardReaderConnect();

    void onCardReaderDisconnect();
}
