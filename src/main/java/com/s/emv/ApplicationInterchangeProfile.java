/*
 * Renders the two-byte Application Interchange Profile as a multi-line text report with one line
 * per capability flag. toString first obtains a header prefix and an indent string by reflectively
 * invoking a static method of a dynamically loaded class, keeping that Method in
 * DynamicLoader.cache. It then tests individual bits of firstByte and secondByte and prints a
 * supported or not-supported line for each into a StringWriter. Any failure, including checked
 * exceptions from the reflective calls, leaves toString unchecked through sneakyThrow.
 */
package com.s.emv;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.s.loader.DynamicLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public final class ApplicationInterchangeProfile {

    /**
     * Bits 0x40, 0x20, 0x10, 0x08 and 0x04 report SDA, DDA, cardholder verification, terminal risk
     * management and issuer authentication, and bit 0x01 reports CDA; bits 0x80 and 0x02 are not
     * read.
     */
    public byte firstByte;
    /**
     * Bit 0x80 chooses between the EMV and magstripe line and the magstripe-only line, and bits
     * 0x40 and 0x20 give the two Expresspay Mobile lines; the low five bits are not read.
     */
    public byte secondByte;

    public ApplicationInterchangeProfile(byte firstByte, byte secondByte) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
    }

    @Override
    public final String toString() {
        try {
            StringWriter errStringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(errStringWriter);
            StringBuilder sb = new StringBuilder();
            int i = 1;
            // The line prefixes come from a dynamically loaded class whose method is cached by key.
            String headerPrefix;
            try {
                Object[] args = {0};
                // Both lookups use this key, so on an empty cache the first block loads and stores
                // the Method and the second block finds it already cached.
                Object method = DynamicLoader.cache.get(-998151441);
                if (method == null) {
                    method = ((Class<?>) DynamicLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 24,
                            AndroidCharacter.getMirror('0') + 717, (char) (42727 - KeyEvent.getDeadChar(0, 0))))
                            .getMethod("As", int.class);
                    DynamicLoader.cache.put(-998151441, method);
                }
                headerPrefix = (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so unwrapping rethrows the target's own exception
                // rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            printWriter.println(sb.append(headerPrefix).append("Application Interchange Profile:").toString());
            String indentStr;
            try {
                // Argument 2 instead of 0 asks the same method for the string placed before each
                // flag line.
                Object[] args = {2};
                Object method = DynamicLoader.cache.get(-998151441);
                if (method == null) {
                    method = ((Class<?>) DynamicLoader.loadClass(TextUtils.getCapsMode("", 0, 0) + 23,
                            765 - ExpandableListView.getPackedPositionType(0L),
                            (char) (TextUtils.getCapsMode("", 0, 0) + 42727))).getMethod("As", int.class);
                    DynamicLoader.cache.put(-998151441, method);
                }
                indentStr = (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 64) > 0 ? 1 : 0) != 0 ? "Static Data Authentication (SDA) supported" : "Static Data Authentication (SDA) not supported").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 32) > 0 ? 1 : 0) != 0 ? "Dynamic Data Authentication (DDA) supported" : "Dynamic Data Authentication (DDA) not supported").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 16) > 0 ? 1 : 0) != 0 ? "Cardholder verification is supported" : "Cardholder verification is not supported").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 8) > 0 ? 1 : 0) != 0 ? "Terminal risk management is to be performed" : "Terminal risk management does not need to be performed").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 4) > 0 ? 1 : 0) != 0 ? "Issuer authentication is supported" : "Issuer authentication is not supported").toString());
            // CDA is the lowest bit, so comparing the masked value with 1 gives the same result as
            // the > 0 tests above.
            printWriter.println(new StringBuilder().append(indentStr).append(((this.firstByte & 1) == 1 ? 1 : 0) != 0 ? "Combined Dynamic Data Authentication (CDA) supported" : "Combined Dynamic Data Authentication (CDA) not supported").toString());
            // Masking the sign-extended byte with ~0x7f keeps only bit 7, so the result is -128
            // exactly when that bit is set; for example, secondByte (byte) 0xC0 gives -128, and
            // because 0x40 is also set it prints both the EMV and Magstripe line and Expresspay
            // Mobile supported.
            printWriter.println(new StringBuilder().append(indentStr).append(((this.secondByte & ~0x7f) == -128 ? 1 : 0) != 0 ? "EMV and Magstripe mode is supported" : "Magstripe only mode is supported").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.secondByte & 64) > 0 ? 1 : 0) != 0 ? "Expresspay Mobile is supported" : "Expresspay Mobile is not supported").toString());
            printWriter.println(new StringBuilder().append(indentStr).append(((this.secondByte & 32) <= 0 ? 0 : i) != 0 ? "Expresspay Mobile HCE is supported" : "Expresspay Mobile HCE is not supported").toString());
            return errStringWriter.toString();
        } catch (Throwable thrown) {
            // toString cannot declare checked throwables, so they are rethrown unchanged instead
            // of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
