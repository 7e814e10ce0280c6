/*
 * Tags a Packet with command 281 and reports it complete whatever bytes are available.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd281Packet extends Packet {

    public Cmd281Packet() {
        command = 281;
    }

    @Override
    public final Boolean isComplete() {
        return true;
    }

}
