/*
 * Identifies an encoded field by a name plus a map of extra properties. Two descriptors are equal
 * only when both the name and the property map are equal. The hash code mixes the same two parts,
 * so descriptors work as map keys. The text form lists the property values but not their keys.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    /**
     * Keyed by each property's class, so a descriptor holds at most one property per class.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    // Descriptor without any properties.
    public static FieldDescriptor a(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = true;
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor other = (FieldDescriptor) obj;
            if (!name.equals(other.name) || !properties.equals(other.properties)) {
                ret = false;
            }

            return ret;
        }
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FieldDescriptor{name=");
        builder.append(name);
        builder.append(", properties=");
        builder.append(properties.values());
        builder.append("}");
        return builder.toString();
    }
}
