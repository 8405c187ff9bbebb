/*
 * Immutable pair of an integer code and a message string, exposed both as final fields and as
 * getters.
 */
package unnamed;

public class CodeMessage {
    public final int code;
    public final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public int getCode() {
        return this.code;
    }
}
