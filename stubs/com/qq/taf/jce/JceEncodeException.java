// Stand-in for Tencent JCE/TARS's JceEncodeException: a value that can't be encoded.
package com.qq.taf.jce;

public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
