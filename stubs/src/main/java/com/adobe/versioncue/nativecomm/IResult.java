/*
 * Stand-in for the NativeComm library, which can't be had: the answer of a worker.
 */
package com.adobe.versioncue.nativecomm;

import com.adobe.versioncue.nativecomm.msg.NCMap;

public interface IResult {

    NCMap results();
}
