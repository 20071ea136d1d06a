package com.app.payment;

import java.io.IOException;

/**
 * The card a transaction talks to: whether it is present, and one APDU exchange with it.
 */
public interface CardSession {
    boolean isCardPresent();

    byte[] transceive(byte[] command) throws IOException;
}
