/*
 * Builds a 6-byte body of a short client version, an engine byte, a short extra value and a
 * sub-engine byte, then encodes it through the base Packet and returns toBytes().
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd263
 *
 *
 */
public final class Cmd263Packet extends Packet {

    int length = 6;

    /**
     * Constructor
     */
    public Cmd263Packet() {
        command = 263;
    }

    /**
     * Gives fully-built packet
     *
     * @param clientVer
     * @param engine
     * @param extraValue
     * @param subEngine
     * @return fully-built packet
     */
    public final byte[] buildFields(int clientVer, int engine, int extraValue, int subEngine) {
        byte[] request = new byte[length];

        // Fields are packed with no padding: shorts at 0 and 3, bytes at 2 and 5.
        ByteUtil.writeShort(request, 0, clientVer);

        ByteUtil.writeByte(request, 2, engine);

        ByteUtil.writeShort(request, 3, extraValue);

        ByteUtil.writeByte(request, 5, subEngine);

        setCommand(command);
        setBody(request, request.length);
        finish();

        return toBytes();
    }

}
