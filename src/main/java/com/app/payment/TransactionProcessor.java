/*
 * Runs a card transaction through VACThinClient, using a singleton processor that holds an Android
 * Context. getInstance must come first, because its constructor initializes the client and stores
 * the context that process later passes on. process takes its input tag values from the shared
 * TagStore map and clears and reuses the TransactionResult. It then lets the client drive an
 * EmvCardReader, which sends commands through the current CardSession and logs each exchange into
 * that result. Afterwards it sorts the client's result TLVs into tracked and other values and maps
 * the final status. The static counters, updated throughout, decide on some paths whether a method
 * throws.
 */
package com.app.payment;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TransactionProcessor {
    /**
     * Byte table read only by decodeName; filled by initKey during static initialization.
     */
    private static byte[] key = null;
    private static int terminal = 0;
    // Branch counters; some of their values make the methods below throw.
    private static int tock;
    private static int tick;
    /**
     * Set by the constructor and passed to startTransaction on every process call.
     */
    private static Context context;
    private static TransactionProcessor instance;
    /**
     * Result of the transaction in progress, or of the most recent one; EmvCardReader writes to it
     * through currentResult, so process must set it before startTransaction.
     */
    private static TransactionResult lastResult;
    /**
     * Maps the client's final status string to TransactionStatus; a string not listed yields null.
     */
    private static HashMap<String, TransactionStatus> statusMap;
    /**
     * Maps the client's CVM string to CvmType; an unlisted string yields null.
     */
    private static HashMap<String, CvmType> cvmMap;

    /**
     * Card session of the running transaction; process stores it before the reader can reach it
     * through sessionOf.
     */
    private CardSession session;

    static {
        // Runs before anything else, so key is filled before decodeName can read it.
        initKey();
        tock = 0;
        tick = 1;
        context = null;
        instance = null;
        lastResult = null;
        statusMap = new HashMap<String, TransactionStatus>() {{
            put("COMPLETED", TransactionStatus.COMPLETED);
            put("TERMINATED", TransactionStatus.ABORTED);
            put("DECLINED", TransactionStatus.DECLINED);
            put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
            put("TRYNEXT", TransactionStatus.TRYNEXT);
        }};
        cvmMap = new HashMap<String, CvmType>() {{
            put("CVMNotRequired", CvmType.CVM_NOT_REQUIRED);
            put("CVMSignature", CvmType.SIGNATURE);
            put("CVMOnlinePIN", CvmType.ONLINE_PIN);
            put("CVMDeclined", CvmType.CVM_DECLINED);
        }};
        // With tick at 1, branch is 38, which is even, so no exception is thrown and tock becomes
        // 38.
        int branch = tick + 37;
        tock = branch % 128;
        if (branch % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Accessor the inner reader uses to reach the session; it returns only when tick + 41 is even.
     */
    static CardSession sessionOf(TransactionProcessor processor) {
        int base = tick;
        int branch = base + 41;
        tock = branch % 128;
        CardSession cardSession = processor.session;
        if (branch % 2 == 0) {
            base += 69;
            tock = base % 128;
            return cardSession;
        }
        throw new NullPointerException();
    }

    /**
     * Lets the inner reader reach lastResult without holding its own reference.
     */
    static TransactionResult currentResult() {
        int base = tick;
        int branch = base + 11;
        tock = branch % 128;
        TransactionResult result = lastResult;
        branch = base + 101;
        tock = branch % 128;
        return result;
    }

    /**
     * The context is stored statically and reused by process. If init throws, the exception goes
     * to a no-argument Throwable method named by decodeName and is then rethrown.
     */
    private TransactionProcessor(Context context) {
        try {
            TransactionProcessor.context = context;
            try {
                // The stored context is handed to init together with two empty strings and a null.
                VACThinClient.getInstance().init(context, "", "", null);
                new HashMap<>().put(Utils.shortToString((short) -8446), SdkInfo.current());
            } catch (Exception e) {
                try {
                    Object[] name = new Object[1];
                    decodeName(name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Because the exception escapes the constructor, getInstance never assigns
                // instance, so the next getInstance call tries construction again.
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static TransactionProcessor getInstance(Context appContext) {
        // Starting from the post-initialization tock of 38, branch is 53, which is odd, so it
        // passes and tick becomes 53; the later check sees 88, which is even, and returns.
        int branch = tock + 15;
        tick = branch % 128;
        if (branch % 2 == 0) {
            throw new ArithmeticException();
        }
        // Only the first successful call uses its context; contexts passed to later calls are
        // ignored.
        if (instance == null) {
            instance = new TransactionProcessor(appContext);
        }
        TransactionProcessor result = instance;
        branch = tick + 35;
        tock = branch % 128;
        if (branch % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public final TransactionResult process(CardSession cardSession) {
        try {
            // Clearing here and again before returning keeps client data from one transaction out
            // of the next.
            VACThinClient.getInstance().clearInternalData();
            this.session = cardSession;
            HashMap<String, byte[]> map = TagStore.getInstance().getMap();
            TransactionResult result = TransactionResult.getInstance();
            lastResult = result;
            int branch = TransactionResult.tick + 23;
            TransactionResult.tock = branch % 128;
            // The result object is reused, so its tracked and other values and its last command
            // and response are emptied before new data arrives.
            result.otherValues.clear();
            result.trackedValues.clear();
            result.lastCommand = null;
            result.lastResponse = null;
            branch = TransactionResult.tick + 63;
            TransactionResult.tock = branch % 128;
            try {
                Transaction tx = new Transaction();
                // The amount is the hex form of one tag's bytes from the shared map.
                tx.amount = Utils.getHexString(map.get(Utils.shortToString((short) -24830)));
                branch = tick + 1;
                tock = branch % 128;
                byte[] transactionType = map.get(Utils.shortToString((short) 156));
                // When the first key is absent, the lookup retries with trimLeadingZero applied to
                // one of two keys, chosen by the counter's parity.
                if (transactionType == null) {
                    branch = tick + 73;
                    tock = branch % 128;
                    transactionType = branch % 2 != 0
                            ? map.get(Utils.trimLeadingZero(Utils.shortToString((short) 21017)))
                            : map.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
                }
                String type;
                // A missing or empty value leaves the type null; otherwise only the first byte
                // counts, for example {32, ...} gives "Refund" and {0} gives "Payment".
                if (transactionType == null || transactionType.length <= 0) {
                    branch = tick + 49;
                    tock = branch % 128;
                    type = null;
                } else {
                    byte first = transactionType[0];
                    if (first == 0) {
                        type = "Payment";
                    } else if (first == 32) {
                        type = "Refund";
                    } else {
                        type = null;
                    }
                }
                tx.transactionType = type;
                tx.emvReader = new EmvCardReader();
                // The default is written into the shared TagStore map itself, so it persists for
                // later transactions.
                if (map.get(Utils.shortToString((short) -8447)) == null) {
                    map.put(Utils.shortToString((short) -8447), new byte[]{-103, -103, -103, -103, -103, -103});
                }
                // The client gets a snapshot ArrayMap of the tags, while the byte arrays inside it
                // are the same ones the map holds. Fields of tx such as cvm, resultTlv and
                // finalStatus are read right after this call returns.
                VACThinClient.getInstance().startTransaction(context, tx, new TransactionListener(), connectMap(map));
                String cvmTag = Utils.shortToString((short) -8445);
                byte[] cvmValue;
                if (tx.cvm != null) {
                    byte[] cvmBytes = new byte[1];
                    // A CVM string missing from cvmMap gives a null CvmType, so reading code
                    // throws, and the catch below then marks the result ABORTED.
                    CvmType cvmType = cvmMap.get(tx.cvm);
                    branch = CvmType.tick + 99;
                    CvmType.tock = branch % 128;
                    byte code = cvmType.code;
                    branch = CvmType.tock + 77;
                    CvmType.tick = branch % 128;
                    cvmBytes[0] = code;
                    cvmValue = Utils.toTlv(cvmTag, cvmBytes);
                    branch = tock + 117;
                    tick = branch % 128;
                } else {
                    branch = tock + 87;
                    tick = branch % 128;
                    cvmValue = null;
                }
                // Without a CVM, the tag is still stored with a null value and is sorted like any
                // other entry.
                tx.resultTlv.put(cvmTag, cvmValue);
                String terminalTag = Utils.shortToString((short) -8447);
                // Copies the terminal tag value from the shared map, which may be the default
                // written above.
                tx.resultTlv.put(terminalTag, TagStore.getInstance().getMap().get(terminalTag));
                TransactionResult output = lastResult;
                Iterator iterator = tx.resultTlv.entrySet().iterator();
                branch = TransactionResult.tock + 77;
                TransactionResult.tick = branch % 128;
                while (true) {
                    if (!iterator.hasNext()) {
                        branch = TransactionResult.tock + 121;
                        TransactionResult.tick = branch % 128;
                        if (branch % 2 != 0) {
                            // An unrecognised finalStatus reaches setStatus as null.
                            lastResult.setStatus(statusMap.get(tx.finalStatus));
                            break;
                        }
                        throw new ArithmeticException();
                    }
                    branch = TransactionResult.tock + 87;
                    TransactionResult.tick = branch % 128;
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Keys listed in trackedTags go into trackedValues; all other entries go into
                    // otherValues.
                    if (output.trackedTags.contains(entry.getKey())) {
                        output.trackedValues.put((String) entry.getKey(), (byte[]) entry.getValue());
                    } else {
                        output.otherValues.put((String) entry.getKey(), (byte[]) entry.getValue());
                    }
                }
            } catch (Exception e) {
                // A failure replaces lastResult with a fresh getInstance result marked ABORTED.
                // After the reflective call on e it falls through to return that result instead of
                // rethrowing.
                lastResult = TransactionResult.getInstance();
                lastResult.setStatus(TransactionStatus.ABORTED);
                try {
                    Object[] name = new Object[1];
                    decodeName(name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            VACThinClient.getInstance().clearInternalData();
            return lastResult;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies every entry of the tag map into a new ArrayMap, which is what startTransaction is
     * given.
     */
    private static ArrayMap<Object, Object> connectMap(HashMap<String, byte[]> map) {
        ArrayMap<Object, Object> result = new ArrayMap<>();
        Iterator<Map.Entry<String, byte[]>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            int branch = tick + 47;
            tock = branch % 128;
            Map.Entry entry = iterator.next();
            result.put(entry.getKey(), entry.getValue());
        }
        int branch = tock + 93;
        tick = branch % 128;
        if (branch % 2 != 0) {
            return result;
        }
        throw new NullPointerException();
    }

    /**
     * Called from the static initializer.
     */
    static void initKey() {
        key = new byte[]{57, 105, 24, 105, -2, 9, -5, -6, 33, -33, 19, -2, -8, 23, -30, 17, -2, -2};
        terminal = 27;
    }

    // Decodes the name of a Throwable method from the key table.
    private static void decodeName(Object[] out) {
        byte[] table = key;
        byte[] chars = new byte[15];
        int value = 112;
        int index = 4;
        int position;
        if (table == null) {
            position = 0;
            value -= 14;
            index++;
        } else {
            position = 0;
        }
        // Fills 15 bytes: the first is the start value, and each later byte is the previous one
        // minus the next table entry from index 4 on, so positions 1 to 14 use entries 4 through
        // 17. String(bytes, 0) then turns each byte into a char with a zero high byte.
        while (true) {
            chars[position] = (byte) value;
            if (position == 14) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            value -= table[index];
            index++;
        }
    }

    /**
     * The unchecked cast to the erased T lets any throwable, checked or not, leave methods that
     * declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Card reader that the client drives during startTransaction. It gives fixed answers for
     * interface, type and start, and passes card presence and command exchange to the enclosing
     * processor's session. As an inner class it needs the processor instance that created it in
     * process.
     */
    final class EmvCardReader extends EmvReader {
        private static int tick = 1;
        private static int tock;

        private EmvCardReader() {
        }

        @Override
        public final int getActiveInterface() {
            int branch = tock + 13;
            tick = branch % 128;
            branch = tick + 53;
            tock = branch % 128;
            return 1;
        }

        @Override
        public final int getInterfaceType() {
            int base = tock;
            int branch = base + 17;
            tick = branch % 128;
            branch = base + 59;
            tick = branch % 128;
            if (branch % 2 != 0) {
                return 1;
            }
            throw new ArithmeticException();
        }

        @Override
        public final boolean isCardPresent() {
            int branch = tock + 7;
            tick = branch % 128;
            if (branch % 2 != 0) {
                boolean cardPresent = sessionOf(TransactionProcessor.this).isCardPresent();
                branch = tick + 97;
                tock = branch % 128;
                return cardPresent;
            }
            sessionOf(TransactionProcessor.this).isCardPresent();
            throw new NullPointerException();
        }

        @Override
        public final boolean start() {
            int base = tock;
            int branch = base + 69;
            tick = branch % 128;
            branch = base + 69;
            tick = branch % 128;
            if (branch % 2 != 0) {
                return true;
            }
            throw new NullPointerException();
        }

        @Override
        public final byte[] sendAndReceive(byte[] byteArray) throws Exception {
            int branch = tock + 73;
            tick = branch % 128;
            if (branch % 2 != 0) {
                currentResult().onCommand(byteArray);
                byte[] response = sessionOf(TransactionProcessor.this).transceive(byteArray);
                currentResult().onResponse(response);
                branch = tick + 91;
                tock = branch % 128;
                if (branch % 2 == 0) {
                    return response;
                }
                throw new NullPointerException();
            }
            currentResult().onCommand(byteArray);
            byte[] response = sessionOf(TransactionProcessor.this).transceive(byteArray);
            currentResult().onResponse(response);
            throw new NullPointerException();
        }

        /**
         * Cancel, stop and activity updates do nothing here beyond changing the counters.
         */
        @Override
        public final void sendCancel() {
            int branch = tick + 17;
            tock = branch % 128;
            if (branch % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public final void stop() {
            int branch = tock + 97;
            tick = branch % 128;
        }

        @Override
        public final void updateActivity(Activity activity) {
            int branch = tick + 39;
            tock = branch % 128;
            if (branch % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        }
    }

    /**
     * Callback passed to startTransaction; its methods only change the counters. process reads the
     * outcome from the Transaction fields after the call returns, not from these callbacks.
     */
    final class TransactionListener implements VACThinClient.TransactionCallback {
        private static int tock;
        private static int tick = 1;

        private TransactionListener() {
        }

        @Override
        public final void onCVM(int cvmResult, Transaction tx) {
            int branch = tick + 33;
            tock = branch % 128;
        }

        @Override
        public final void onComplete(int status, Transaction tx) {
            int branch = tick + 53;
            tock = branch % 128;
            if (branch % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public final void onFailure(int n, Transaction tx) {
            int branch = tick + 39;
            tock = branch % 128;
        }

        @Override
        public final void onProgress(int progressType, Transaction tx) {
            int branch = tock + 25;
            tick = branch % 128;
            if (branch % 2 != 0) {
                return;
            }
            throw new NullPointerException();
        }
    }
}
