// Stands in for the Visa thin client's byte helpers (com.visa.vac.tc.emvconverter.Utils): the ones
// com.app.payment.TransactionProcessor and com.s.transaction.TransactionContext call.
package com.visa.vac.tc.emvconverter;

public final class Utils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Utils() {
    }

    /** Upper-case hex of the bytes, two digits each. */
    public static String getHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }

    /** The two bytes of the value as four hex digits, e.g. (short) 0x9F02 gives "9F02". */
    public static String shortToString(short value) {
        return getHexString(new byte[]{(byte) (value >> 8), (byte) value});
    }

    /** Drops leading "00" bytes from a hex string, e.g. "009C" gives "9C". */
    public static String trimLeadingZero(String hex) {
        while (hex.length() > 2 && hex.startsWith("00")) {
            hex = hex.substring(2);
        }
        return hex;
    }

    /** Tag, BER length and value, e.g. toTlv("DF03", {0x1E}) gives DF 03 01 1E. */
    public static byte[] toTlv(String tag, byte[] value) {
        byte[] tagBytes = new byte[tag.length() / 2];
        for (int i = 0; i < tagBytes.length; i++) {
            tagBytes[i] = (byte) Integer.parseInt(tag.substring(i * 2, i * 2 + 2), 16);
        }
        int length = value.length;
        byte[] lengthBytes = length < 0x80 ? new byte[]{(byte) length}
                : length < 0x100 ? new byte[]{(byte) 0x81, (byte) length}
                : new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
        byte[] tlv = new byte[tagBytes.length + lengthBytes.length + length];
        System.arraycopy(tagBytes, 0, tlv, 0, tagBytes.length);
        System.arraycopy(lengthBytes, 0, tlv, tagBytes.length, lengthBytes.length);
        System.arraycopy(value, 0, tlv, tagBytes.length + lengthBytes.length, length);
        return tlv;
    }

    public static void arrayCopy(byte[] src, short srcOffset, byte[] dest, short destOffset, short length) {
        System.arraycopy(src, srcOffset, dest, destOffset, length);
    }
}
