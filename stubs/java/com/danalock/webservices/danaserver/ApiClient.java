// Stand-in for the lock maker's cloud client transport: JSON over HTTP to the lock cloud at the
// base URL setting zennetor.danalock_base_url, with the saved access token as a bearer token.
// Requests run one after another on a background thread; each promise settles exactly once.
package com.danalock.webservices.danaserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class ApiClient {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "lock-cloud-client");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private final String accessToken;

    ApiClient(String accessToken) {
        this.accessToken = accessToken;
    }

    public <T> Promise<T, ApiException, Void> call(String method, String path, Object body, Class<T> type) {
        DeferredObject<T, ApiException, Void> deferred = new DeferredObject<>();
        EXECUTOR.execute(() -> {
            T result;
            try {
                result = execute(method, path, body, type);
            } catch (ApiException e) {
                deferred.reject(e);
                return;
            }
            deferred.resolve(result);
        });
        return deferred.promise();
    }

    private <T> T execute(String method, String path, Object body, Class<T> type) throws ApiException {
        String base = System.getProperty("zennetor.danalock_base_url", "https://api.danalock.com/");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(20_000);
            connection.setRequestProperty("Accept", "application/json");
            if (accessToken != null && !accessToken.isEmpty()) {
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            String text = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            connection.disconnect();
            if (code < 200 || code >= 300) {
                throw new ApiException(code, text);
            }
            return GSON.fromJson(text.trim().isEmpty() ? "{}" : text, type);
        } catch (IOException | RuntimeException e) {
            throw new ApiException(0, e.toString());
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
