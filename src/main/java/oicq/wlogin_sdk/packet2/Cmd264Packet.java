/*
 * Wraps a caller's byte array as the body of a command 264 packet and returns the encoded bytes
 * from toBytes().
 */
package oicq.wlogin_sdk.packet2;

/**
 * Cmd264
 *
 */
public final class Cmd264Packet extends Packet {

    int bodyLength = 0;

    /**
     * Constructor
     */
    public Cmd264Packet() {
        command = 264;
    }

    /**
     * Generates a packet
     *
     * @param body
     * @return generated packet
     */
    public final byte[] buildPacket(byte[] body) {
        bodyLength = body.length;

        // The body handed to setBody is this fresh copy, so later edits to the caller's array do
        // not reach it. An empty body gives a zero-length copy.
        byte[] request = new byte[bodyLength];

        System.arraycopy(body, 0, request, 0, body.length);

        setCommand(command);
        setBody(request, request.length);
        finish();

        return toBytes();
    }

}
