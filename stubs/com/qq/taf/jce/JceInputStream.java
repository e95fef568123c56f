// Stand-in for Tencent JCE/TARS's JceInputStream: the TARS decoder; finds a field by tag (skipping the others) and reads numbers, strings, byte lists, maps, lists and structs.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {
    private ByteBuffer buffer;
    private String encoding = "UTF-8";

    private static final class Head {
        byte type;
        int tag;
    }

    public JceInputStream() {
        this(new byte[0]);
    }

    public JceInputStream(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public JceInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int setEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    /** Reads a head; returns its length in bytes. */
    private int readHead(Head hd, ByteBuffer bb) {
        int b = bb.get() & 0xff;
        hd.type = (byte) (b & 0x0f);
        hd.tag = b >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xff;
            return 2;
        }
        return 1;
    }

    private void readHead(Head hd) {
        readHead(hd, buffer);
    }

    private int peekHead(Head hd) {
        return readHead(hd, buffer.duplicate());
    }

    private void skip(int n) {
        buffer.position(buffer.position() + n);
    }

    /** Moves to the field of tag (true), or stops before the first larger tag or the struct end (false). */
    public boolean skipToTag(int tag) {
        // Only buffer underflow and out-of-range positions end the search with false here. A
        // JceDecodeException from skipField, such as one for an unknown type, reaches the caller.
        // The library's skipToTag catches that exception and returns false.
        try {
            Head hd = new Head();
            while (buffer.hasRemaining()) {
                int len = peekHead(hd);
                if (hd.type == JceStruct.STRUCT_END) return false;
                if (tag <= hd.tag) return tag == hd.tag;
                skip(len);
                skipField(hd.type);
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return false;
        }
        return false;
    }

    public void skipToStructEnd() {
        Head hd = new Head();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skipField() {
        Head hd = new Head();
        readHead(hd);
        skipField(hd.type);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: skip(4); break;
            case JceStruct.LONG: skip(8); break;
            case JceStruct.FLOAT: skip(4); break;
            case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: skip(buffer.get() & 0xff); break;
            case JceStruct.STRING4: skip(buffer.getInt()); break;
            case JceStruct.MAP: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; i++) skipField();
                break;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; i++) skipField();
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                Head hd = new Head();
                readHead(hd);
                if (hd.type != JceStruct.BYTE) throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + hd.type);
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG: break;
            default: throw new JceDecodeException("invalid type: " + type);
        }
    }

    private long readNumber(long n, int tag, boolean required, byte maxType) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return n;
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type > maxType && hd.type != JceStruct.ZERO_TAG) {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.BYTE: return buffer.get();
            case JceStruct.SHORT: return buffer.getShort();
            case JceStruct.INT: return buffer.getInt();
            case JceStruct.LONG: return buffer.getLong();
            default: throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        }
    }

    public boolean read(boolean b, int tag, boolean required) {
        return read((byte) (b ? 1 : 0), tag, required) != 0;
    }

    public byte read(byte n, int tag, boolean required) {
        return (byte) readNumber(n, tag, required, JceStruct.BYTE);
    }

    public short read(short n, int tag, boolean required) {
        return (short) readNumber(n, tag, required, JceStruct.SHORT);
    }

    public int read(int n, int tag, boolean required) {
        return (int) readNumber(n, tag, required, JceStruct.INT);
    }

    public long read(long n, int tag, boolean required) {
        return readNumber(n, tag, required, JceStruct.LONG);
    }

    public float read(float n, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return n;
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type == JceStruct.ZERO_TAG) return 0f;
        if (hd.type != JceStruct.FLOAT) throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        return buffer.getFloat();
    }

    public double read(double n, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return n;
        }
        Head hd = new Head();
        readHead(hd);
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0d;
            case JceStruct.FLOAT: return buffer.getFloat();
            case JceStruct.DOUBLE: return buffer.getDouble();
            default: throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        }
    }

    public String readString(int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return null;
        }
        Head hd = new Head();
        readHead(hd);
        int len;
        if (hd.type == JceStruct.STRING1) {
            len = buffer.get() & 0xff;
        } else if (hd.type == JceStruct.STRING4) {
            len = buffer.getInt();
            if (len < 0 || len > buffer.remaining()) throw new JceDecodeException("String too long: " + len);
        } else {
            throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        }
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public String read(String s, int tag, boolean required) {
        String r = readString(tag, required);
        return r == null ? s : r;
    }

    /** The byte list at tag (a SIMPLE_LIST, or a LIST of bytes); the field must be there. */
    public byte[] readBytes(int tag) {
        return read((byte[]) null, tag, true);
    }

    public byte[] read(byte[] b, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return b;
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type == JceStruct.SIMPLE_LIST) {
            Head inner = new Head();
            readHead(inner);
            if (inner.type != JceStruct.BYTE) throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type + ", " + inner.type);
            int size = read(0, 0, true);
            if (size < 0 || size > buffer.remaining()) throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + size);
            byte[] out = new byte[size];
            buffer.get(out);
            return out;
        }
        if (hd.type == JceStruct.LIST) {
            int size = read(0, 0, true);
            if (size < 0) throw new JceDecodeException("size invalid: " + size);
            byte[] out = new byte[size];
            for (int i = 0; i < size; i++) out[i] = read(out[0], 0, true);
            return out;
        }
        throw new JceDecodeException("type mismatch.");
    }

    /** A map read with the key and value types of the first entry of sample. */
    @SuppressWarnings("unchecked")
    public <K, V> HashMap<K, V> readMap(Map<K, V> sample, int tag, boolean required) {
        HashMap<K, V> result = new HashMap<>();
        if (sample == null || sample.isEmpty()) return result;
        Map.Entry<K, V> first = sample.entrySet().iterator().next();
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return result;
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type != JceStruct.MAP) throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        int size = read(0, 0, true);
        if (size < 0) throw new JceDecodeException("size invalid: " + size);
        for (int i = 0; i < size; i++) {
            K k = (K) readAny(first.getKey(), 0, true);
            V v = (V) readAny(first.getValue(), 1, true);
            result.put(k, v);
        }
        return result;
    }

    /** A list read with the element type of the first element of sample. */
    @SuppressWarnings("unchecked")
    public <T> List<T> readList(List<T> sample, int tag, boolean required) {
        List<T> result = new ArrayList<>();
        if (sample == null || sample.isEmpty()) return result;
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return result;
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type != JceStruct.LIST) throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        // A negative size here yields an empty list, whereas the library throws a
        // JceDecodeException for a negative list size.
        int size = read(0, 0, true);
        for (int i = 0; i < size; i++) result.add((T) readAny(sample.get(0), 0, true));
        return result;
    }

    /** A struct of the same class as sample (which needs a no-argument constructor). */
    public JceStruct read(JceStruct sample, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) throw new JceDecodeException("require field not exist, tag: " + tag);
            return null;
        }
        JceStruct struct;
        try {
            struct = sample.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("can't create " + sample.getClass() + ": " + e);
        }
        Head hd = new Head();
        readHead(hd);
        if (hd.type != JceStruct.STRUCT_BEGIN) throw new JceDecodeException("type mismatch, tag: " + tag + ", type: " + hd.type);
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    @SuppressWarnings("unchecked")
    private Object readAny(Object o, int tag, boolean required) {
        // Among arrays, only byte[] is read here; any other array falls through to the
        // JceDecodeException at the end. The library's generic read also takes arrays of the other
        // primitives and of objects.
        if (o instanceof Byte) return read((byte) 0, tag, required);
        if (o instanceof Boolean) return read(false, tag, required);
        if (o instanceof Short) return read((short) 0, tag, required);
        if (o instanceof Integer) return read(0, tag, required);
        if (o instanceof Long) return read(0L, tag, required);
        if (o instanceof Float) return read(0f, tag, required);
        if (o instanceof Double) return read(0d, tag, required);
        if (o instanceof String) return readString(tag, required);
        if (o instanceof byte[]) return read((byte[]) null, tag, required);
        if (o instanceof Map) return readMap((Map<Object, Object>) o, tag, required);
        if (o instanceof List) return readList((List<Object>) o, tag, required);
        if (o instanceof JceStruct) return read((JceStruct) o, tag, required);
        throw new JceDecodeException("read object error: unsupport type " + (o == null ? "null" : o.getClass()));
    }
}
