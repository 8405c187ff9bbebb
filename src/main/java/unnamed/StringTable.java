/*
 * Looks up a string by key in one named table held by a TableRegistry, returning null when the
 * table or the key is absent.
 */
package unnamed;

import java.util.Map;

public final class StringTable implements StringLookup {
   public final TableRegistry owner;
   public final String name;

   @Override
   public final String lookup(String key) {
      Map table = (Map) TableRegistry.getTables(this.owner).get(this.name);
      return table != null && table.containsKey(key) ? (String) table.get(key) : null;
   }

   public StringTable(TableRegistry owner, String name) {
      this.owner = owner;
      this.name = name;
   }
}
