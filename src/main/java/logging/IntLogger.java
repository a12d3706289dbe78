package logging;

import java.io.PrintStream;

public final class IntLogger {
    private IntLogger() {
    }

    /** Appends the number to the caller's builder and prints the line. */
    public static void log(StringBuilder sb, int i, PrintStream printStream) {
        sb.append(i);
        printStream.println(sb.toString());
    }
}
