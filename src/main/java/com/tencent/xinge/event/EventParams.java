/*
 * Value holder for a custom event's id, arguments and properties, compared, hashed and printed by
 * content.
 */
package com.tencent.xinge.event;

import java.util.Arrays;
import java.util.Properties;

public final class EventParams
{
  public String eventId;
  public String[] arguments;
  public Properties properties = null;

  @Override
  public final boolean equals(Object o)
  {
    boolean result = true;
    if (this != o)
    {
      if ((o instanceof EventParams))
      {
        EventParams other = (EventParams)o;
        // Arguments are compared element by element; properties must then both be null or be
        // equal.
        int i = (this.eventId.equals(other.eventId)) && (Arrays.equals(this.arguments, other.arguments)) ? 1 : 0;
        if (this.properties != null)
        {
          if ((i == 0) || (!this.properties.equals(other.properties)))
            result = false;
        }
        else if ((i == 0) || (other.properties != null))
          result = false;
      }
      else
      {
        result = false;
      }
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    // The hash is the XOR of the three parts' hashes, with an absent part adding nothing.
    int i = 0;
    if (this.eventId != null)
      i = this.eventId.hashCode();
    if (this.arguments != null)
      i ^= Arrays.hashCode(this.arguments);
    if (this.properties != null)
      i ^= this.properties.hashCode();
    return i;
  }

  @Override
  public final String toString()
  {
    // Prints the id, then the arguments joined by commas in brackets, then the properties; id e
    // with arguments x and y and no properties gives e[x,y].
    String id = this.eventId;
    String suffix = "";
    String joined;
    if (this.arguments != null)
    {
      joined = this.arguments[0];
      for (int i = 1; i < this.arguments.length; i++)
        joined = String.valueOf(joined) + "," + this.arguments[i];
      suffix = suffix + "[" + joined + "]";
    }
    if (this.properties != null)
      suffix = suffix + this.properties.toString();
    return id + suffix;
  }
}
