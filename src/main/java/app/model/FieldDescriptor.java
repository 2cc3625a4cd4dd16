/*
 * Pairs a field name with a raw property map, and builds equality, hashing and text from both.
 * ofName hands construction to DescriptorBuilder, and ofNameOnly gives a descriptor with an empty
 * map.
 */
package app.model;

import java.util.Collections;
import java.util.Map;

import descriptors.DescriptorBuilder;

public final class FieldDescriptor {
    public final String name;
    /**
     * The constructor stores the map as passed, without copying it, so later changes to the
     * caller's map show in equals, hashCode and toString.
     */
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Starts a builder for a field description with the given name. */
    public static DescriptorBuilder ofName(String name) {
        return new DescriptorBuilder(name, 1);
    }

    /** Construct a field description with only the field name. */
    public static FieldDescriptor ofNameOnly(String name) {
        // Collections.emptyMap() is immutable and equals any other empty map, so this equals a
        // descriptor with the same name and a new empty HashMap.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) other;
        // A null name or null properties throws NullPointerException here and in hashCode.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        // Uses the same two fields as equals, so equal descriptors hash alike; e.g. a name hash of
        // 5 and a map hash of 2 give 31*5+2 = 157.
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, so descriptors that differ only in their keys print
        // the same.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
