package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Winback server, which can't be had here. It answers configuration requests from the
 * configuration (a JSON object) that it is started with, per client (package, user id, segments):
 * 100000 with the configuration when the client doesn't hold the current one, 100001 when it does,
 * 100004 while it is told to defer. It adds the client's id and the URLs of its own pages: the EULA page
 * (links to winback://eula?eula_status=true|false), the uninstall page, the analytics and watcher reports,
 * which it records and prints.
 */
public class WinbackServer {

    public volatile boolean defer;
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final String config;
    private final HttpServer server;

    public WinbackServer(String config, int port) throws IOException {
        this.config = config.trim();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "GET".equals(exchange.getRequestMethod())
                ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(path + "?" + query);
        System.out.println("[winback server] " + path + "?" + query);
        Map<String, String> params = parse(query);
        String body;
        if (path.equals("/config")) {
            body = configAnswer(params);
        } else if (path.equals("/eula")) {
            body = "<html><body><p>Winback EULA for " + params.get("package") + "</p>"
                    + "<a href=\"winback://eula?eula_status=true\">Accept</a> "
                    + "<a href=\"winback://eula?eula_status=false\">Decline</a></body></html>";
        } else if (path.equals("/uninstall")) {
            body = "<html><body><p>Why did you uninstall " + params.get("package") + "?</p></body></html>";
        } else {
            body = "{\"status\":100000}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String configAnswer(Map<String, String> params) {
        if (defer) return "{\"status\":100004}";
        String client = params.get("package") + "/" + params.get("user_id");
        String version = Integer.toHexString((config + client + params.get("user_segment")).hashCode());
        if (version.equals(params.get("config_version"))) return "{\"status\":100001}";
        String own = "\"config_version\":\"" + version + "\""
                + ",\"client_id\":\"" + UUID.nameUUIDFromBytes(client.getBytes(StandardCharsets.UTF_8)) + "\""
                + ",\"eula_url\":\"" + url() + "eula\""
                + ",\"uninstall_url\":\"" + url() + "uninstall\""
                + ",\"analytics_url\":\"" + url() + "analytics\"";
        String inner = config.substring(1, config.length() - 1).trim();
        return "{\"status\":100000,\"config\":{" + own + (inner.isEmpty() ? "" : "," + inner) + "}}";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
