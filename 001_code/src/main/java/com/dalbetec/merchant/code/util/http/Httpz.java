package com.dalbetec.merchant.code.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以 application/x-www-form-urlencoded 方式发送 HTTP POST 请求
 */
public class Httpz {

	private final String charset;

	private final int connectTimeout;

	private final int readTimeout;

	public Httpz(String charset, int connectTimeout, int readTimeout) {
		this.charset = charset;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/**
	 * Posts the params as a form body in the charset (a null value goes as empty) and returns the
	 * reply body read in the same charset. An HTTP error status throws an IOException.
	 */
	public String post(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			String value = entry.getValue() == null ? "" : entry.getValue();
			body.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
					.append(URLEncoder.encode(value, charset));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes(charset));
			out.close();
			int status = conn.getResponseCode();
			if (status >= 400) {
				throw new IOException("HTTP请求失败，状态码：" + status + "，地址：" + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return new String(reply.toByteArray(), charset);
		} finally {
			conn.disconnect();
		}
	}
}
