/*
 * Parses a reply made of a 4-byte id, a 16-byte key, a 2-byte body length at byte 20 and the body
 * from byte 22. isComplete sets bodyLength, which getBody relies on.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd285
 *
 *
 */
public final class Cmd285Packet extends Packet {

    int bodyLength = 0;

    public Cmd285Packet() {
        command = 285;
    }

    @Override
    public final Boolean isComplete() {
        if (available < 4 + 16 + 2) {
            return false;
        }

        bodyLength = ByteUtil.readShort(buffer, 4 + 16 + offset);
        // The mask keeps the length within 0..65535 whatever sign readShort returns. For example,
        // 100 then needs 122 available bytes.
        bodyLength &= 0xFFFF;

        if (available < 4 + 16 + 2 + bodyLength) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives identifier
     *
     * @return identifier
     */
    public final long getId() {
        long uid = 0;

        // The mask returns the id as an unsigned 32-bit value.
        uid = 0xFFFFFFFFL & (long) ByteUtil.readInt(buffer, offset);

        return uid;
    }

    /**
     * Gives key
     *
     * @return key
     */
    public final byte[] getKey() {
        byte key[] = new byte[16];

        System.arraycopy(buffer, 4 + offset, key, 0, key.length);

        return key;
    }

    /**
     * Gives body
     *
     * @return body bytes
     */
    public final byte[] getBody() {
        byte body[] = new byte[bodyLength];

        System.arraycopy(buffer, 4 + 16 + 2 + offset, body, 0, body.length);

        return body;
    }

}
