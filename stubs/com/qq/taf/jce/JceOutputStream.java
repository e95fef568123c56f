// Stand-in for Tencent JCE/TARS's JceOutputStream: the TARS tag/type encoder (big-endian numbers, shortest integer type, zero tag, strings, maps, lists, byte lists, structs).
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream(128);
    private String encoding = "UTF-8";

    public JceOutputStream() {
    }

    public int setEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeHead(byte type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else if (tag < 256) {
            out.write(0xF0 | type);
            out.write(tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    private void raw(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) out.write((int) (v >>> (i * 8)) & 0xff);
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            out.write(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            raw(n, 2);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            raw(n, 4);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            raw(n, 8);
        }
    }

    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        raw(Float.floatToIntBits(n), 4);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        raw(Double.doubleToLongBits(n), 8);
    }

    public void write(String s, int tag) {
        byte[] bytes;
        try {
            bytes = s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new JceEncodeException(e.toString());
        }
        if (bytes.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            raw(bytes.length, 4);
        } else {
            writeHead(JceStruct.STRING1, tag);
            out.write(bytes.length);
        }
        out.write(bytes, 0, bytes.length);
    }

    /** A byte list: SIMPLE_LIST head, a BYTE head at tag 0, the length at tag 0, then the bytes. */
    public void write(byte[] bytes, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(bytes.length, 0);
        out.write(bytes, 0, bytes.length);
    }

    /** MAP head, the size at tag 0, then each key at tag 0 and value at tag 1. */
    public <K, V> void write(Map<K, V> map, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(map == null ? 0 : map.size(), 0);
        if (map == null) return;
        for (Map.Entry<K, V> e : map.entrySet()) {
            writeAny(e.getKey(), 0);
            writeAny(e.getValue(), 1);
        }
    }

    /** LIST head, the size at tag 0, then each element at tag 0. */
    public <T> void write(Collection<T> list, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(list == null ? 0 : list.size(), 0);
        if (list == null) return;
        for (T t : list) writeAny(t, 0);
    }

    public void write(JceStruct struct, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        struct.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    @SuppressWarnings("unchecked")
    private void writeAny(Object o, int tag) {
        // Among arrays, only byte[] is written here; any other array, like null, ends in the
        // JceEncodeException. The library's generic write also encodes arrays of the other
        // primitives and of objects.
        if (o instanceof Byte) write(((Byte) o).byteValue(), tag);
        else if (o instanceof Boolean) write(((Boolean) o).booleanValue(), tag);
        else if (o instanceof Short) write(((Short) o).shortValue(), tag);
        else if (o instanceof Integer) write(((Integer) o).intValue(), tag);
        else if (o instanceof Long) write(((Long) o).longValue(), tag);
        else if (o instanceof Float) write(((Float) o).floatValue(), tag);
        else if (o instanceof Double) write(((Double) o).doubleValue(), tag);
        else if (o instanceof String) write((String) o, tag);
        else if (o instanceof byte[]) write((byte[]) o, tag);
        else if (o instanceof Map) write((Map<Object, Object>) o, tag);
        else if (o instanceof Collection) write((Collection<Object>) o, tag);
        else if (o instanceof JceStruct) write((JceStruct) o, tag);
        else throw new JceEncodeException("write object error: unsupport type " + (o == null ? "null" : o.getClass()));
    }
}
