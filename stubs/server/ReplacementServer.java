// Replacement server for the app's data host and its cloud functions (stand-in): serves the
// metadata, the zipped names and the trending CSV, and takes trendingHeapUpdate and nameBornUpdate calls.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.*;

public class ReplacementServer {
    public static final int PORT = 8642;
    public static final Map<String, int[]> trending = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final List<Map<String, Object>> bornNames = Collections.synchronizedList(new ArrayList<>());
    private static final String OK = "{\"result\":{\"status\":200}}", BAD = "{\"result\":{\"status\":400}}";
    private static HttpServer server;
    private static Path data;

    public static synchronized void start(int port, Path dataDir) throws IOException {
        if (server != null) {
            return;
        }
        data = dataDir;
        trending.clear();
        List<String> lines = Files.readAllLines(dataDir.resolve("trending.csv"), StandardCharsets.UTF_8);
        for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
            String[] f = line.replace("\"", "").split(",");
            if (f.length >= 4 && !f[0].isBlank()) {
                trending.put(f[0].trim(), new int[] {Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()),
                        (int) Double.parseDouble(f[3].trim())});
            }
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        s.createContext("/", ReplacementServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(s::start); // HTTP-Dispatcher inherits daemon status from this thread
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Replacement server on http://localhost:" + port + "/");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            switch (route) {
                case "GET /metadata" -> send(ex, 200, "application/json", Files.readAllBytes(data.resolve("metadata.json")));
                case "GET /names" -> send(ex, 200, "application/zip", zipNames());
                case "GET /trending" -> send(ex, 200, "text/csv", trendingCsv().getBytes(StandardCharsets.UTF_8));
                case "POST /trendingHeapUpdate" -> json(ex, heapUpdate(dataOf(ex)));
                case "POST /nameBornUpdate" -> json(ex, bornUpdate(dataOf(ex)));
                default -> send(ex, 404, null, new byte[0]);
            }
        }
    }

    private static byte[] zipNames() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("names.json"));
            zip.write(Files.readString(data.resolve("names.json"), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String trendingCsv() {
        StringBuilder sb = new StringBuilder("\"id\",\"like\",\"view\",\"score\"\n");
        synchronized (trending) {
            trending.forEach((id, v) -> sb.append('"').append(id).append("\",").append(v[0]).append(',')
                    .append(v[1]).append(',').append(v[2]).append('\n'));
        }
        return sb.toString();
    }

    private static boolean heapUpdate(Map<String, Object> d) {
        if (d == null || !(d.get("nameid") instanceof String id) || id.isEmpty()) {
            return false;
        }
        trending.compute(id, (k, v) -> v == null ? new int[] {1, 0, 0} : new int[] {v[0] + 1, v[1], v[2]});
        return true;
    }

    private static boolean bornUpdate(Map<String, Object> d) {
        if (d == null || !(d.get("name") instanceof String n) || n.isEmpty()
                || !(d.get("meaning") instanceof String m) || m.isEmpty()) {
            return false;
        }
        bornNames.add(d);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dataOf(HttpExchange ex) throws IOException {
        try {
            Object body = new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).parse();
            return body instanceof Map<?, ?> m && m.get("data") instanceof Map<?, ?> d ? (Map<String, Object>) d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void json(HttpExchange ex, boolean ok) throws IOException {
        send(ex, 200, "application/json", (ok ? OK : BAD).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Tiny recursive JSON parser: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            Object v = value();
            ws();
            if (i != s.length()) {
                throw new IllegalArgumentException("trailing data at " + i);
            }
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private char next() {
            ws();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            return s.charAt(i);
        }

        private void expect(char c) {
            if (!eat(c)) {
                throw new IllegalArgumentException("expected " + c + " at " + i);
            }
        }

        private boolean eat(char c) {
            if (next() != c) {
                return false;
            }
            i++;
            return true;
        }

        private Object value() {
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (!eat('}')) {
                    do {
                        String k = string();
                        expect(':');
                        m.put(k, value());
                    } while (eat(','));
                    expect('}');
                }
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (!eat(']')) {
                    do {
                        l.add(value());
                    } while (eat(','));
                    expect(']');
                }
                return l;
            }
            if (next() == '"') {
                return string();
            }
            for (String w : new String[] {"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            return number();
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') {
                    sb.append(c);
                } else if ((c = s.charAt(i++)) == 'u') {
                    sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    int k = "bfnrt".indexOf(c);
                    sb.append(k >= 0 ? "\b\f\n\r\t".charAt(k) : c);
                }
            }
            return sb.toString();
        }

        private Object number() {
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(st, i);
            if (n.isEmpty()) {
                throw new IllegalArgumentException("unexpected character at " + st);
            }
            if (n.matches("-?\\d{1,18}")) {
                long l = Long.parseLong(n);
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return Double.parseDouble(n);
        }
    }
}
