// Stand-in for emoji2's EmojiMetadata (mHasGlyph and getMetadataItem are private there): one emoji's metadata and its cached glyph check.
package androidx.emoji2.text;

import buffers.MetadataTable;

public final class CheckedEmojiMetadata {
    /** Glyph check result: 0 not checked yet, 1 no glyph, 2 has glyph. */
    public int hasGlyph;
    private final MetadataTable item;

    public CheckedEmojiMetadata(MetadataTable item) {
        this.item = item;
    }

    public MetadataTable getMetadataItem() {
        return item;
    }
}
