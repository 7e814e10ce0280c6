/*
 * Header variant whose sequence starts at 3 until parseHeader reads one from the data.
 */
package oicq.wlogin_sdk.header;

public final class HeaderTypeThree extends PacketHeader
{
  public HeaderTypeThree()
  {
    this.sequence = 3;
  }
}
