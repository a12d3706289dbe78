/*
 * Appends text to sb, then prints all of sb's content; sb is never cleared.
 */
package com.dalladex.gridstyle;

import java.io.PrintStream;

public final class StringPrinter {
    public static void appendAndPrint(StringBuilder sb, String text, PrintStream printStream) {
        sb.append(text);
        printStream.println(sb.toString());
    }
}
