/*
 * Sends signed HTTP GET and POST requests through a HttpClientHolder and returns the response body
 * as text, with "1" meaning no network and "2" a failed, non-200 or empty reply; parseResult turns
 * these into result codes. Each request carries a seckey header signed from the parameters plus
 * Constants.signKey, and execute adds proxy, session and device headers before sending. The client
 * and request are released after each attempt. loadDrawable reuses this path to decode an image.
 */
package com.tencent.QQLottery.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.SignUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;

public final class HttpClientUtil {
    /**
     * Returns null on any failure or non-200 reply. The seckey here is derived from
     * Constants.vercodePath, not from imgUri.
     */
    public static Drawable loadDrawable(Context context, String imgUri) {
        Drawable drawable = null;
        HttpClientHolder client = HttpClientHolder.create();
        HttpPost httpPost = null;
        HttpResponse response;
        try {
            httpPost = new HttpPost(imgUri);
            // Signs name, value and signKey of the first parameter after "?": a path "p?k=v" gives
            // "kv" plus signKey. With no "?" indexOf is -1 and the whole path is split; with no
            // "=" index 1 throws, which the catch turns into null.
            String url = Constants.vercodePath.substring(Constants.vercodePath.indexOf("?") + 1);
            httpPost.addHeader("seckey", SignUtil.sign(new StringBuilder(String.valueOf(url.split("=")[0])).append(url.split("=")[1]).append(Constants.signKey).toString()));
            response = execute(context, client, httpPost);
        } catch (Exception e) {
            abortRequest(httpPost, client);
            return drawable;
        }
        if (response.getStatusLine().getStatusCode() == 200) {
            try {
                drawable = Drawable.createFromStream(response.getEntity().getContent(), "src");
            } catch (Exception e) {
                return drawable;
            } finally {
                // Runs after the stream has been decoded, and also when decoding fails.
                abortRequest(httpPost, client);
            }
        } else {
            abortRequest(httpPost, client);
        }
        return drawable;
    }

    /**
     * Map keys and values must be Strings; the same map feeds the form body and the seckey
     * signature. Returns "1" when no network is available.
     */
    public static String post(Context context, String url, Map requestParams) {
        if (!CommonUtil.isNetworkAvailable(context)) {
            return String.valueOf(1);
        }
        List params = new ArrayList();
        for (Map.Entry e : (Set<Map.Entry>) requestParams.entrySet()) {
            params.add(new BasicNameValuePair((String) e.getKey(), (String) e.getValue()));
        }
        return postWithEntity(context, url, requestParams, params);
    }

    /**
     * requestParams is used only for the signature and nvps only for the body; nothing checks that
     * they hold the same pairs. Returns "2" when building or sending fails.
     */
    public static String postWithEntity(Context context, String url, Map requestParams, List nvps) {
        if (!CommonUtil.isNetworkAvailable(context)) {
            return String.valueOf(1);
        }
        HttpClientHolder client = HttpClientHolder.create();
        HttpPost httpPost = null;
        HttpResponse httpResponse;
        try {
            httpPost = new HttpPost(url);
            httpPost.addHeader("seckey", signParams(requestParams));
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            httpResponse = execute(context, client, httpPost);
        } catch (Exception e) {
            abortRequest(httpPost, client);
            return String.valueOf(2);
        }
        return readResponse(httpResponse, client, httpPost);
    }

