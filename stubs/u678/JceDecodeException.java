// Stand-in for Tencent JCE/TARS's JceDecodeException (obfuscated package u678): bytes that don't decode as asked.
package u678;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
