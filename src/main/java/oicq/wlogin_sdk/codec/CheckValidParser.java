/*
 * Decodes a check-valid response into a ResponseData by walking a chain of length-prefixed fields.
 * It returns 0 when every bound check passes, or -1009 at the first field that would read past the
 * buffer. The outer frame holds a status byte, a signature block, a token and a ticket, and the
 * signature block is then decoded according to the status. Fields are written to the ResponseData
 * as they are read, so a failed parse can leave earlier fields filled.
 */
package oicq.wlogin_sdk.codec;

import oicq.wlogin_sdk.util.ByteUtil;

public final class CheckValidParser
{
  public static int parseCheckValid(byte[] dataBuffer, ResponseData reqObject)
  {
    int result = 0;

    // Bytes 1 and 2 hold a short that must equal the whole buffer's length, so at least three
    // bytes are needed before reading it.
    if (1 > dataBuffer.length) {
      result = -1009;
    }
    else if (3 > dataBuffer.length) {
      result = -1009;
    }
    else if (ByteUtil.readShort(dataBuffer, 1) != dataBuffer.length) {
      result = -1009;
    }
    else if (7 > dataBuffer.length) {
      // Byte 7 must exist, which needs a length of at least eight.
      result = -1009;
    }
    else if (8 > dataBuffer.length) {
      result = -1009;
    }
    else {
      // Byte 7 gives how many bytes to skip past the fixed eight-byte prefix. For example, a value
      // of 3 puts the status byte at offset 11, the signature length short at 12 and 13, and the
      // signature bytes from 14.
      int offset = ByteUtil.readByte(dataBuffer, 7);

      if (offset + 8 > dataBuffer.length) {
        result = -1009;
      }
      else {
        offset += 8;

        if (offset + 1 > dataBuffer.length) {
          result = -1009;
        }
        else {
          // Masking with 0xFF keeps the status in 0 to 255.
          reqObject.status = (0xFF & ByteUtil.readByte(dataBuffer, offset));
          offset++;

          if (offset + 2 > dataBuffer.length) {
            result = -1009;
          }
          else {
            int length = ByteUtil.readShort(dataBuffer, offset);
            offset += 2;

            if (offset + length > dataBuffer.length) {
              result = -1009;
            }
            else {
              // The signature block is copied aside and decoded only after the token and ticket
              // have been read and bounds-checked.
              byte[] sigBytes = new byte[length];
              System.arraycopy(dataBuffer, offset, sigBytes, 0, length);
              offset += length;

              if (offset + 1 > dataBuffer.length) {
                result = -1009;
              }
              else {
                // The token's length is a single byte, unlike the two-byte lengths of the
                // signature and ticket.
                length = ByteUtil.readByte(dataBuffer, offset);
                offset++;

                if (offset + length > dataBuffer.length) {
                  result = -1009;
                }
                else {
                  reqObject.token = new byte[length];
                  System.arraycopy(dataBuffer, offset, reqObject.token, 0, length);
                  offset += length;

                  if (offset + 2 > dataBuffer.length) {
                    result = -1009;
                  }
                  else {
                    length = ByteUtil.readShort(dataBuffer, offset);
                    offset += 2;

                    if (offset + length > dataBuffer.length) {
                      result = -1009;
                    }
                    else {
                      // The ticket is the last outer field; any bytes after it are not checked.
                      reqObject.ticket = new byte[length];
                      System.arraycopy(dataBuffer, offset, reqObject.ticket, 0, length);

                      // An empty signature block skips the status-specific decoding and still
                      // returns 0.
                      if (sigBytes.length > 0) {
                        // Status 0: a four-byte error code, then a one-byte length and that many
                        // key bytes starting at offset 5.
                        if (reqObject.status == 0) {
                          if (4 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            reqObject.errorCode = ByteUtil.readInt(sigBytes, 0);

                            if (5 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              length = ByteUtil.readByte(sigBytes, 4);

                              if (length + 5 > sigBytes.length) {
                                result = -1009;
                              }
                              else {
                                reqObject.key = new byte[length];
                                System.arraycopy(sigBytes, 5, reqObject.key, 0, length);
                              }
                            }
                          }
                        }
                        else if (reqObject.status == 1) {
                          // Status 1: a short-prefixed iv from offset 2, then a short-prefixed
                          // extra field right after it. An iv of 4 bytes puts the extra length at
                          // offsets 6 and 7.
                          if (2 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            length = ByteUtil.readShort(sigBytes, 0);

                            if (length + 2 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              reqObject.iv = new byte[length];
                              System.arraycopy(sigBytes, 2, reqObject.iv, 0, length);
                              int sigOffset = length + 2;

                              if (sigOffset + 2 > sigBytes.length) {
                                result = -1009;
                              }
                              else {
                                length = ByteUtil.readShort(sigBytes, sigOffset);
                                sigOffset += 2;

                                if (sigOffset + length > sigBytes.length) {
                                  result = -1009;
                                }
                                else {
                                  reqObject.extra = new byte[length];
                                  System.arraycopy(sigBytes, sigOffset, reqObject.extra, 0, length);
                                }
                              }
                            }
                          }
                        }
                        else if (reqObject.status == 2) {
                          // Status 2: a one-byte length and that many aesKey bytes from offset 1.
                          // On success a pin is also generated locally rather than read from the
                          // response.
                          if (1 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            length = ByteUtil.readByte(sigBytes, 0);

                            if (length + 1 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              reqObject.aesKey = new byte[length];
                              System.arraycopy(sigBytes, 1, reqObject.aesKey, 0, length);
                              // six random ASCII digits
                              reqObject.pin = new byte[6];
                              int pinIndex = 0;

                              while (pinIndex < reqObject.pin.length) {
                                // Adding 48 maps a remainder of 0 to 9 onto the codes of '0' to
                                // '9'; for example, 7 becomes 55.
                                reqObject.pin[pinIndex] = (byte)((byte)(ByteUtil.nextRandom() % 10) + 48);

                                pinIndex++;
                              }
                            }
                          }
                        }
                        else if (reqObject.status == 3) {
                          // Status 3: a short length followed by that many pinKey bytes from
                          // offset 2.
                          if (2 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            length = ByteUtil.readShort(sigBytes, 0);

                            if (length + 2 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              reqObject.pinKey = new byte[length];
                              System.arraycopy(sigBytes, 2, reqObject.pinKey, 0, length);
                            }
                          }
                        }
                        else if (reqObject.status == 4) {
                          // Statuses 4 and 5 share one layout: a retry count short at offset 0 and
                          // a retry interval short at offset 2. A two- or three-byte block sets
                          // only the count before failing.
                          if (2 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            reqObject.retryCount = ByteUtil.readShort(sigBytes, 0);

                            if (4 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              reqObject.retryInterval = ByteUtil.readShort(sigBytes, 2);
                            }
                          }
                        }
                        else if (reqObject.status == 5) {
                          if (2 > sigBytes.length) {
                            result = -1009;
                          }
                          else {
                            reqObject.retryCount = ByteUtil.readShort(sigBytes, 0);

                            if (4 > sigBytes.length) {
                              result = -1009;
                            }
                            else {
                              reqObject.retryInterval = ByteUtil.readShort(sigBytes, 2);
                            }
                          }
                        }
                        else {
                          // Other statuses are logged and leave the result at 0, so the caller
                          // still sees success.
                          ByteUtil.log("unhandle return code int parse_checkvalid_rsp", "");
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // 0 means every read stayed in bounds; -1009 marks the first failing check, with no indication
    // of which field failed.
    return result;
  }
}
