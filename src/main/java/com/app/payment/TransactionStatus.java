package com.app.payment;

/**
 * How a card transaction ended.
 */
public enum TransactionStatus {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
