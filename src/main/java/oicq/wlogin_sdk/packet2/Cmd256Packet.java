package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd256
 *
 *
 */
public final class Cmd256Packet extends Packet {

    int version = 1;
    /**
     * Sequence takes ByteUtil.protocolVersion when the packet is created, so later changes to it
     * are not seen.
     */
    int sequence = ByteUtil.protocolVersion;
    int totalLength = 22;

    /**
     * Constructor
     */
    public Cmd256Packet() {
        command = 256;
    }

    // Data setters

    /**
     * Creates fully-built packet
     *
     * @param sender
     * @param recipient
     * @param md5
     * @param size
     * @return fully-built packet
     */
    public final byte[] buildRequest(long sender, long recipient, int md5, int size) {
        // Fixed 22 bytes: 2-byte version, then sequence, sender, recipient, md5 and size at 4
        // bytes each.
        byte[] request = new byte[totalLength];

        // headers
        int index = 0;
        // version
        ByteUtil.writeShort(request, index, version);
        index += 2;

        // sequence
        ByteUtil.writeInt(request, index, sequence);
        index += 4;

        // sender
        ByteUtil.writeInt(request, index, (int) sender);
        index += 4;

        // recipient
        ByteUtil.writeInt(request, index, (int) recipient);
        index += 4;

        // md5
        ByteUtil.writeInt(request, index, md5);
        index += 4;

        // size
        ByteUtil.writeInt(request, index, size);

        setCommand(command);
        setBody(request, request.length);
        finish();

        return toBytes();
    }
}
