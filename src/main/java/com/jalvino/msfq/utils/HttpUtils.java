/*
 * Form posts go through the shared instance, while multipart uploads are static, and both run on
 * one four-thread pool. Each request opens a connection, writes the body, reads the reply and
 * hands it to deliver. Any IOException along the way, including a non-200 status, goes to fail.
 * Both deliver and fail post their callback to the main thread, so callers can update views inside
 * it.
 */
package com.jalvino.msfq.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalvino.msfq.app.ZnsbApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the server: POST on a background thread, replies on the main thread. A reply
 * {"code","message","data"} with any code but code1 shows its message; code1 or code6 goes to
 * onSucceed(code, data), any other code to onFailure(message); a network or parse failure shows
 * that the request failed and goes to onFailure.
 * Messages are shown with the application context ZnsbApp.mContext.
 */
public class HttpUtils {

    /**
     * Created lazily; the context argument is unused, so every caller shares one instance.
     */
    private static HttpUtils instance;
    /**
     * Shared by both request kinds: at most four run at once, and later ones wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * The caller's fields, to send as they are.
     */
    public static Map<String, Object> getMaps(Map<String, Object> map) {
        // Returns the same map, not a copy, so getLoginMaps puts the token into the caller's own
        // map.
        return map == null ? new HashMap<String, Object>() : map;
    }

    /**
     * The caller's fields (map may be null) plus the stored login token.
     */
    public static Map<String, Object> getLoginMaps(Map<String, Object> map) {
        Map<String, Object> maps = getMaps(map);
        // The token is sent under the key token and overwrites any token the caller already put
        // in.
        maps.put("token", SPUtils.getUserInfo().getToken());
        return maps;
    }

    /**
     * POSTs the fields form-encoded (UTF-8).
     */
    public void postAsnyRequest(final String url, final Map<String, Object> map, final ResponseUtils response) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        // Null values are left out rather than sent as the text null.
                        if (entry.getValue() == null) {
                            continue;
                        }
                        // A & goes between pairs only. For example, {a=1, b=x y} gives a=1&b=x+y,
                        // in the map's iteration order.
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // The reply is read and parsed on this worker thread; only the callback moves
                    // to the main thread.
                    deliver(read(conn), response);
                } catch (IOException e) {
                    // Covers connect, write, non-200 status and read failures alike.
                    fail(response, e.toString());
                }
            }
        });
    }

    /**
     * POSTs the fields and the files as multipart/form-data, the files under the part name
     * "files".
     */
    public static void sendMultipart(final String url, final Map<String, Object> map, final List<File> files,
                                     final ResponseUtils response) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The boundary is built from the current time and must differ from the text of any
                // field or file.
                String boundary = "----msfq" + System.currentTimeMillis();
                try {
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = conn.getOutputStream();
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        // Each field is its own part: a boundary line, a Content-Disposition
                        // header, a blank line, the value, then CRLF.
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                    // Every file uses the same part name, so the server gets a repeated field;
                    // files must not be null, or the loop throws.
                    for (File file : files) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\""
                                + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        InputStream in = new FileInputStream(file);
                        copy(in, out);
                        in.close();
                        // This CRLF ends the file bytes before the next boundary line.
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                    // The closing boundary carries a trailing -- and must come last.
                    out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                    out.close();
                    deliver(read(conn), response);
                } catch (IOException e) {
                    fail(response, e.toString());
                }
            }
        });
    }

    /**
     * Both request kinds use this. The 10 s connect and 20 s read timeouts make a dead server end
     * in onFailure instead of holding a worker.
     */
    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try {
            // getResponseCode completes the request; any status other than 200 becomes an
            // IOException so that it reaches fail.
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // The connection is released whether reading succeeds or throws.
            conn.disconnect();
        }
    }

    /**
     * Package-private so ImageLoader can reuse it; it copies until end of stream and closes
     * neither stream.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void deliver(String text, final ResponseUtils response) {
        final String code;
        final String message;
        final JSONObject data;
        try {
            JSONObject reply = new JSONObject(text);
            // getString throws when code is missing, so such a reply counts as a failed request;
            // message and data are optional.
            code = reply.getString("code");
            message = reply.optString("message");
            JSONObject d = reply.optJSONObject("data");
            // A missing data object becomes an empty one, so onSucceed never receives null.
            data = d == null ? new JSONObject() : d;
        } catch (JSONException e) {
            fail(response, e.toString());
            return;
        }
        // A new Handler on the main looper moves the toast and the callback onto the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The message is also shown for code6, even though that code then goes to
                // onSucceed.
                if (!ErrorCodeUtils.code1.equals(code)) {
                    ToastUtils.TextToast(ZnsbApp.mContext, message, ToastUtils.LENGTH_SHORT);
                }
                if (ErrorCodeUtils.code1.equals(code) || ErrorCodeUtils.code6.equals(code)) {
                    try {
                        response.onSucceed(code, data);
                    } catch (JSONException e) {
                        LogUtils.e("HttpUtils", "onSucceed: " + e);
                    }
                } else {
                    response.onFailure(message);
                }
            }
        });
    }

    private static void fail(final ResponseUtils response, final String result) {
        LogUtils.e("HttpUtils", result);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The user sees a fixed text, while onFailure receives the raw exception text.
                ToastUtils.TextToast(ZnsbApp.mContext, "网络请求失败，请稍后重试", ToastUtils.LENGTH_SHORT);
                response.onFailure(result);
            }
        });
    }
}
