// Stand-in for an R8-merged class (datatransport clocks, emoji2 SpanFactory) that only carries its kind: its behaviour lies in no call the app makes.
package support;

public final class TypedFactory {
    public final int kind;

    public TypedFactory(int kind) {
        this.kind = kind;
    }
}
