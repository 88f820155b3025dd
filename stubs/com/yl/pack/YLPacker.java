/*
 * Stand-in for the scale maker's payload packer, which can't be had. It packs the JSON text as
 * Base64 of its UTF-8 bytes, so pack and unpack are each other's inverse.
 */
package com.yl.pack;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class YLPacker {

    public static String pack(String raw) {
        return Base64.getEncoder().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws IllegalArgumentException when the text is not a packed payload.
     */
    public static String unpack(String packed) {
        return new String(Base64.getDecoder().decode(packed), StandardCharsets.UTF_8);
    }
}
