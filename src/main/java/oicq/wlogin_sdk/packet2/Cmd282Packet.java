/*
 * Parses a reply of a 2-byte head, a type byte, a flag byte and a length byte, followed by that
 * many payload bytes. getPayload depends on isComplete having stored that length.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

public final class Cmd282Packet extends Packet {

    public int payloadLength = 0;

    public Cmd282Packet() {
        command = 282;
    }

    @Override
    public final Boolean isComplete() {
        if (available < 5)
            return false;

        // The length byte sits at offset+4. For example, a value of 3 needs 8 available bytes.
        int bl = ByteUtil.readByte(buffer, 2 + offset + 1 + 1);

        if (available < 5 + bl)
            return false;
        payloadLength = bl;

        return true;
    }

    public final byte[] getHead() {
        byte head[] = new byte[2];

        System.arraycopy(buffer, 0 + offset, head, 0, 2);

        return head;
    }

    public final byte[] getType() {
        byte atype[] = new byte[1];

        System.arraycopy(buffer, 0 + offset + 0 + 2, atype, 0, 1);

        return atype;
    }

    public final byte[] getFlag() {
        byte flag[] = new byte[1];

        System.arraycopy(buffer, 0 + offset + 0 + 2 + 1, flag, 0, 1);

        return flag;
    }

    public final byte[] getPayload() {
        byte ret[] = new byte[payloadLength];

        // The payload starts right after the 5 header bytes.
        System.arraycopy(buffer, 0 + offset + 0 + 2 + 1 + 1 + 1, ret, 0, payloadLength);

        return ret;
    }
}
