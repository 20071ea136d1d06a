package com.s.transaction;

/**
 * State of the shared transaction context.
 */
public enum TransactionStatus {
    ABORTED
}
