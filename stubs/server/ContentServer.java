// Stand-in for the app's content backend (api.example, console.example, console.app.example),
// which cannot be had here: a small HTTPS server on this machine (port 443) answering from the
// JSON files in stubs/server/data, named after the path and the page and appname query
// parameters (the first page, the last appname). The app's hosts reach it through
// -Djdk.net.hosts.file=stubs/server/hosts, and its certificate is trusted through the trust store
// that scripts/android-resources.sh generates.
// Start: ContentServer.start() from tests and the start example, or by hand with
// java -cp target/classes server.ContentServer.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    private static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("content server on https://127.0.0.1:443");
    }

    /** Starts the server once; a server already listening on the port is used as it is. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        String base = System.getProperty("content.server.dir", "stubs/server");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("content.server.keystore", "target/content-server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer created;
        try {
            created = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        created.setHttpsConfigurator(new HttpsConfigurator(ssl));
        created.createContext("/", exchange -> answer(exchange, new File(base, "data")));
        created.start();
        server = created;
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String page = null;
        String appname = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            if (parts[0].equals("page") && page == null) {
                page = value;
            } else if (parts[0].equals("appname")) {
                appname = value;
            }
        }
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        File file = new File(data, name + (page == null ? "" : "-" + page) + "-" + appname + ".json");
        if (!file.isFile()) {
            file = new File(data, name + (page == null ? "" : "-" + page) + ".json");
        }
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
