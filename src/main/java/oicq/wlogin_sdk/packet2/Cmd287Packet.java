/*
 * Parses an 8-byte reply holding two ints, read at the offset and four bytes after it, each
 * returned as a Java int.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

public final class Cmd287Packet extends Packet {

    public Cmd287Packet() {
        command = 287;
    }

    @Override
    public final Boolean isComplete() {
        return available < 8 ? false : true;
    }

    public final int getFirstInt() {
        return ByteUtil.readInt(buffer, offset);
    }

    public final int getSecondInt() {
        return ByteUtil.readInt(buffer, 4 + offset);
    }

}
