// Stand-in for emoji2's EmojiMetadata (mHasGlyph and getMetadataItem are private there): one emoji's metadata and its cached glyph check.
package androidx.emoji2.text;

import buffers.MetadataTable;

public final class l_2 {
    /** Glyph check result: 0 not checked yet, 1 no glyph, 2 has glyph. */
    public int c;
    private final MetadataTable item;

    public l_2(MetadataTable item) {
        this.item = item;
    }

    public MetadataTable c() {
        return item;
    }
}
