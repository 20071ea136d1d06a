// Stands in for the card-reader SDK's card brands (com.dranovio.sdk.core.card.CardBrand): detect()
// tells the brand from the issuer identification number by its prefix.
package com.dranovio.sdk.core.card;

public enum CardBrand {
    MASTERCARD,
    VISA,
    AMERICAN_EXPRESS,
    DISCOVER,
    DINERS,
    JCB,
    UNKNOWN;

    public static CardBrand detect(String iin) {
        if (iin == null || !iin.matches("[0-9]+")) {
            return UNKNOWN;
        }
        if (iin.startsWith("4")) {
            return VISA;
        }
        if (in(iin, 2, 51, 55) || in(iin, 4, 2221, 2720)) {
            return MASTERCARD;
        }
        if (in(iin, 2, 34, 34) || in(iin, 2, 37, 37)) {
            return AMERICAN_EXPRESS;
        }
        if (in(iin, 4, 6011, 6011) || in(iin, 6, 622126, 622925) || in(iin, 3, 644, 649)
                || in(iin, 2, 65, 65)) {
            return DISCOVER;
        }
        if (in(iin, 3, 300, 305) || in(iin, 3, 309, 309) || in(iin, 2, 36, 36) || in(iin, 2, 38, 39)) {
            return DINERS;
        }
        if (in(iin, 4, 3528, 3589)) {
            return JCB;
        }
        return UNKNOWN;
    }

    // True if the first digits of the IIN, as a number, fall in [low, high].
    private static boolean in(String iin, int digits, int low, int high) {
        if (iin.length() < digits) {
            return false;
        }
        int prefix = Integer.parseInt(iin.substring(0, digits));
        return prefix >= low && prefix <= high;
    }
}
