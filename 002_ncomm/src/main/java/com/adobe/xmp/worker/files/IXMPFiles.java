package com.adobe.xmp.worker.files;

import com.adobe.versioncue.nativecomm.IRequest;
import com.adobe.versioncue.nativecomm.NativeCommException;

import java.io.File;

/**
 * Reads and writes the XMP packet of a file.
 */
public interface IXMPFiles {

    /**
     * Returns the file's XMP packet, or null when it has none.
     */
    byte[] getXMP(File file) throws NativeCommException;

    /**
     * Writes xmp as the file's packet. The other form also reports progress to a listener.
     */
    void putXMP(File file, byte[] xmp) throws NativeCommException;

    /**
     * The listener hears the progress of the write.
     */
    void putXMP(File file, byte[] xmp, IRequest.IListener listener) throws NativeCommException;
}
