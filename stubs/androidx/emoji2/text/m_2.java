// Stand-in for emoji2's DefaultGlyphChecker (package-private, private fields): the paint and per-thread builder a glyph check uses.
package androidx.emoji2.text;

import android.text.TextPaint;

public final class m_2 {
    public static final ThreadLocal<StringBuilder> b = new ThreadLocal<>();
    public final TextPaint a = new TextPaint();

    public m_2() {
        a.setTextSize(10);
    }
}
