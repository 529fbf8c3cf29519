/*
 * Sends each request on a background thread and hands its outcome back on the main thread. post
 * builds the address and JSON body on the caller's thread, and request does the blocking HTTP
 * exchange inside the executor. The parsed reply or the exception is then posted to the handler,
 * followed in either case by onFinish.
 */
package com.privilia.app.daybeanty.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.privilia.app.daybeanty.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a condition object as JSON to the content API, at the address in R.string.api_url followed
 * by the condition's class name, and hands the parsed reply to a BaseJsonHandler.
 */
public class ApiClient {
	private static final ApiClient instance = new ApiClient();

	private final Gson gson = new Gson();
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static ApiClient getInstance() {
		return instance;
	}

	/**
	 * The request runs off the main thread; the handler is called on the main thread.
	 */
	public <T> void post(Object condition, final BaseJsonHandler<T> handler) {
		// For example, a BeautyCoverConditionInfo goes to the api_url string with
		// "BeautyCoverConditionInfo" appended.
		final String url = handler.activity.getString(R.string.api_url) + condition.getClass().getSimpleName();
		final String body = gson.toJson(condition);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		executor.execute(() -> {
			try {
				T reply = gson.fromJson(request(url, body), handler.jsonClass);
				mainHandler.post(() -> {
					handler.onSuccess(reply);
					handler.onFinish();
				});
			} catch (Exception e) {
				mainHandler.post(() -> {
					handler.onFailure(e);
					handler.onFinish();
				});
			}
		});
	}

	private String request(String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Each limit is 10 s, one for connecting and one for each wait on reply data.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					reply.write(buffer, 0, n);
				}
				// The body has been read to its end in 4 KB chunks and is decoded as UTF-8.
				return reply.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
