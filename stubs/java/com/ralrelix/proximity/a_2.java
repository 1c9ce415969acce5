// Stand-in for the beacon SDK's internal callback type (own code; the SDK itself can't be had here).
package com.ralrelix.proximity;

/**
 * Answer of a proximity service call: a result, or an error code with a message.
 */
public interface a_2 {

    void a(Object result);

    void a(int errorCode, String message);
}
