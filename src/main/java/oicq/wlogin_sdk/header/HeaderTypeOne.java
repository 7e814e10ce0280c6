package oicq.wlogin_sdk.header;

public final class HeaderTypeOne extends PacketHeader
{
  /**
   * Only the starting sequence differs; parsing more than three bytes overwrites it with the short
   * at offset 2.
   */
  public HeaderTypeOne()
  {
    this.sequence = 1;
  }
}
