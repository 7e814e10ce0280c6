package oicq.wlogin_sdk.header;

public final class HeaderTypeTwo extends PacketHeader
{
  /**
   * Starts at 2, but parseHeader replaces sequence with the short at offset 2 once data exceeds
   * three bytes.
   */
  public HeaderTypeTwo()
  {
    this.sequence = 2;
  }
}
