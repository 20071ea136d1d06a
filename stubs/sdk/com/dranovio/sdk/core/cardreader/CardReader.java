// Stands in for the card-reader SDK's reader adapter (com.dranovio.sdk.core.cardreader.CardReader): a
// simulated swipe reader. connect() and disconnect() plug it in and out; swipe(cardNumber) reads a
// card while the reader is active and hands {cardIIN, cardLast4} to the read listeners, or reports a
// read error when the number is not a card number (12 to 19 digits passing the Luhn check).
package com.dranovio.sdk.core.cardreader;

import com.dranovio.sdk.core.cardreader.listener.ConnectionListener;
import com.dranovio.sdk.core.cardreader.listener.ReadListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CardReader {
    private static final CardReader ADAPTER = new CardReader();

    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<ReadListener> readListeners = new CopyOnWriteArrayList<>();
    private boolean connected;
    private boolean active;

    public static CardReader getAdapter() {
        return ADAPTER;
    }

    public void activate() {
        active = connected;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addReadListener(ReadListener listener) {
        readListeners.add(listener);
    }

    public void removeReadListener(ReadListener listener) {
        readListeners.remove(listener);
    }

    /** Simulates plugging the reader in. */
    public void connect() {
        connected = true;
        for (ConnectionListener listener : connectionListeners) {
            listener.onCardReaderConnect();
        }
    }

    /** Simulates unplugging the reader. */
    public void disconnect() {
        connected = false;
        active = false;
        for (ConnectionListener listener : connectionListeners) {
            listener.onCardReaderDisconnect();
        }
    }

    /** Simulates swiping a card; ignored unless the reader is active. */
    public void swipe(String cardNumber) {
        if (!active) {
            return;
        }
        if (!isCardNumber(cardNumber)) {
            for (ReadListener listener : readListeners) {
                listener.onReadError("Card could not be read, please swipe again");
            }
            return;
        }
        Map<String, Object> card = new HashMap<>();
        card.put("cardIIN", cardNumber.substring(0, 6));
        card.put("cardLast4", cardNumber.substring(cardNumber.length() - 4));
        for (ReadListener listener : readListeners) {
            listener.onReadSuccess(card);
        }
    }

    private static boolean isCardNumber(String number) {
        if (!number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
