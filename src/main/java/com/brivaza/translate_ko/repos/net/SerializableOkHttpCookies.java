package com.brivaza.translate_ko.repos.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Serializes its cookie by hand: both cookie fields are transient, so writeObject and readObject
 * alone decide the stream format.
 */
public class SerializableOkHttpCookies implements Serializable {

    public transient final Cookie cookies;
    public transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * On an instance built by readObject, cookies is never assigned and only clientCookies holds a
     * value, so the rebuilt copy wins whenever it is present.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;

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
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        // The read side treats this fourth flag as persistent and discards it.
        out.writeBoolean(cookies.persistent());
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

        Cookie.Builder builder = new Cookie.Builder();
        if (!name.trim().equals(name)) {
            throw new IllegalArgumentException("name is not trimmed");
        }
        builder.name(name);
        if (!value.trim().equals(value)) {
            throw new IllegalArgumentException("value is not trimmed");
        }
        builder.value(value);
        // Zero or negative expiry becomes Long.MIN_VALUE, which the clamp below leaves untouched;
        // e.g. a stored 0 ends up as Long.MIN_VALUE.
        if (expiresAt <= 0L) {
            expiresAt = Long.MIN_VALUE;
        }
        // clamp to the latest supported expiry date
        // expiresAt also marks the built cookie persistent.
        builder.expiresAt(expiresAt > 253402300799999L ? 253402300799999L : expiresAt);
        // hostOnly only decides the flag passed along with the domain; the domain itself is used
        // either way.
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("path must start with '/'");
        }
        builder.path(path);
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }

        // build() throws when the name, value or domain is missing.
        // Stored in clientCookies, the field getCookies prefers.
        clientCookies = builder.build();
    }

}
