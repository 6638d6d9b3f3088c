// Stand-in for recyclerview's ViewBoundsCheck.BoundFlags (package-private): tests a child's bounds against the parent's by flag mask.
package layout;

public final class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    /** Each 4-bit group of flags (child start/end vs parent start/end) that is set must include the actual comparison. */
    public boolean matches() {
        return group(0, childStart, parentStart) && group(4, childStart, parentEnd)
                && group(8, childEnd, parentStart) && group(12, childEnd, parentEnd);
    }

    private boolean group(int shift, int child, int parent) {
        if ((flags & (7 << shift)) == 0) {
            return true;
        }
        int compare = child > parent ? 1 : child == parent ? 2 : 4;
        return (flags & (compare << shift)) != 0;
    }
}
