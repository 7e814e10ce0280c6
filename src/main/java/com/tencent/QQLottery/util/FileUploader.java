/*
 * Uploads one local file to a server as a multipart/form-data POST and returns the server's reply
 * text. uploadFile picks a direct or proxied connection from the active network, sets headers
 * including a signed seckey, writes a single "file" part between random UUID boundaries, then
 * reads the body with readStream only when the status is 200. Failures while opening, writing or
 * reading the status propagate as IOException, and any status other than 200 gives an empty
 * string.
 */
package com.tencent.QQLottery.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.tencent.QQLottery.net.HttpHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

/**
 * 上传音频文件
 *
 */
public final class FileUploader {
	
	/*
	 * 参数：
	 * context 上下文
	 * path 上传的文件名
	 * srcFilePath 要上传文件所在路径
	 * uploadUrl URL地址
	 */
	public static String uploadFile(Context context, String path,
			String srcFilePath, String uploadUrl) throws IOException {
		// The same method value is signed below and also sent in the query string.
		String RequestURL = uploadUrl + "?method=uploadMusic";
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("method", "uploadMusic");
		// The signature of this map is sent as the seckey request header.
		String encode = HttpHelper.signParams(map);
		
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成;
		DataOutputStream dos = null;

		URL url = null;
		HttpURLConnection req = null;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// 非wifi且有默认代理时经代理访问
		if (activeNetInfo!= null && "wifi".equalsIgnoreCase(activeNetInfo.getTypeName())) {
			url = new URL(RequestURL);
			req = (HttpURLConnection) url
					.openConnection();
		}else {
			final String defaultHost = Proxy.getDefaultHost(); 
			if (defaultHost != null) {
				StringBuilder srcUrl = new StringBuilder();
				int start = RequestURL.indexOf("/", 8);
				srcUrl.append("http://10.0.0.172:80/" + RequestURL.substring(start + 1));
				url = new URL(srcUrl.toString());
				req = (HttpURLConnection) url.openConnection();
				req.setRequestProperty("X-Online-Host",
						RequestURL.substring(7, RequestURL.indexOf("/", 7)));
			} else {
				url = new URL(RequestURL);
				req =(HttpURLConnection) url
								.openConnection();
			}
			
		}
		
		// Only the read timeout is set; connecting uses the default timeout.
		req.setReadTimeout(5000);
		req.setDoInput(true);
		req.setDoOutput(true);
		req.setUseCaches(false);
		req.setRequestMethod("POST");
		req.setRequestProperty("connection", "keep-alive");
		req.setRequestProperty("Charsert", "UTF-8");
		req.addRequestProperty("seckey", encode);

		// This boundary must match the delimiters written below, or the server cannot split the
		// parts.
		req.setRequestProperty("Content-Type", "multipart/form-data"
				+ ";boundary=" + BOUNDARY);

		StringBuilder sb = new StringBuilder();

		dos = new DataOutputStream(req.getOutputStream());
		sb.append("--");
		sb.append(BOUNDARY);
		sb.append("\r\n");

		String sbString = sb.toString(); 
		// 上传的是文件
			
			sbString += "Content-Disposition: form-data; name=\"file\""
					+ "; filename=\"" + path + "\""
					+ "\r\n"; 
			sbString += "Content-Type: application/octet-stream;" + "\r\n";
			sbString += "\r\n";
			// String.getBytes here and below uses the platform default charset, so a non-ASCII
			// file name is encoded that way.
			dos.write(sbString.getBytes());
			
			InputStream is;
			
			is = new FileInputStream(srcFilePath);
			// On a read or write failure the output stream and connection are closed before
			// rethrowing, and finally closes the file in every case.
			try {
			byte[] bytes = new byte[1024];
			int len = 0;
			
			while ((len = is.read(bytes)) != -1) {
				dos.write(bytes, 0, len);
			}
			} catch (IOException e) {
				try {
					dos.close();
				} catch (IOException ignored) {
				}
				req.disconnect();
				throw e;
			} finally {
				is.close();
			}
			// The part body ends with CRLF, then the closing delimiter "--boundary--" ends the
			// whole form.
			dos.write("\r\n".getBytes());
			dos.write(("--" + BOUNDARY + "--" + "\r\n")
					.getBytes());
		dos.flush();

		/*
		 * 获取响应流信息
		 */
		int res = req.getResponseCode();
		// Clearing sb makes the default result an empty string, which is returned when the status
		// is not 200.
		sb.delete(0, sb.length());
		sbString = sb.toString();
		if (res == 200) {
			InputStream input = req.getInputStream();
			sbString = readStream(input);
			input.close();
		}
		req.disconnect();
		return sbString;
	}
	
	/**
	 * Reads the whole stream as UTF-8 lines and appends "\n" after each, so a body "ok" returns
	 * "ok\n"; on an IOException it returns an empty string rather than partial text, and the
	 * stream is closed either way.
	 */
	private static String readStream(InputStream is) {
		InputStreamReader in;
		StringBuilder data = new StringBuilder();
		try {
			in = new InputStreamReader(is, "UTF-8");
			BufferedReader buffer = new BufferedReader(in, 8192);
			String line = null;
			while ((line = buffer.readLine()) != null) {
				data.append(line).append("\n");
			}
		} catch (IOException e) {
			data.delete(0, data.length());
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		return data.toString();
	}
}
