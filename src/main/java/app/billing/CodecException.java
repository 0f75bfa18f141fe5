package app.billing;

/** Thrown by BinaryCodec when its input is not valid Base64. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
