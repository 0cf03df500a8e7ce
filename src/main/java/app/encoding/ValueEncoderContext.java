/*
 * Chainable context whose methods take a string or a boolean.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext e(String value) throws IOException;

    ValueEncoderContext f(boolean value) throws IOException;
}
