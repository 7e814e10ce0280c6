/*
 * Builds a list body: a version byte of 0, two ints, a one-byte count and one 4-byte entry per
 * array element. It encodes the body through the base Packet and returns toBytes().
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;

/**
 * Cmd278
 * 
 */
public final class Cmd278Packet extends Packet {
    int totalLength = 0;
    int version = 0;

    /**
     * Constructor
     */
    public Cmd278Packet() {
        command = 278;
    }

    /**
     * Generates the list
     *
     * @param fieldW
     * @param fieldA
     * @param array
     * @return fully-built packet
     */
    public final byte[] buildList(int fieldW, int fieldA, long array[]) {
        int index = 0;

        // A null array is sent as an empty list with a count of 0.
        if (array == null) {
            array = new long[0];
        } else {
            array = array.clone();
        }

        // For example, 3 entries give 1+4+4+1+12 = 22 bytes.
        totalLength = 1 + 4 + 4 + 1 + (array.length * 4);

        byte[] request = new byte[totalLength];

        // version
        ByteUtil.writeByte(request, index, version);
        index += 1;

        // field W
        ByteUtil.writeInt(request, index, fieldW);
        index += 4;

        // field A
        ByteUtil.writeInt(request, index, fieldA);
        index += 4;

        // array length
        ByteUtil.writeByte(request, index, array.length);
        index += 1;

        // array
        for (int i = 0; i < array.length; i++) {
            // Each long keeps only its low 32 bits.
            ByteUtil.writeInt(request, index, (int) array[i]);
            index += 4;
        }

        setCommand(command);
        setBody(request, request.length);
        finish();

        return toBytes();
    }

}
