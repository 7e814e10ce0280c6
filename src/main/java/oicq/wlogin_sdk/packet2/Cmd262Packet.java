/*
 * Assembles a fixed-size content block of header ints, a timestamp and caller byte arrays; in the
 * larger layout it also adds a 303 type and 16 key bytes. The block is then encrypted with a key
 * digested from the guid and the time. The constructor fixes version and size from
 * ByteUtil.protocolVersion: 1 and 69 bytes up to 2, otherwise 2 and 90. buildEncrypted picks the
 * matching layout from that same value. The encrypted bytes become the body passed to setCommand,
 * setBody and finish, and toBytes() returns the packet.
 */
package oicq.wlogin_sdk.packet2;

import oicq.wlogin_sdk.util.ByteUtil;
import oicq.wlogin_sdk.util.DigestUtil;
import oicq.wlogin_sdk.util.EncryptUtil;

/**
 * Cmd262
 *
 */
public final class Cmd262Packet extends Packet {

    int version = 1;
    int flag = 1;
    int length = 69;

    /**
     * Constructor
     */
    public Cmd262Packet() {
        command = 262;
        // flag carries the protocol version itself, replacing its initializer of 1.
        flag = ByteUtil.protocolVersion;

        if (ByteUtil.protocolVersion <= 2) {
            version = 1;
            length = 69;
        } else {
            version = 2;
            length = 90;
        }
    }

    // Data setters

    /**
     * Gives fully-built message
     *
     * @param uin
     * @param headera
     * @param time
     * @param clientVer
     * @param extraData
     * @param guid
     * @param a4Randkey
     * @param tlv303Type
     * @param tlv303Bytes
     * @return fully-built message
     */
    public final byte[] buildEncrypted(long uin, int headera, long time, byte[] clientVer, byte[] extraData, byte[] guid, byte[] a4Randkey, int tlv303Type, byte[] tlv303Bytes) {
        int index = 0;

        if (ByteUtil.protocolVersion <= 2) {
            // The content is 27 fixed bytes plus clientVer, extraData, guid and a4Randkey, which
            // together must total at most 42. For example, a 16-byte guid and a 16-byte key leave
            // 10 bytes for the other two. Shorter input leaves zero bytes at the end.
            byte[] content = new byte[length];

            // version
            ByteUtil.writeShort(content, index, version);
            index += 2;

            // random number
            ByteUtil.writeInt(content, index, ByteUtil.randomInt());
            index += 4;

            // flag
            ByteUtil.writeInt(content, index, flag);
            index += 4;

            // uin
            ByteUtil.writeInt(content, index, (int) uin);
            index += 4;

            // headera
            ByteUtil.writeInt(content, index, headera);
            index += 4;


            // timestamp
            ByteUtil.writeLong(content, index, time);
            index += 8;

            // client version
            System.arraycopy(clientVer, 0, content, index, clientVer.length);
            index += clientVer.length;

            // extra data
            System.arraycopy(extraData, 0, content, index, extraData.length);
            index += extraData.length;

            // A constant byte 1 sits between extraData and guid.
            ByteUtil.writeByte(content, index, 1);
            index += 1;

            // guid
            System.arraycopy(guid, 0, content, index, guid.length);
            index += guid.length;

            // A4-RandKey
            System.arraycopy(a4Randkey, 0, content, index, a4Randkey.length);

            // key material: guid followed by the timestamp
            byte[] deviceGuid = new byte[24];
            // The time is written at byte 16, so only a guid of at most 16 bytes survives whole. A
            // shorter guid leaves zeros before the time.
            System.arraycopy(guid, 0, deviceGuid, 0, guid.length);

            ByteUtil.writeLong(deviceGuid, 16, time);

            byte[] deviceDigest = DigestUtil.digest(deviceGuid);

            // The key depends on both guid and time, so changing either one gives different
            // encrypted bytes.
            byte[] encrypted = EncryptUtil.encrypt(content, content.length, deviceDigest);

            // The body takes the encrypted size; length keeps the 69 or 90 content size.
            int encryptedLength = encrypted.length;

            setCommand(command);
            setBody(encrypted, encryptedLength);
            finish();

            return toBytes();
        } else {
            // The 90-byte layout adds a zero int, the 303 type byte and 16 key bytes, giving 32
            // fixed bytes plus the arrays. With a 16-byte guid, key and tlv303Bytes, clientVer and
            // extraData again fill 10 bytes.
            byte[] content = new byte[length];

            // version
            ByteUtil.writeShort(content, index, version);
            index += 2;

            // random number
            ByteUtil.writeInt(content, index, ByteUtil.randomInt());
            index += 4;

            // flag
            ByteUtil.writeInt(content, index, flag);
            index += 4;

            // uin
            ByteUtil.writeInt(content, index, (int) uin);
            index += 4;

            // headera
            ByteUtil.writeInt(content, index, headera);
            index += 4;

            // timestamp
            ByteUtil.writeLong(content, index, time);
            index += 8;

            // client version
            System.arraycopy(clientVer, 0, content, index, clientVer.length);
            index += clientVer.length;

            // extra data
            System.arraycopy(extraData, 0, content, index, extraData.length);
            index += extraData.length;

            ByteUtil.writeByte(content, index, 1);
            index += 1;

            // guid
            System.arraycopy(guid, 0, content, index, guid.length);
            index += guid.length;

            // A4-RandKey
            System.arraycopy(a4Randkey, 0, content, index, a4Randkey.length);
            index += a4Randkey.length;

            ByteUtil.writeInt(content, index, 0);
            index += 4;

            // 303 type
            ByteUtil.writeByte(content, index, tlv303Type);
            index += 1;

            // 303 bytes
            if (tlv303Bytes != null && tlv303Bytes.length > 0) {
                System.arraycopy(tlv303Bytes, 0, content, index, tlv303Bytes.length);
            } else {
                byte[] key303 = new byte[16];

                ByteUtil.writeInt(key303, 0, ByteUtil.randomInt());
                ByteUtil.writeInt(key303, 4, ByteUtil.randomInt());
                ByteUtil.writeInt(key303, 8, ByteUtil.randomInt());
                ByteUtil.writeInt(key303, 12, ByteUtil.randomInt());
                System.arraycopy(key303, 0, content, index, key303.length);
            }

            // key material: guid followed by the timestamp
            byte[] deviceGuid = new byte[24];
            System.arraycopy(guid, 0, deviceGuid, 0, guid.length);

            ByteUtil.writeLong(deviceGuid, 16, time);

            byte[] deviceDigest = DigestUtil.digest(deviceGuid);

            byte[] encrypted = EncryptUtil.encrypt(content, content.length, deviceDigest);

            int encryptedLength = encrypted.length;

            setCommand(command);
            setBody(encrypted, encryptedLength);
            finish();

            return toBytes();
        }
    }

}
