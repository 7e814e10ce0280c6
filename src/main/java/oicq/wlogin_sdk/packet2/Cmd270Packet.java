/*
 * Tags a base Packet with command 270, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd270Packet extends Packet {

    public Cmd270Packet() {
        command = 270;
    }

}
