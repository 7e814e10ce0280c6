package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd2
 *
 * 
 *
 */
public final class Cmd2Packet extends Packet {

    /**
     * Recomputed on every call, so it holds the size of the last built body.
     */
    int totalLength = 0;
    int version = 0;

    /**
     * Constructor
     */
    public Cmd2Packet() {
        command = 2;
    }

    /**
     * Gives fully-built message
     *
     * @param header
     * @param tlv
     * @return fully-built message
     */
    public final byte[] buildTlvPacket(byte[] header, byte[] tlv) {
        // 2 (version) + 2 (header length) + header + 2 (tlv length) + tlv
        totalLength = 2 + 2 + header.length + 2 + tlv.length;

        // e.g. a 6-byte header and 8-byte tlv give 2 + 2 + 6 + 2 + 8 = 20 bytes.
        byte[] content = new byte[totalLength];

        int index = 0;
        // version
        ByteUtil.writeShort(content, index, version);
        index += 2;

        // header length
        ByteUtil.writeShort(content, index, header.length);
        index += 2;

        // header
        System.arraycopy(header, 0, content, index, header.length);
        index += header.length;

        // tlv length
        ByteUtil.writeShort(content, index, tlv.length);
        index += 2;

        // tlv
        System.arraycopy(tlv, 0, content, index, tlv.length);

        setCommand(command);
        setBody(content, totalLength);
        finish();

        return toBytes();
    }

}
