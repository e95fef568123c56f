package com.brivaza.translate_ko.repos.net;

import i.r.b.o_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import kotlin.text.StringsKt__IndentKt;

import l.n_2;

/**
 * Serializes its cookie by hand: both cookie fields are transient, so writeObject and readObject
 * alone decide the stream format.
 */
public class SerializableOkHttpCookies implements Serializable {

    public transient final n_2 cookies;
    public transient n_2 clientCookies;

    public SerializableOkHttpCookies(n_2 cookies) {
        this.cookies = cookies;
    }

    /**
     * On an instance built by readObject, cookies is never assigned and only clientCookies holds a
     * value, so the rebuilt copy wins whenever it is present.
     */
    public n_2 getCookies() {
        n_2 bestCookies = cookies;

        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

    /**
     * Writes the cookie fields in the order readObject expects them.
     *
     * @param out target stream
     * @throws IOException if writing fails
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.a_4);
        out.writeObject(cookies.b);
        out.writeLong(cookies.c_3);
        out.writeObject(cookies.d);
        out.writeObject(cookies.e);
        out.writeBoolean(cookies.f_3);
        out.writeBoolean(cookies.g_4);
        out.writeBoolean(cookies.i_3);
        // The read side treats this fourth flag as persistent and discards it.
        out.writeBoolean(cookies.h);
    }

    /**
     * Rebuilds the cookie from the fields written by writeObject.
     *
     * @param in source stream
     * @throws IOException            if reading fails
     * @throws ClassNotFoundException if a serialized class cannot be found
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag; the restored cookie is always marked persistent below
        in.readBoolean();

        n_2.a builder = new n_2.a();
        if (!o_2.a(StringsKt__IndentKt.H(name).toString(), name)) {
            throw new IllegalArgumentException("name is not trimmed");
        }
        builder.a_4 = name;
        if (!o_2.a(StringsKt__IndentKt.H(value).toString(), value)) {
            throw new IllegalArgumentException("value is not trimmed");
        }
        builder.b = value;
        // Zero or negative expiry becomes Long.MIN_VALUE, which the clamp below leaves untouched;
        // e.g. a stored 0 ends up as Long.MIN_VALUE.
        if (expiresAt <= 0L) {
            expiresAt = Long.MIN_VALUE;
        }
        // clamp to the latest supported expiry date
        builder.c = expiresAt > 253402300799999L ? 253402300799999L : expiresAt;
        builder.h = true;
        // hostOnly only decides the flag passed along with the domain; the domain itself is used
        // either way.
        if (hostOnly) {
            builder.a(domain, true);
        } else {
            builder.a(domain, false);
        }
        if (!StringsKt__IndentKt.D(path, "/", false, 2)) {
            throw new IllegalArgumentException("path must start with '/'");
        }
        builder.e = path;
        if (secure) {
            builder.f_3 = true;
        }
        if (httpOnly) {
            builder.g_4 = true;
        }

        String builderName = builder.a_4;
        if (builderName == null) {
            throw new NullPointerException("builder.name == null");
        }
        String builderValue = builder.b;
        if (builderValue == null) {
            throw new NullPointerException("builder.value == null");
        }
        // builder.d is not assigned in this method, so this check depends on the domain call above
        // having set it.
        String builderDomain = builder.d;
        if (builderDomain == null) {
            throw new NullPointerException("builder.domain == null");
        }
        // Stored in clientCookies, the field getCookies prefers.
        clientCookies = new n_2(builderName, builderValue, builder.c, builderDomain, builder.e,
                builder.f_3, builder.g_4, builder.h, builder.i, null);
    }

}
