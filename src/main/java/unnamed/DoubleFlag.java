/*
 * Flag whose value is a double parsed from a string; unparseable input is logged with the flag
 * name and gives null.
 */
package unnamed;

import java.util.logging.Logger;

public final class DoubleFlag extends Flag {
   @Override
   public final Object parse(Object value) {
      try {
         // A non-string value throws ClassCastException, which this catch does not handle.
         Double parsed = Double.parseDouble((String) value);
         return parsed;
      } catch (NumberFormatException e) {
         String name = super.getName();
         int nameLength = String.valueOf(name).length();
         String text = (String) value;
         // Builder capacity is the name length plus the fixed text plus the value length; a null
         // name counts as the four characters of "null".
         Logger.getLogger(DoubleFlag.class.getName()).warning((new StringBuilder(nameLength + 27 + text.length())).append("Invalid double value for ").append(name).append(": ").append(text).toString());
         return null;
      }
   }

   public DoubleFlag(FlagSource config, String name, Double defaultValue, boolean enabled) {
      super(config, "measurement.test.double_flag", defaultValue, true, null);
   }
}
