/*
 * Value object that pairs a name with a property map. Equality, hashing and toString are built
 * from these two fields. withName creates one with an empty map, and builderFor returns a
 * MultiHandler constructed with code 23 and the name.
 */
package app.descriptor;

import app.billing.MultiHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map properties;

   public FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static MultiHandler builderFor(String name) {
      return new MultiHandler(23, name);
   }

   public static FieldDescriptor withName(String name) {
      // Collections.emptyMap is immutable, so descriptors created here carry no properties.
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor descriptor = (FieldDescriptor)other;
         // The names are compared first, and the maps are compared only when the names match. A
         // null name throws NullPointerException here.
         return !this.name.equals(descriptor.name)
            ? false
            : this.properties.equals(descriptor.properties);
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields as properties hash plus 31 times the name hash, so descriptors that
      // are equal get the same hash.
      int nameHash = this.name.hashCode();
      return this.properties.hashCode() + nameHash * 31;
   }

   @Override
   public String toString() {
      String name = this.name;
      // Only the map's values are printed, not its keys, so two descriptors with different keys
      // can print alike.
      Collection values = this.properties.values();
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(name);
      builder.append(", properties=");
      builder.append(values);
      builder.append("}");
      return builder.toString();
   }
}
