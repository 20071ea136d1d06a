// Stands in for the Visa thin client's transaction record (com.visa.vac.tc.emvconverter.Transaction):
// the fields com.app.payment.TransactionProcessor sets and reads.
package com.visa.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public String finalStatus;
    public final HashMap<String, byte[]> resultTlv = new HashMap<>();
}
