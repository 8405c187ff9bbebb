package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a ParsedResult from a response and its JSON body. Malformed JSON surfaces as
 * JSONException to the caller.
 */
public interface ResponseParser {

    /**
     * Parses a JSON and creates a {@link ParsedResult}.
     *
     * @param response the response
     * @param result the result
     *
     * @return the parsed result
     *
     * @throws JSONException the json exception
     */
    ParsedResult parse(ResponseSource response, JSONObject result) throws JSONException;
}
