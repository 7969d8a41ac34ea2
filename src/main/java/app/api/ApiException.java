/*
 * Unchecked exception whose getMessage returns the text given to its constructor, held in its own
 * field.
 */
package app.api;

public final class ApiException extends RuntimeException {
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    public ApiException(String info) {
        this.message = info;
    }
}
