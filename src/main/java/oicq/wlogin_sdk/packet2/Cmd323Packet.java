/*
 * Copies a caller's byte array into a fresh array, records its length in the public bodyLength
 * field, and returns the encoded command 323 packet from toBytes().
 */
package oicq.wlogin_sdk.packet2;

/**
 * Cmd323
 *
 */
public final class Cmd323Packet extends Packet {

    public int bodyLength = 0;

    public Cmd323Packet() {
        command = 323;
    }

    /**
     * Generates a packet
     *
     * @param body
     * @return generated packet
     */
    public final byte[] buildPacket(byte[] body) {
        bodyLength = body.length;

        byte[] buff = new byte[bodyLength];

        System.arraycopy(body, 0, buff, 0, body.length);

        setCommand(command);
        setBody(buff, buff.length);
        finish();

        return toBytes();
    }


}
