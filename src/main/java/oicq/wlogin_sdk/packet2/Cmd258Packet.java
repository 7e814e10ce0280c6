/*
 * Tags a base Packet with command 258, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd258Packet extends Packet {

    public Cmd258Packet() {
        command = 258;
    }

}
