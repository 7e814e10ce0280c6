/*
 * Tags a base Packet with command 259, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd259Packet extends Packet {

    public Cmd259Packet() {
        command = 259;
    }

}
