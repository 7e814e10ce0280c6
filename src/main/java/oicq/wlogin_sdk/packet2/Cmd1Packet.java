/*
 * Builds a fixed 20-byte request of version, random number, uin and timestamp, followed by a short
 * body and a zero short. It passes the request to the base Packet through setCommand, setBody and
 * finish, then returns toBytes(). isComplete accepts any input of 20 or more bytes.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd1
 *
 *
 */
public final class Cmd1Packet extends Packet {

    int headerLength = 4;
    int dataOffset = 14;
    int version = 1;
    int totalLength = 20;
    byte[] padding = new byte[2];

    /**
     * Constructor
     */
    public Cmd1Packet() {
        command = 1;
    }

    /**
     * Gives fully-built packet
     *
     * @param uin
     * @param body
     * @return fully-built message
     */
    public final byte[] buildRequest(long uin, byte[] body) {
        // The body is copied to byte 14 and a 2-byte zero follows it, so a body fits in the 20
        // bytes only if it is at most 4 bytes long.
        byte[] request = new byte[totalLength];

        int index = 0;
        // version
        ByteUtil.writeShort(request, index, version);
        index += 2;

        // random number
        ByteUtil.writeInt(request, index, ByteUtil.randomInt());
        index += 4;

        // uin
        ByteUtil.writeInt(request, index, (int) uin);
        index += 4;

        // time stamp
        ByteUtil.writeShort(request, index, ByteUtil.timeStamp());

        // body
        System.arraycopy(body, 0, request, 14, body.length);

        // trailing zero
        ByteUtil.writeShort(request, body.length + 14, 0);

        setCommand(command);
        setBody(request, request.length);
        finish();

        return toBytes();
    }

    @Override
    public final Boolean isComplete() {
        return available < 20 ? false : true;
    }

}
