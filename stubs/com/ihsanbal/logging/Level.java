// Stand-in for LoggingInterceptor's com.ihsanbal.logging.Level (how much of a call is logged).
package com.ihsanbal.logging;

public enum Level {
    /** Nothing. */
    NONE,
    /** Request/response line, headers and body. */
    BASIC,
    /** Request/response line and headers. */
    HEADERS,
    /** Request/response line and body. */
    BODY
}
