package d.b.signature;

/** A request that the SDK's server answered with an error. Not an IOException: callers catch both. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
