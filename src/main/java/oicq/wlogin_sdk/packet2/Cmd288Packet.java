/*
 * Tags a base Packet with command 288, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd288Packet extends Packet {

    public Cmd288Packet() {
        command = 288;
    }

}
