// Stand-in for Fast Android Networking (com.androidnetworking), which is not served here.
package com.androidnetworking.error;

/**
 * This stub keeps only a code, message and cause; the library's ANError also gives the error body
 * and detail.
 */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
