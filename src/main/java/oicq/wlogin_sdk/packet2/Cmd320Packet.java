package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd320
 *
 */
public final class Cmd320Packet extends Packet {

    int bodyLength = 0;

    /**
     * Constructor
     */
    public Cmd320Packet() {
        command = 320;
    }

    @Override
    public final Boolean isComplete() {
        if (available < 4) {
            return false;
        }

        // The short at bytes 2-3 gives the body length, and the body starts at byte 4.
        bodyLength = ByteUtil.readShort(buffer, 2 + offset);
        // The check asks for the 4 header bytes, the body and 2 trailing bytes, e.g. length 10 needs 16 available.
        if (available < 4 + bodyLength + 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives body
     *
     * @return body
     */
    public final byte[] getBody() {
        byte[] body = new byte[bodyLength];
        System.arraycopy(buffer, 2 + 2 + offset, body, 0, body.length);

        return body;
    }

    /**
     * Gives trailing short
     *
     * @return short value following the body
     */
    public final int getTrailingShort() {
        // Reads the short right after the body; valid only once isComplete has set bodyLength.
        return ByteUtil.readShort(buffer, 2 + 2 + bodyLength + offset);
    }

}
