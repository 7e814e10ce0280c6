/*
 * Parses a reply whose 6-byte header holds a body length at bytes 4-5, followed by exactly that
 * many body bytes. isComplete stores the length, so getBody returns an empty array until
 * isComplete has succeeded.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd10
 *
 *
 */
public final class Cmd10Packet extends Packet {

    int bodyLength = 0;

    /**
     * Constructor
     */
    public Cmd10Packet() {
        command = 10;
    }

    @Override
    public final Boolean isComplete() {
        if (available < 6) {
            return false;
        }

        // The length is read 4 bytes past offset. For example, 10 requires exactly 16 available
        // bytes, and 17 fails the check below.
        int bl = ByteUtil.readShort(buffer, 4 + offset);

        // Length must match exactly
        if (bl + 6 != available) {
            return false;
        } else {
            bodyLength = bl;

            return true;
        }
    }

    // Data accessors

    /**
     * Gives body
     *
     * @return body
     */
    public final byte[] getBody() {
        byte[] body = new byte[bodyLength];
        if (body.length > 0) {
            System.arraycopy(buffer, 6 + offset, body, 0, body.length);
        }

        return body;
    }

}
