/*
 * Computes an MD5 digest of a byte array from an offset to its end and renders it as 32 lower-case
 * hex characters. The context argument is not read.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the hex digest of its parameters.
 */
public class CPU {

    public static String getClockData(Context context, byte[] data, int offset) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The length is data.length - offset, so offset 0 hashes the whole array and offset ==
            // data.length hashes nothing; the offset must lie in 0..data.length.
            digest.update(data, offset, data.length - offset);
            StringBuilder hex = new StringBuilder();
            // "%02x" pads each byte to two digits, so 0x0a becomes "0a" and the 16 digest bytes
            // give 32 characters.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected; it is
            // rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
