// Stand-in for emoji2's DefaultGlyphChecker (package-private, private fields): the paint and per-thread builder a glyph check uses.
package androidx.emoji2.text;

import android.text.TextPaint;

public final class GlyphCheckerPaint {
    public static final ThreadLocal<StringBuilder> stringBuilder = new ThreadLocal<>();
    public final TextPaint textPaint = new TextPaint();

    public GlyphCheckerPaint() {
        textPaint.setTextSize(10);
    }
}
