/*
 * An unchecked exception that carries an integer error code with its message; getErrorCode returns
 * the code set in the constructor.
 */
package app.binding.generated.mapper;

public class CodedException extends RuntimeException {
    private final int errorCode;

    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
