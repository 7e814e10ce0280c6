package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Builds command 321: version, length-prefixed body, then one entry of tag, content length and
 * content.
 */
public final class Cmd321Packet extends Packet {

    int version = 1;

    /**
     * Constructor
     */
    public Cmd321Packet() {
        command = 321;
    }

    /**
     * Creates fully-built packet
     *
     * @param body
     * @param tag
     * @param content
     * @return fully-built packet
     */
    public final byte[] buildWithTlv(byte[] body, int tag, byte[] content) {
        // (version 2 bytes + body length 2 bytes) + body bytes + (tag 2 bytes + content length 2 bytes) + content bytes
        int tlvLen = 2 + 2 + body.length + 2 + 2 + content.length;

        // e.g. a 3-byte body and 5-byte content give 4 + 3 + 4 + 5 = 16 bytes.
        byte[] tlv = new byte[tlvLen];

        int index = 0;
        // version
        ByteUtil.writeShort(tlv, index, version);
        index += 2;

        // body length
        ByteUtil.writeShort(tlv, index, body.length);
        index += 2;

        // body
        System.arraycopy(body, 0, tlv, index, body.length);
        index += body.length;

        // tag
        ByteUtil.writeShort(tlv, index, tag);
        index += 2;

        // content length
        ByteUtil.writeShort(tlv, index, content.length);
        index += 2;

        // content
        System.arraycopy(content, 0, tlv, index, content.length);

        // Both lengths are written as shorts, so longer arrays cannot be represented in the 2-byte
        // length fields.
        setCommand(command);
        setBody(tlv, tlvLen);

        finish();

        return toBytes();
    }

}
