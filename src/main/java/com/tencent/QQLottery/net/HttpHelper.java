/*
 * Performs the app's HTTP calls: it downloads images into a Bitmap or Drawable, and it sends
 * signed GET or POST requests whose text reply comes back as a string. Every request gets a fresh
 * HttpClientHolder and passes through executeWithHeaders, which sets the proxy, session and device
 * headers. Every path ends in releaseRequest. Text calls return the reply body, or the code "1"
 * when no network is available and "2" on any failure, and applyStatusCode turns such a string
 * into a ModelBase state. Signatures come from signParams, which hashes the sorted keys and their
 * values together with a shared secret.
 */
package com.tencent.QQLottery.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.SignUtil;
import com.tencent.QQLottery.util.Tools;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;

public final class HttpHelper
{
  /**
   * Fetches an image, saves it as a JPEG at quality 80 under paramSavePath and returns the decoded
   * Bitmap. Any failure, a non-200 status or undecodable data gives null. The saved file is a
   * re-encoding, not the downloaded bytes.
   */
  public static Bitmap downloadBitmap(Context paramContext, String paramUrl, String paramSavePath)
  {
    HttpClientHolder localRequestClient = HttpClientHolder.create();
    HttpGet localHttpGet = null;
    HttpResponse localHttpResponse;
    try
    {
      localHttpGet = new HttpGet(paramUrl);
      localHttpResponse = executeWithHeaders(paramContext, localRequestClient, localHttpGet);
    }
    catch (Exception localException)
    {
      releaseRequest(localHttpGet, localRequestClient);
      return null;
    }
    // Only status 200 is accepted, and the request is released here because the finally below
    // covers only the second try.
    if (localHttpResponse.getStatusLine().getStatusCode() != 200)
    {
      releaseRequest(localHttpGet, localRequestClient);
      return null;
    }
    try
    {
      // decodeStream returns null on undecodable data, and then null is returned before the
      // file is opened.
      Bitmap localBitmap = BitmapFactory.decodeStream(localHttpResponse.getEntity().getContent());
      if (localBitmap == null)
        return null;
      File localFile = new File(paramSavePath);
      BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(localFile));
      try
      {
        localBitmap.compress(Bitmap.CompressFormat.JPEG, 80, localBufferedOutputStream);
        localBufferedOutputStream.flush();
      }
      finally
      {
        // The file stream is closed even when compress or flush throws, and the outer catch then
        // turns that failure into null.
        localBufferedOutputStream.close();
      }
      return localBitmap;
    }
    catch (Exception localException)
    {
      return null;
    }
    finally
    {
      releaseRequest(localHttpGet, localRequestClient);
    }
  }

  /**
   * Posts to paramString and decodes the reply as a Drawable, returning null on any failure or on
   * a non-200 status.
   */
  public static Drawable postForDrawable(Context paramContext, String paramString)
  {
    Drawable localDrawable = null;
    HttpClientHolder localRequestClient = HttpClientHolder.create();
    HttpPost localHttpPost = null;
    HttpResponse localHttpResponse;
    try
    {
      localHttpPost = new HttpPost(paramString);
      // The signature comes from AppConstants.verCodePath, not from paramString. The text after
      // its first "?" (the whole path if there is none) is split on "=", and the name and value
      // are joined with the secret, so "k=v" signs "kv" plus the secret. Without an "=", index [1]
      // throws and the catch returns null.
      String str = AppConstants.verCodePath.substring(1 + AppConstants.verCodePath.indexOf("?"));
      localHttpPost.addHeader("seckey", SignUtil.sign(str.split("=")[0] + str.split("=")[1] + AppConstants.signSecret));
      localHttpResponse = executeWithHeaders(paramContext, localRequestClient, localHttpPost);
    }
    catch (Exception localException)
    {
      releaseRequest(localHttpPost, localRequestClient);
      return localDrawable;
    }
    if (localHttpResponse.getStatusLine().getStatusCode() != 200)
    {
      releaseRequest(localHttpPost, localRequestClient);
      return localDrawable;
    }
    try
    {
      localDrawable = Drawable.createFromStream(localHttpResponse.getEntity().getContent(), "src");
    }
    catch (Exception localException)
    {
      // The finally below still releases the request after this return.
      return localDrawable;
    }
    finally
    {
      releaseRequest(localHttpPost, localRequestClient);
    }
    return localDrawable;
  }

  /**
   * Sends paramHashMap as a UTF-8 form body. Every key and value must be a String, or the cast
   * throws straight to the caller because no catch covers it. The network check is repeated inside
   * postEntity.
   */
  public static String postParams(Context paramContext, String paramString, HashMap paramHashMap)
  {
    if (!Tools.isNetworkAvailable(paramContext))
      return String.valueOf(1);
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramHashMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      localArrayList.add(new BasicNameValuePair((String)localEntry.getKey(), (String)localEntry.getValue()));
    }
    return postEntity(paramContext, paramString, paramHashMap, localArrayList);
  }

  /**
   * The seckey header covers only paramHashMap, while the body is built from paramList. It returns
   * "1" when offline, "2" when building or sending fails, and otherwise the result of
   * readResponseText.
   */
  public static String postEntity(Context paramContext, String paramString, HashMap paramHashMap, List paramList)
  {
    if (!Tools.isNetworkAvailable(paramContext))
      return String.valueOf(1);
    HttpClientHolder localRequestClient = HttpClientHolder.create();
    HttpPost localHttpPost = null;
    HttpResponse localHttpResponse;
    try
    {
      localHttpPost = new HttpPost(paramString);
      localHttpPost.addHeader("seckey", signParams(paramHashMap));
      localHttpPost.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
      localHttpResponse = executeWithHeaders(paramContext, localRequestClient, localHttpPost);
    }
    catch (Exception localException)
    {
      releaseRequest(localHttpPost, localRequestClient);
      return String.valueOf(2);
    }
    return readResponseText(localHttpResponse, localRequestClient, localHttpPost);
  }

  /**
   * Reads the stream as UTF-8 lines and appends "\n" after each, so "a\r\nb" becomes "a\nb\n". The
   * finally closes the stream on every path and ignores close errors.
   */
  private static String readStream(InputStream paramInputStream)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    try
    {
      BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream, "UTF-8"), 8192);
      while (true)
      {
        String str = localBufferedReader.readLine();
        if (str == null)
          break;
        localStringBuilder.append(str + "\n");
      }
    }
    catch (IOException localIOException)
    {
      // A failed read yields an empty result rather than partial text
      localStringBuilder.delete(0, localStringBuilder.length());
    }
    finally
    {
      try
      {
        paramInputStream.close();
      }
      catch (IOException localIOException)
      {
      }
    }
    return localStringBuilder.toString();
  }

  /**
   * Keys are sorted by natural order, so they must be mutually comparable, and each key is
   * followed by its value: {b=2, a=1} gives "a1b2" plus the secret. A null value adds the text
   * "null", and an empty map signs the secret alone.
   */
  public static String signParams(HashMap paramHashMap)
  {
    Object[] arrayOfObject = paramHashMap.keySet().toArray();
    Arrays.sort(arrayOfObject);
    String str = "";
    for (int i = 0; i < arrayOfObject.length; i++)
    {
      str = str + arrayOfObject[i].toString();
      str = str + (String)paramHashMap.get(arrayOfObject[i]);
    }
    return SignUtil.sign(str + AppConstants.signSecret);
  }

  /**
   * Returns the body for status 200, and "2" for any other status, an empty body or a read
   * failure. The finally releases the request on each of these paths.
   */
  private static String readResponseText(HttpResponse paramHttpResponse, HttpClientHolder paramRequestClient, HttpRequestBase paramHttpRequestBase)
  {
    if (paramHttpResponse.getStatusLine().getStatusCode() != 200)
    {
      releaseRequest(paramHttpRequestBase, paramRequestClient);
      return String.valueOf(2);
    }
    try
    {
      String str = readStream(paramHttpResponse.getEntity().getContent());
      if (str.length() > 0)
        return str;
      return String.valueOf(2);
    }
    catch (Exception localException)
    {
      return String.valueOf(2);
    }
    finally
    {
      releaseRequest(paramHttpRequestBase, paramRequestClient);
    }
  }

  /**
   * Returns the system default proxy only when the active network is not Wi-Fi, which includes
   * having no active network. It gives null for a null context, for no default host, or when a
   * lookup throws.
   */
  private static HttpHost getProxyHost(Context paramContext)
  {
    if (paramContext == null)
      return null;
    try
    {
      NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService("connectivity")).getActiveNetworkInfo();
      if ((localNetworkInfo != null) && ("wifi".equalsIgnoreCase(localNetworkInfo.getTypeName())))
        return null;
      String str = Proxy.getDefaultHost();
      int i = Proxy.getDefaultPort();
      if (str != null)
      {
        HttpHost localHttpHost = new HttpHost(str, i);
        return localHttpHost;
      }
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  /**
   * Sets the proxy, then adds a sessionkey header only for a non-empty AppConstants.sessionKey and
   * an imei header only for a non-null device id. A null context gets past getProxyHost but throws
   * at getSystemService here, and callers treat that as a failure.
   */
  private static HttpResponse executeWithHeaders(Context paramContext, HttpClientHolder paramRequestClient, HttpRequestBase paramHttpRequestBase)
    throws IOException
  {
    applyProxy(paramContext, paramRequestClient);
    if ((AppConstants.sessionKey != null) && (!AppConstants.sessionKey.equals("")))
      paramHttpRequestBase.addHeader("sessionkey", AppConstants.sessionKey);
    String str = ((TelephonyManager)paramContext.getSystemService("phone")).getDeviceId();
    if (str != null)
      paramHttpRequestBase.addHeader("imei", str);
    HttpResponse localHttpResponse = paramRequestClient.execute(paramHttpRequestBase);
    // Because the test is indexOf > 0, "wap.wml" at the very start of the Content-Type does not
    // trigger the repeat. The same request object is sent again, and the second reply is returned
    // whatever its status.
    if (localHttpResponse.getStatusLine().getStatusCode() == 200)
    {
      Header localHeader = localHttpResponse.getFirstHeader("Content-Type");
      // Repeat the request once when a WML page came back instead of the content
      if ((localHeader != null) && (localHeader.getValue() != null) && (localHeader.getValue().indexOf("wap.wml") > 0))
        localHttpResponse = paramRequestClient.execute(paramHttpRequestBase);
    }
    return localHttpResponse;
  }

  /**
   * Sets the client's default proxy route only when a proxy is found; otherwise whatever route was
   * already set stays in place.
   */
  public static void applyProxy(Context paramContext, HttpClientHolder paramRequestClient)
  {
    HttpHost localHttpHost = getProxyHost(paramContext);
    if (localHttpHost != null)
      paramRequestClient.getParams().setParameter("http.route.default-proxy", localHttpHost);
  }

  /**
   * Both arguments may be null, since the request stays null when its constructor throws. The
   * client is released before the request is aborted.
   */
  private static void releaseRequest(HttpRequestBase paramHttpRequestBase, HttpClientHolder paramRequestClient)
  {
    if (paramRequestClient != null)
      paramRequestClient.release();
    if (paramHttpRequestBase != null)
      paramHttpRequestBase.abort();
  }

  /**
   * Maps a text result onto paramModelBase.state: "2" gives 2 and "1" gives 1, both returning
   * false. Anything else, including a real reply, gives 3 and true. A null string throws.
   */
  public static boolean applyStatusCode(String paramString, ModelBase paramModelBase)
  {
    if (paramString.equalsIgnoreCase(String.valueOf(2)))
    {
      paramModelBase.state = 2;
      return false;
    }
    if (paramString.equalsIgnoreCase(String.valueOf(1)))
    {
      paramModelBase.state = 1;
      return false;
    }
    paramModelBase.state = 3;
    return true;
  }

  /**
   * The GET counterpart of postForDrawable, without a seckey header; it returns null on any
   * failure or on a non-200 status and releases the request on each path.
   */
  public static Drawable fetchDrawable(Context paramContext, String paramString)
  {
    Drawable localDrawable = null;
    HttpClientHolder localRequestClient = HttpClientHolder.create();
    HttpGet localHttpGet = null;
    HttpResponse localHttpResponse;
    try
    {
      localHttpGet = new HttpGet(paramString);
      localHttpResponse = executeWithHeaders(paramContext, localRequestClient, localHttpGet);
    }
    catch (Exception localException)
    {
      releaseRequest(localHttpGet, localRequestClient);
      return localDrawable;
    }
    if (localHttpResponse.getStatusLine().getStatusCode() != 200)
    {
      releaseRequest(localHttpGet, localRequestClient);
      return localDrawable;
    }
    try
    {
      localDrawable = Drawable.createFromStream(localHttpResponse.getEntity().getContent(), "src");
    }
    catch (Exception localException)
    {
      return localDrawable;
    }
    finally
    {
      releaseRequest(localHttpGet, localRequestClient);
    }
    return localDrawable;
  }

  /**
   * The seckey signs keys in sorted order, while the query follows the map's iteration order.
   * Keys and values are URL-encoded as UTF-8.
   */
  public static String getWithParams(Context paramContext, String paramString, HashMap paramHashMap)
  {
    if (!Tools.isNetworkAvailable(paramContext))
      return String.valueOf(1);
    HttpClientHolder localRequestClient = HttpClientHolder.create();
    // buildQuery gives "?a=1&b=2" for {a=1, b=2} and "" for an empty map, and the result is
    // appended as it stands, so a paramString that already holds "?" gets a second one.
    String str = paramString + buildQuery(paramHashMap);
    HttpGet localHttpGet = null;
    HttpResponse localHttpResponse;
    try
    {
      localHttpGet = new HttpGet(str);
      localHttpGet.addHeader("seckey", signParams(paramHashMap));
      localHttpResponse = executeWithHeaders(paramContext, localRequestClient, localHttpGet);
    }
    catch (Exception localException)
    {
      releaseRequest(localHttpGet, localRequestClient);
      return String.valueOf(2);
    }
    return readResponseText(localHttpResponse, localRequestClient, localHttpGet);
  }

  private static String buildQuery(HashMap paramHashMap)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator localIterator = paramHashMap.entrySet().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        // The leading "&" becomes the "?" that starts the query string
        if ((localStringBuilder.length() > 0) && (paramHashMap.size() > 0))
          localStringBuilder.replace(0, 1, "?");
        return localStringBuilder.toString();
      }
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      // Each pair is written with a leading "&", and both key and value are encoded by
      // HttpClientUtil.encodeParam.
      localStringBuilder.append("&" + HttpClientUtil.encodeParam(localEntry.getKey()) + "=" + HttpClientUtil.encodeParam(localEntry.getValue()));
    }
  }
}
