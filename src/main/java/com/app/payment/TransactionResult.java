package com.app.payment;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Process-wide result of the last transaction: its status, the result tags (those named in
 * trackedTags apart from the rest) and the last command and response sent to the card.
 */
public final class TransactionResult {
    // Branch counters, advanced by TransactionProcessor.
    static int tick = 1;
    static int tock;
    private static TransactionResult instance;

    public final HashMap<String, byte[]> otherValues = new HashMap<>();
    public final HashMap<String, byte[]> trackedValues = new HashMap<>();
    public final HashSet<String> trackedTags = new HashSet<>();
    public byte[] lastCommand;
    public byte[] lastResponse;
    private TransactionStatus status;

    private TransactionResult() {
    }

    public static TransactionResult getInstance() {
        if (instance == null) {
            instance = new TransactionResult();
        }
        return instance;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public void onCommand(byte[] command) {
        lastCommand = command;
    }

    public void onResponse(byte[] response) {
        lastResponse = response;
    }
}
