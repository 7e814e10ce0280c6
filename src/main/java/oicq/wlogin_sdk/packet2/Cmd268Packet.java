/*
 * Tags a base Packet with command 268, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd268Packet extends Packet {

    public Cmd268Packet() {
        command = 268;
    }

}
