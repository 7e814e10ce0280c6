/*
 * Tags a base Packet with command 269, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd269Packet extends Packet {

    public Cmd269Packet() {
        command = 269;
    }

}
