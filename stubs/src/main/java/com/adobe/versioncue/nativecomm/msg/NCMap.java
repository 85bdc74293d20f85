/*
 * Stand-in for the NativeComm library, which can't be had: the keys and values of a message.
 * Values are String, Boolean or NCData.
 */
package com.adobe.versioncue.nativecomm.msg;

import java.util.LinkedHashMap;

public class NCMap extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public byte[] getByteArray(String key) {
        return ((NCData) get(key)).getBytes();
    }
}