    private static String readStream(InputStream stream) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8192);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Every line gets "\n", so "a\r\nb" reads as "a\nb\n", and a body of "2" comes
                // back as "2\n", never equal to the failure code parseResult checks.
                String readLine = new StringBuilder(String.valueOf(line)).append("\n").toString();
                builder.append(readLine);
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            return builder.toString();
        } catch (IOException e) {
            // A read error discards any partial text; the empty string then makes readResponse
            // return "2".
            builder.delete(0, builder.length());
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            return builder.toString();
        } catch (Throwable throwable) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            // Other errors propagate after the stream is closed.
            throw throwable;
        }
    }

    /**
     * Keys are sorted by natural ordering, so they must be mutually Comparable, and each key is
     * followed by its value, then signKey: {b=2, a=1} signs "a1b2" plus signKey. A null value is
     * appended as "null".
     */
    private static String signParams(Map params) {
        String signString = "";
        Object[] keyArr = params.keySet().toArray();
        Arrays.sort(keyArr);
        for (int i = 0; i < keyArr.length; i++) {
            signString = new StringBuilder(String.valueOf(signString)).append(keyArr[i].toString()).toString();
            signString = new StringBuilder(String.valueOf(signString)).append((String) params.get(keyArr[i])).toString();
        }
        return SignUtil.sign(new StringBuilder(String.valueOf(signString)).append(Constants.signKey).toString());
    }

    private static String readResponse(HttpResponse response, HttpClientHolder client, HttpRequestBase request) {
        String result;
        if (response.getStatusLine().getStatusCode() == 200) {
            try {
                result = readStream(response.getEntity().getContent());
                // An empty body is reported as "2"; the finally below still releases the request
                // before returning.
                if (result.length() > 0) {
                    return result;
                }
                return String.valueOf(2);
            } catch (Exception e) {
                result = String.valueOf(2);
            } finally {
                abortRequest(request, client);
            }
        } else {
            abortRequest(request, client);
            result = String.valueOf(2);
        }
        return result;
    }

    /**
     * Returns null on Wi-Fi, without a context, without a system default host, or on any error,
     * meaning a direct connection.
     */
    private static HttpHost getProxy(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null && "wifi".equalsIgnoreCase(ni.getTypeName())) {
                    return null;
                }
                String proxyHost = Proxy.getDefaultHost();
                int proxyPort = Proxy.getDefaultPort();
                if (proxyHost != null) {
                    return new HttpHost(proxyHost, proxyPort);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Adds the proxy, a sessionkey header when Constants.token is non-empty and an imei header
     * when a device id exists, then sends the request.
     */
    private static HttpResponse execute(Context context, HttpClientHolder client, HttpRequestBase request) throws IOException {
        setProxy(context, client);
        if (!(Constants.token == null || Constants.token.equals(""))) {
            request.addHeader("sessionkey", Constants.token);
        }
        // getDeviceId throws SecurityException without the phone-state permission; callers catch
        // it and report "2", or null in loadDrawable.
        String deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
        if (deviceId != null) {
            request.addHeader("imei", deviceId);
        }
        HttpResponse response = client.execute(request);
        if (response.getStatusLine().getStatusCode() == 200) {
            Header typeHeader = response.getFirstHeader("Content-Type");
            boolean isWml = false;
            if (!(typeHeader == null || typeHeader.getValue() == null)) {
                // A match must be past position 0; a value starting with "wap.wml" does not count.
                if (typeHeader.getValue().indexOf("wap.wml") > 0) {
                    isWml = true;
                }
            }
            if (isWml) {
                // The same request is sent once more and the first response is dropped; a second
                // WML reply is returned as is.
                response = client.execute(request);
            }
        }
        return response;
    }

    public static void setProxy(Context context, HttpClientHolder client) {
        HttpHost proxyHost = getProxy(context);
        if (proxyHost != null) {
            client.getParams().setParameter("http.route.default-proxy", proxyHost);
        }
    }

    /**
     * Either may be null when the failure happened before the request was built, for example on an
     * invalid URL.
     */
    private static void abortRequest(HttpRequestBase request, HttpClientHolder client) {
        if (client != null) {
            client.release();
        }
        if (request != null) {
            request.abort();
        }
    }

    /**
     * Maps the string codes to resultCode: "2" gives 2 and "1" gives 1, both returning false; any
     * other text, that is a real body, gives 3 and true. Case is ignored.
     */
    public static boolean parseResult(String responseString, BaseModel result) {
        if (responseString.equalsIgnoreCase(String.valueOf(2))) {
            result.resultCode = 2;
            return false;
        } else if (responseString.equalsIgnoreCase(String.valueOf(1))) {
            result.resultCode = 1;
            return false;
        } else {
            result.resultCode = 3;
            return true;
        }
    }

    public static String get(Context context, String url, Map requestParams) {
        if (!CommonUtil.isNetworkAvailable(context)) {
            return String.valueOf(1);
        }
        HttpClientHolder client = HttpClientHolder.create();
        // buildQuery starts with "?", so url must not already carry a query string.
        String fullUrl = new StringBuilder(String.valueOf(url)).append(buildQuery(requestParams)).toString();
        HttpGet httpGet = null;
        HttpResponse httpResponse;
        try {
            httpGet = new HttpGet(fullUrl);
            httpGet.addHeader("seckey", signParams(requestParams));
            httpResponse = execute(context, client, httpGet);
        } catch (Exception e) {
            abortRequest(httpGet, client);
            return String.valueOf(2);
        }
        return readResponse(httpResponse, client, httpGet);
    }

    /**
     * 生成查询串 ?key1=vl1&key2=vl2..&keyn=vln
     */
    private static String buildQuery(Map map) {
        Set keys = map.keySet();
        Iterator iterator = keys.iterator();
        StringBuilder paramBuilder = new StringBuilder();

        Object key;
        Object value;
        while (iterator.hasNext()) {
            key = iterator.next();
            value = map.get(key);
            // Keys and values are URL-encoded as UTF-8 (a space as %20), null values become "null",
            // and the order follows HashMap iteration rather than the sorted signature order.
            paramBuilder.append("&" + encodeParam(key) + "=" + encodeParam(value));
        }
        // The leading "&" becomes "?": {a=1, b=2} yields "?a=1&b=2" in map order; an empty map
        // yields "".
        if (paramBuilder.length() > 0 && map.size() > 0) {
            paramBuilder.replace(0, 1, "?");
        }

        return paramBuilder.toString();
    }

    static String encodeParam(Object part) {
        try {
            // URLEncoder writes a space as "+", which is turned into "%20"; a literal plus is
            // already "%2B", so "a b+c" becomes "a%20b%2Bc".
            return URLEncoder.encode(String.valueOf(part), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(part);
        }
    }
}
