/*
 * Appends a short identity description of an object: its class name, an opening brace and its
 * identity hash in hex, or the text null.
 */
package unnamed;

public class ObjectDescriptions {

  /**
   * Appends simple information about the given object with the string builder.
   */
  public static void appendDescription(final Object source, final StringBuilder results) {
    if (source == null) {
      results.append("null");
    } else {
      String name = source.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so the full name is cut after its last dot:
      // com.example.Foo$1 becomes Foo$1.
      if (name.length() <= 0) {
        name = source.getClass().getName();
        final int index = name.lastIndexOf('.');
        if (index > 0) {
          name = name.substring(index + 1);
        }
      }

      results.append(name);
      results.append('{');
      results.append(Integer.toHexString(System.identityHashCode(source)));
    }
  }

}
