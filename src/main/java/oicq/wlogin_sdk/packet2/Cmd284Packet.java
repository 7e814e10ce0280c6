/*
 * Tags a base Packet with command 284, adding no fields or checks.
 */
package oicq.wlogin_sdk.packet2;

/**
 *
 * Just a command
 *
 *
 */
public final class Cmd284Packet extends Packet {

    public Cmd284Packet() {
        command = 284;
    }

}
