// Stand-in for FontsContractCompat.FontInfo as ResponseHandler's role 0 names it: only an array element type.
package app.util;

public final class FontEntry {
}
