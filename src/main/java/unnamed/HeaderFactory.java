/*
 * Builds a HeaderRequest from a URL and a header map.
 */
package unnamed;

import java.util.Map;

public class HeaderFactory {
   public HeaderRequest create(String url, Map<String, String> headers) {
      return new HeaderRequest(url, headers);
   }
}
