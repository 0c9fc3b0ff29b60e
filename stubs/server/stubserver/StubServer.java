// Stand-in for the app's backend: the HTTP server (127.0.0.1, port from -Dstub.port) that decrypts requests and dispatches
// zbooklib, sso and zshop commands, and serves book archives and placeholder images.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {
    /** The key strings the app hands to CryptoUtil.encrypt; a request is decrypted with each in turn. */
    private static final String[] KEYS = {"CRYPTO_KEY_PLACEHOLDER", "YOUR_CRYPTO_KEY", "YOUR_ENCRYPTION_KEY",
            "REPLACE_WITH_CRYPTO_KEY", "27jrWz3sxrVbR+pn27jrWz3s", "AES_KEY_PLACEHOLDER", "ENCRYPTION_KEY_PLACEHOLDER"};
    private static final Pattern ZIP = Pattern.compile("/zbooklib/download/([^/]+)\\.zip");
    private static final Pattern IMG = Pattern.compile("/images/([A-Za-z0-9_-]+)\\.(png|jpg)");

    private static HttpServer server;
    static Store store;

    private StubServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        store = new Store(System.getProperty("stub.seed", "stubs/server/seed.json"), "http://127.0.0.1:" + port + "/");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true); // idle workers never hold a test JVM open
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        store = null;
    }

    /** For tests only: forgets all that was written, back to the seed data. */
    public static synchronized void reset() throws IOException {
        store = new Store(System.getProperty("stub.seed", "stubs/server/seed.json"), store.base);
    }

    /** For tests only: the last code sent to a mobile number or e-mail address. */
    public static synchronized String lastCode(String mobileOrEmail) {
        return store.codes.get(mobileOrEmail);
    }

    /** For tests only: marks an order paid, as a completed payment would. */
    public static synchronized boolean markPaid(String orderId) {
        return Shop.markPaid(store, orderId);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("stub.port", 8099);
        start(port);
        System.out.println("stub backend on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher m;
            if (path.endsWith("/AppDataAPI")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                JsonObject out;
                synchronized (StubServer.class) {
                    out = api(path.substring(1, path.indexOf('/', 1)), q.getOrDefault("command", ""), q.get("json"),
                            ex.getRemoteAddress().getAddress().getHostAddress());
                }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if ((m = ZIP.matcher(path)).matches()) {
                byte[] zip;
                synchronized (StubServer.class) {
                    zip = zip(m.group(1));
                }
                if (zip == null) send(ex, 404, "text/plain", "no such book or no download granted".getBytes(StandardCharsets.UTF_8));
                else range(ex, zip);
            } else if ((m = IMG.matcher(path)).matches()) {
                byte[] up;
                synchronized (StubServer.class) {
                    up = store.uploads.get(m.group(1));
                }
                if (up != null) send(ex, 200, "image/jpeg", up);
                else send(ex, 200, "image/png", png(m.group(1)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static JsonObject api(String prefix, String command, String json, String ip) {
        JsonObject q = json == null ? new JsonObject() : decrypt(json);
        boolean unreadable = q == null;
        if (unreadable) q = new JsonObject();
        q.addProperty("_ip", ip);
        JsonObject out;
        switch (prefix) {
            case "sso": out = Account.sso(store, command, q); break;
            case "zshop": out = Shop.handle(store, command, q); break;
            case "zbooklib": out = Library.handle(store, command, q, unreadable); break;
            default: out = null;
        }
        return out != null ? out : Store.fail("未知命令：" + command);
    }

    /** Decrypts a request: DESede/ECB/PKCS5, uppercase hex, each known key made 24 bytes as CryptoUtil does. */
    static JsonObject decrypt(String hex) {
        if (hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) return null;
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        for (String key : KEYS) {
            try {
                byte[] raw = key.getBytes(StandardCharsets.UTF_8), k = new byte[24];
                for (int i = 0; i < k.length; i++) k[i] = raw[i % raw.length];
                Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(k)));
                String plain = new String(c.doFinal(data), StandardCharsets.UTF_8).trim();
                if (!plain.startsWith("{")) continue;
                JsonElement e = new JsonParser().parse(plain);
                if (e.isJsonObject()) {
                    e.getAsJsonObject().addProperty("_key", key); // which key opened it (ArticleData tells its callers apart by it)
                    return e.getAsJsonObject();
                }
            } catch (Exception wrongKey) {
                // bad padding or not JSON: try the next key
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int e = p.indexOf('=');
            if (e > 0) m.put(dec(p.substring(0, e)), dec(p.substring(e + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No kept-alive connections: one left open to a stopped server would never be answered.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Sends the body whole, or from the offset of a "Range: bytes=N-" header (206) so a paused download resumes. */
    private static void range(HttpExchange ex, byte[] body) throws IOException {
        String r = ex.getRequestHeaders().getFirst("Range");
        Matcher m = r == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(r.trim());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m == null || !m.matches()) {
            send(ex, 200, "application/zip", body);
            return;
        }
        int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
        if (from >= body.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        send(ex, 206, "application/zip", java.util.Arrays.copyOfRange(body, from, to + 1));
    }

    /** The archive of a book (<bookid>.txt pages and directory.txt), for free books or after a granted DownloadCheck. */
    private static byte[] zip(String bookId) throws IOException {
        JsonObject b = store.bookById.get(bookId);
        if (b == null || !(Store.b(b, "free") || store.granted.contains(bookId))) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bos)) {
            // entries dated by the book's last update, so the same bytes come back when a download resumes
            long time = java.time.LocalDateTime.parse(Store.s(b, "updatetime"), Store.TS).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            ZipEntry pages = new ZipEntry(bookId + ".txt"), dir = new ZipEntry("directory.txt");
            pages.setTime(time);
            dir.setTime(time);
            z.putNextEntry(pages);
            z.write(Store.o("datas", Library.pages(store, b, true)).toString().getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(dir);
            z.write(Store.arr(Library.directory(b)).toString().getBytes(StandardCharsets.UTF_8));
        }
        return bos.toByteArray();
    }

    private static final Map<String, byte[]> PNGS = new HashMap<>();

    /** A solid rectangle, its colour taken from the name, its shape from the kind (cover, banner, other). */
    static synchronized byte[] png(String name) throws IOException {
        byte[] cached = PNGS.get(name);
        if (cached != null) return cached;
        int w = 96, h = 96;
        if (name.startsWith("cover")) { w = 120; h = 160; }
        if (name.startsWith("banner")) { w = 640; h = 240; }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        PNGS.put(name, bos.toByteArray());
        return bos.toByteArray();
    }
}
