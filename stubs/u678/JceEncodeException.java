// Stand-in for Tencent JCE/TARS's JceEncodeException (obfuscated package u678): a value that can't be encoded.
package u678;

public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
