package util;

import java.io.PrintStream;

/**
 * Prints a failed call's error after its prefix.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Prints the prefix followed directly by the throwable's toString, with no separator.
     */
    public static void log(String prefix, Throwable throwable, PrintStream out) {
        out.println(prefix + throwable);
    }
}
