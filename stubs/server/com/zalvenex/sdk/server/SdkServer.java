// Plain stand-in for the SDK's own server (sign-in, pay, share info, analytics) on 127.0.0.1.
// It answers from what it is sent and what it stored. A run points the app's fixed addresses
// (sdk.example, analytics.example) at it with the JVM's http(s).proxyHost / http(s).proxyPort;
// analytics.example is served over TLS only, with a key made at start that the JVM's trust store holds.
package com.zalvenex.sdk.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SdkServer {

    private static final String STORE_PASSWORD = "stand-in";

    private static SdkServer proxied;

    /** Each analytics post: its form fields as sent, and its "data" base64-decoded. */
    public final List<Map<String, String>> analytics = new ArrayList<>();
    public final List<String> batches = new ArrayList<>();
    /** Order numbers delivered, each once, in order. */
    public final Set<String> delivered = new LinkedHashSet<>();

    private final Map<String, String> userOfOpenid = new HashMap<>();
    private final Map<String, String> userOfToken = new HashMap<>();
    private final Map<String, String> nickOfUser = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private final SSLContext tls = SSLContext.getInstance("TLS");
    private HttpServer server;
    private HttpsServer tlsServer;
    private int port;
    private int tlsPort;

    /** A key of its own for analytics.example, made by the JDK's keytool into the given store. */
    private SdkServer(File store) throws Exception {
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "sdk-server", "-dname", "CN=analytics.example", "-ext", "san=dns:analytics.example",
                "-validity", "2", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD).start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        tls.init(keyManagers.getKeyManagers(), null, null);
    }

    /** Starts one server for the whole JVM and points the proxy settings and the trust store at it. */
    public static synchronized SdkServer startOnProxy() throws Exception {
        if (proxied == null) {
            File store = File.createTempFile("sdk-server", ".p12");
            store.delete();
            store.deleteOnExit();
            proxied = new SdkServer(store);
            proxied.start();
            ServerSocket tunnels = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            new Thread(() -> proxied.tunnel(tunnels)).start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxied.port));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        }
        return proxied;
    }

    /** Listens again on the ports it had, or on free ones the first time. */
    public synchronized void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        tlsPort = tlsServer.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        tlsServer.stop(0);
    }

    /** Answers each CONNECT as a proxy does, then passes the bytes both ways to the TLS server. */
    private void tunnel(ServerSocket tunnels) {
        while (true) {
            try {
                Socket app = tunnels.accept();
                new Thread(() -> {
                    try {
                        InputStream in = app.getInputStream();
                        for (int last = 0; last != 0x0d0a0d0a; ) {
                            int c = in.read();
                            if (c < 0) {
                                throw new IOException("no CONNECT");
                            }
                            last = (last << 8) | c;
                        }
                        Socket toServer = new Socket("127.0.0.1", tlsPort);
                        app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
                        new Thread(() -> copy(toServer, app)).start();
                        copy(app, toServer);
                    } catch (IOException e) {
                        close(app);
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** A test's own call: the YSDK balance, in fen, of an open id (0 unless set). */
    public synchronized void setBalance(String openid, int fen) {
        balances.put(openid, fen);
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        Map<String, Object> answer = new HashMap<>();
        if (host != null && host.startsWith("analytics.example") && exchange instanceof HttpsExchange) {
            analytics.add(form);
            batches.add(new String(Base64.getDecoder().decode(form.get("data")), "UTF-8"));
            answer.put("code", 0);
        } else if (path.equals("/user/thirdLogin") && form.get("openid") != null) {
            String userId = userOfOpenid.get(form.get("openid"));
            if (userId == null) {
                userId = String.valueOf(10000 + userOfOpenid.size());
                userOfOpenid.put(form.get("openid"), userId);
            }
            nickOfUser.put(userId, form.get("nickname"));
            String token = UUID.randomUUID().toString();
            userOfToken.put(token, userId);
            answer = user(userId, token);
        } else if (path.equals("/user/autoAccess") && userOfToken.containsKey(form.get("access_token"))) {
            answer = user(userOfToken.get(form.get("access_token")), form.get("access_token"));
        } else if (path.equals("/pay/mchntOrder") && form.get("user_id") != null
                && form.get("user_id").equals(userOfToken.get(form.get("access_token")))) {
            String orderNo = "M" + System.currentTimeMillis() + orders.size();
            orders.put(orderNo, form);
            answer.put("code", 0);
            answer.put("data", single("mchntOrderNo", orderNo));
        } else if (path.equals("/pay/balance") && form.get("openid") != null) {
            Integer fen = balances.get(form.get("openid"));
            answer.put("code", 0);
            answer.put("data", single("desc", String.valueOf(fen == null ? 0 : fen)));
        } else if (path.equals("/pay/notify") && orders.containsKey(form.get("order_id"))) {
            delivered.add(form.get("order_id"));
            answer.put("code", 0);
            answer.put("out_trade_no", orders.get(form.get("order_id")).get("out_trade_no"));
        } else if (path.equals("/share/wx")) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Come and play the doll machine");
            data.put("desc", "Invited by " + (form.get("user_id") == null ? "a friend" : "player " + form.get("user_id")));
            data.put("link", "http://sdk.example/share/invite/" + form.get("packagename"));
            data.put("imgUrl", "http://sdk.example/share/thumb.png");
            answer.put("code", 0);
            answer.put("data", data);
        } else if (path.startsWith("/share/invite/")) {
            send(exchange, "text/html", ("<html><body>Invitation to " + path.substring(14) + "</body></html>").getBytes("UTF-8"));
            return;
        } else if (path.equals("/share/thumb.png")) {
            BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(Color.ORANGE);
            graphics.fillRect(0, 0, 100, 100);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        } else {
            answer.put("code", 1);
            answer.put("msg", "refused: " + path);
        }
        send(exchange, "application/json", new Gson().toJson(answer).getBytes("UTF-8"));
    }

    private Map<String, Object> user(String userId, String token) {
        Map<String, String> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("access_token", token);
        data.put("nickname", nickOfUser.get(userId));
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> single(String key, String value) {
        Map<String, String> data = new HashMap<>();
        data.put(key, value);
        return data;
    }

    private static Map<String, String> readForm(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
