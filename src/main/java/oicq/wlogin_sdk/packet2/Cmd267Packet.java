/*
 * Tags a base Packet with command 267, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd267Packet extends Packet {

    public Cmd267Packet() {
        command = 267;
    }

}
