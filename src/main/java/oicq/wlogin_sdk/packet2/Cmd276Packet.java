/*
 * Tags a base Packet with command 276, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd276Packet extends Packet {

    public Cmd276Packet() {
        command = 276;
    }

}
