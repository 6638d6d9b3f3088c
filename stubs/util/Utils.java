// Stand-in for Retrofit's Utils.throwIfFatal (package-private): rethrows errors no callback should swallow.
package util;

public final class Utils {
    private Utils() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
