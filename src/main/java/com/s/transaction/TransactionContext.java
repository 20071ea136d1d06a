/*
 * Holds per-transaction state in one lazily created shared instance: a status, two string-keyed
 * byte-array maps, an entry list, a copy of a response and a two-byte header. Each accessor
 * updates the static counters guardIndex and guardCount, and several methods throw instead of
 * doing their work when a counter sum has the wrong parity. The outcome of a call therefore
 * depends on the sequence of calls made before it.
 */
package com.s.transaction;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransactionContext {
    HashMap<String, byte[]> secondaryData;
    private String label;
    ArrayList<String> entries;
    // Call counters; their parity decides whether a method takes its normal path or throws.
    static int guardIndex;
    private static TransactionContext instance;
    byte[] header;
    static int guardCount = 0;
    HashMap<String, byte[]> primaryData;
    byte[] response;
    private TransactionStatus status;

    static {
        guardIndex = 1;
        int whiteningSkipCount = 1 + 113;
        guardCount = whiteningSkipCount % 128;
        // 114 is even, so class initialization completes and leaves guardCount at 114.
        if (whiteningSkipCount % 2 != 0) throw new NullPointerException();
        instance = null;
    }

    TransactionContext() {
        this.label = null;
        // A new context reports ABORTED until setStatus is called.
        this.status = TransactionStatus.ABORTED;
        this.primaryData = null;
        this.secondaryData = null;
        this.entries = new ArrayList<>();
        this.primaryData = new HashMap<>();
        this.secondaryData = new HashMap<>();
    }

    public static TransactionContext getInstance() {
        int i = guardCount + 89;
        guardIndex = i % 128;
        // Right after class initialization, 114 + 89 = 203 is odd, so the first call passes and
        // sets guardIndex to 75.
        if (i % 2 == 0) throw new ArithmeticException();
        // Created on the first call and returned unchanged on later calls.
        if (instance == null) {
            instance = new TransactionContext();
            int i3 = guardIndex + 109;
            guardCount = i3 % 128;
            int i4 = i3 % 2;
        }
        return instance;
    }

    public final TransactionStatus getStatus() {
        guardIndex = (guardCount + 95) % 128;
        TransactionStatus transactionStatus = this.status;
        guardIndex = (guardCount + 95) % 128;
        return transactionStatus;
    }

    public final void setStatus(TransactionStatus transactionStatus) {
        guardIndex = (guardCount + 3) % 128;
        this.status = transactionStatus;
        int i = guardIndex + 25;
        guardCount = i % 128;
        if (i % 2 != 0) throw new NullPointerException();
    }

    public final HashMap<String, byte[]> getPrimaryData() {
        int i = guardIndex + 79;
        guardCount = i % 128;
        // guardIndex + 79 is even only when guardIndex is odd, so the map is returned only then;
        // otherwise the call throws.
        if (i % 2 == 0) {
            return this.primaryData;
        }
        throw new ArithmeticException();
    }

    public final HashMap<String, byte[]> getSecondaryData() {
        int i = guardIndex;
        int i1 = i + 43;
        guardCount = i1 % 128;
        // The same parity rule applies here: an odd guardIndex makes guardIndex + 43 even and
        // returns the map.
        if (i1 % 2 == 0) {
            HashMap<String, byte[]> map = this.secondaryData;
            i += 13;
            guardCount = i % 128;
            return map;
        }
        throw new NullPointerException();
    }

    public final void setResponse(byte[] bArr) {
        guardIndex = (guardCount + 51) % 128;
        // Replaces the stored response with a new array sized to the input.
        Utils.arrayCopy(bArr, (short) 0, response = new byte[bArr.length], (short) 0, (short) bArr.length);
    }

    public final void setHeader(byte[] bArr) {
        int i = 0;
        if (bArr.length > 2) {
            int i1 = guardIndex;
            int i2 = i1 + 103;
            guardCount = i2 % 128;
            // When guardIndex + 103 is even, the header is taken from the last two bytes; for
            // example, a 5-byte input is copied from offset 3. Inputs of two bytes or fewer are
            // copied from offset 0.
            i = i2 % 2 == 0 ? bArr.length - 2 : bArr.length + 4;
            i1 += 35;
            guardCount = i1 % 128;
        }
        Utils.arrayCopy(bArr, (short) i, header = new byte[2], (short) 0, (short) 2);
    }
}
