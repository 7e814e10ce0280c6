/*
 * Builds a fixed 22-byte header of version 1, flags 0x600, uin, the two header values, a
 * caller-supplied version and a closing zero short. It passes the header through setCommand,
 * setBody and finish, then returns toBytes().
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd24
 *
 *
 */
public final class Cmd24Packet extends Packet {

    int headerLength = 22;
    int version = 1;
    int flags = 0x600;

    /**
     * Constructor
     */
    public Cmd24Packet() {
        command = 24;
    }

    /**
     * Gives fully-built header
     *
     * @param uin
     * @param headerA
     * @param headerB
     * @param version
     * @return the fully-built header
     */
    public final byte[] buildHeader(long uin, int headerA, long headerB, int version) {
        byte[] header = new byte[headerLength];

        int index = 0;
        // version
        ByteUtil.writeShort(header, index, this.version);
        index += 2;

        // flags
        ByteUtil.writeInt(header, index, flags);
        index += 4;

        // uin
        ByteUtil.writeInt(header, index, (int) uin);
        index += 4;

        // headera
        ByteUtil.writeInt(header, index, headerA);
        index += 4;

        // headerb
        ByteUtil.writeInt(header, index, (int) headerB);
        index += 4;

        // version
        ByteUtil.writeShort(header, index, version);
        index += 2;

        // trailing zero
        ByteUtil.writeShort(header, index, 0);

        setCommand(command);
        setBody(header, header.length);
        finish();

        return toBytes();
    }

}
