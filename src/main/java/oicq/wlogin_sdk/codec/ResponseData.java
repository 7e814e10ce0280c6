/*
 * Mutable holder that CheckValidParser fills field by field. Fields a response does not reach keep
 * their earlier values, and new instances start with empty token, salt, iv and extra arrays.
 */
package oicq.wlogin_sdk.codec;

public final class ResponseData
{
  public String name = "";
  public String account = "";
  public byte[] token = new byte[0];
  public int version = 95;
  public byte[] salt = new byte[0];
  public byte[] iv = new byte[0];
  public byte[] extra = new byte[0];
  public long timestamp;
  public int retryCount;
  public int retryInterval;
  public byte[] ticket;
  public int status;
  public byte[] sigBytes;
  public byte[] key;
  public int errorCode;
  public byte[] aesKey;
  public byte[] pinKey;
  public byte[] pin;
  public static String sdkKey = "YOUR_SDK_KEY";
  public byte[] cookie;
}
