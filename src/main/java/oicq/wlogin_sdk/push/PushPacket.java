/*
 * Holds a sequence number and several byte-array tokens and keys.
 */
package oicq.wlogin_sdk.push;

public final class PushPacket
{
  byte[] deviceToken;
  long sequence;
  byte[] token;
  byte[] sessionKey;
  byte[] pushKey;
}
