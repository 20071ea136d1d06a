package com.app.payment;

/**
 * Cardholder verification method reported for a transaction, with its EMV CVM code.
 */
public enum CvmType {
    CVM_NOT_REQUIRED((byte) 0x1F),
    SIGNATURE((byte) 0x1E),
    ONLINE_PIN((byte) 0x02),
    CVM_DECLINED((byte) 0x00);

    // Branch counters, advanced by TransactionProcessor.
    static int tick = 1;
    static int tock;

    public final byte code;

    CvmType(byte code) {
        this.code = code;
    }
}
