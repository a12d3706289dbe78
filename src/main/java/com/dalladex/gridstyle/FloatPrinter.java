/*
 * Appends the float to sb, then prints all of sb's content; sb is never cleared.
 */
package com.dalladex.gridstyle;

import java.io.PrintStream;

public final class FloatPrinter {
    public static void appendAndPrint(StringBuilder sb, float value, PrintStream printStream) {
        sb.append(value);
        printStream.println(sb.toString());
    }
}
