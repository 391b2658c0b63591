/*
 * Immutable envelope for every sign-in server reply. success tells whether the call did what was
 * asked, code and message explain the outcome, and data carries the payload of type T.
 */
package com.obsarex.xbqcore.net;

/**
 * The sign-in server's answer: {"success":..,"code":..,"message":..,"data":..}.
 */
public class DataResponse<T> {
    private final boolean success;
    private final int code;
    private final String message;
    private final T data;

    public DataResponse(boolean success, int code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** A request that got no usable answer: code is the HTTP status, or 0 when none came. */
    public static <T> DataResponse<T> failure(int code, String message) {
        // data is always null here, so callers must check success() before reading getData().
        return new DataResponse<>(false, code, message, null);
    }

    public boolean success() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
