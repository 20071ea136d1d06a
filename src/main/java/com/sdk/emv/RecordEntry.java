/*
 * Holds one record's raw bytes, its record number and whether it takes part in offline data
 * authentication, and prints them as indented text. toString renders through dump at indent 0, and
 * dump asks a cached, reflectively found method for each line's prefix, then writes a header line
 * and two detail lines indented further.
 */
package com.sdk.emv;

import com.sdk.reflect.ClassCache;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public final class RecordEntry {

    /**
     * Record number, read only by dump for the header line.
     */
    private int record;

    public byte[] data;

    public boolean involvedInOfflineDataAuth;

    public RecordEntry(byte[] data, int record, boolean involvedInOfflineDataAuth) {
        this.data = data;
        this.record = record;
        this.involvedInOfflineDataAuth = involvedInOfflineDataAuth;
    }

    @Override
    public final String toString() {
        StringWriter stringWriter = new StringWriter();
        this.dump(new PrintWriter(stringWriter), 0);
        return stringWriter.toString();
    }

    /**
     * Writes three lines: the record number at the given indent, then the length and the
     * authentication flag at indent plus 2; data must not be null, since its length is read.
     */
    public final void dump(PrintWriter printWriter, int indent) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String prefix;
            // The prefix for a given indent comes from a reflectively resolved method, cached by key.
            try {
                Object method = ClassCache.methodCache.get(-998151441);
                if (method == null) {
                    method = ((Class) ClassCache.loadClass(23, 765, (char) 42727)).getMethod("As", int.class);
                    ClassCache.methodCache.put(-998151441, method);
                }
                prefix = (String) ((Method) method).invoke(null, indent);
            } catch (Throwable e) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown
                // instead; a throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            printWriter.println(stringBuilder.append(prefix).append("Record: ").append(record).toString());
            // With indent 0, for example, the child indent is 2, so both detail lines are prefixed
            // for indent 2 under a header prefixed for indent 0.
            int childIndent = indent + 2;
            String childPrefix;
            try {
                Object method = ClassCache.methodCache.get(-998151441);
                if (method == null) {
                    method = ((Class) ClassCache.loadClass(23, 765, (char) 42727)).getMethod("As", int.class);
                    ClassCache.methodCache.put(-998151441, method);
                }
                childPrefix = (String) ((Method) method).invoke(null, childIndent);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            printWriter.println(new StringBuilder().append(childPrefix).append("Length: ").append(data.length).toString());
            printWriter.println(new StringBuilder().append(childPrefix).append("Involved In Offline Data Authentication: ").append(involvedInOfflineDataAuth).toString());
        } catch (Throwable thrown) {
            // Checked throwables leave here unwrapped, without a throws clause on dump.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so nothing is checked at run time; the return type only lets call
        // sites write throw.
        throw (T) thrown;
    }

}
