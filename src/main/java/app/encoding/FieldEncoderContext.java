/*
 * Chainable writer of named fields: each overload takes a descriptor and a value, returns the
 * context, and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    FieldEncoderContext add(FieldDescriptor field, long value) throws IOException;

    FieldEncoderContext add(FieldDescriptor field, int value) throws IOException;

    FieldEncoderContext add(FieldDescriptor field, boolean value) throws IOException;
}
