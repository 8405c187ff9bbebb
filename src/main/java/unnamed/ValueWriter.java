/*
 * Encodes fields one at a time: each call writes a value under a FieldDescriptor and returns a
 * ValueWriter, so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

public interface ValueWriter {

    ValueWriter writeValue(FieldDescriptor field, Object value) throws IOException;

    ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

    ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;
}
