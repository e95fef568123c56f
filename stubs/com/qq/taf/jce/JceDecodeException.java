// Stand-in for Tencent JCE/TARS's JceDecodeException: bytes that don't decode as asked.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
