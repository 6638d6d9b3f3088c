// Stand-in for emoji2's flatbuffer Table / MetadataItem (__offset, bb and bb_pos are protected there): reads a field offset from the vtable.
package buffers;

import java.nio.ByteBuffer;

public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    /** Offset of the field at vtable slot vtableOffset, relative to position; 0 when the table lacks it. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
