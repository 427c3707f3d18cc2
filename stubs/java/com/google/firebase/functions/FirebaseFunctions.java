// Stand-in for the Firebase Functions client: a callable POSTs {"data": ...} as JSON to the
// function of that name on the replacement server (the app's server_address setting) and hands
// back the "result" of its answer, with JSON objects as maps and arrays as lists.
package com.google.firebase.functions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.common.io.ByteStreams;
import com.google.firebase.FirebaseApp;

import xyz.lorsara.android.apps.calmenix.R;

public class FirebaseFunctions {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final String address;

    public FirebaseFunctions(String address) {
        this.address = address;
    }

    public static FirebaseFunctions getInstance() {
        if (FirebaseApp.instance == null) {
            throw new IllegalStateException("The app is not initialized");
        }
        // Each call builds a new client aimed at the server_address setting, whereas the library
        // keeps one instance per app and region and builds function URLs from the project and
        // region.
        return new FirebaseFunctions(FirebaseApp.instance.context.getString(R.string.server_address));
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(address + name);
    }

    public static class HttpsCallableReference {
        public final String url;

        public HttpsCallableReference(String url) {
            this.url = url;
        }

        public Task<HttpsCallableResult> call(Object data) {
            Task<HttpsCallableResult> task = new Task<>();
            executor.execute(() -> {
                try {
                    task.finish(new HttpsCallableResult(post(data)), null);
                } catch (IOException | JSONException e) {
                    task.finish(null, new FirebaseFunctionsException(e.toString(), e));
                }
            });
            return task;
        }

        public Object post(Object data) throws IOException, JSONException {
            byte[] body = new JSONObject().put("data", JSONObject.wrap(data)).toString()
                    .getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Only the content type is sent, with no auth or App Check token headers and no
                // timeouts set, unlike the library, whose calls time out after 70 seconds by
                // default.
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    String answer = new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
                    return toJava(new JSONObject(answer).get("result"));
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    public static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
