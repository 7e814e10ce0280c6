/*
 * Tags a base Packet with command 310, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd310Packet extends Packet {

    public Cmd310Packet() {
        command = 310;
    }

}
