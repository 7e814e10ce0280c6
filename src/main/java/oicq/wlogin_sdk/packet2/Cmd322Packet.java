/*
 * Builds a body of a zero version short, the body length as a short, and the body bytes, then
 * encodes it through the base Packet and returns toBytes().
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd322
 *
 */
public final class Cmd322Packet extends Packet {

    int version = 0;
    int bodyLength = 0;

    /**
     * Constructor
     */
    public Cmd322Packet() {
        command = 322;
    }

    /**
     * Gives fully-built message
     *
     * @param body message body
     * @return the fully-built message
     */
    public final byte[] buildPacket(byte[] body) {
        // bodyLength holds the whole content size rather than the body's own size: a 10-byte body
        // gives 14.
        bodyLength = 2 + 2 + body.length;

        byte[] content = new byte[bodyLength];

        int index = 0;
        // version
        ByteUtil.writeShort(content, index, version);
        index += 2;

        // length
        ByteUtil.writeShort(content, index, body.length);
        index += 2;

        // body
        System.arraycopy(body, 0, content, index, body.length);

        setCommand(command);
        setBody(content, content.length);

        finish();

        return toBytes();
    }

}
