/*
 * Reads a FlatBuffers-style root table from a ByteBuffer. initRoot switches the buffer to
 * little-endian and follows the 32-bit offset stored at the current position to the table start.
 * getCount then reads an int field in vtable slot 4, and getItem and getLength read a vector of
 * table offsets in slot 6. A zero field offset is treated as an absent field and yields 0 or null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends FlatBufferTable {

    public static FlatTable getRootAs(ByteBuffer bb) {
        return initRoot(bb, new FlatTable());
    }

    public static FlatTable initRoot(ByteBuffer bb, FlatTable obj) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        int position = bb.position();
        // Example: position 0 holding 12 puts the table at byte 12.
        int offset = bb.getInt(position);
        int startPosition = position + offset;
        return obj.setPosition(startPosition, bb);
    }

    public FlatTable setPosition(int position, ByteBuffer bb) {
        initTable(position, bb);
        return this;
    }

    public void initTable(int position, ByteBuffer bb) {
        reset(position, bb);
    }

    public FlatTableEntry getItem(FlatTableEntry obj, int index) {
        int offset = fieldOffset(6);
        if (offset != 0) {
            // Each element is a 4-byte relative offset that indirect resolves to the entry table's
            // position. index is not range-checked here, so keep it below getLength().
            int aStart = indirect(vector(offset) + index * 4);
            return obj.setPosition(aStart, this.byteBuffer);
        }
        return null;
    }

    public int getLength() {
        int offset = fieldOffset(6);
        if (offset != 0) {
            return vectorLength(offset);
        }
        return 0;
    }

    public int getCount() {
        int count = fieldOffset(4);
        if (count != 0) {
            // The field offset is relative to the table start, so tablePosition is added before
            // reading.
            return this.byteBuffer.getInt(count + this.tablePosition);
        }
        return 0;
    }


}
