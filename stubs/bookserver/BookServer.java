/*
 * Stand-in for the publisher's book server (MyConstants.VIRENTER), which can't be had here. On the
 * JDK's own HTTP server it answers appscripts/appsinglebook.php?b=ID with the record of book ID,
 * data/ID/book.json, and serves content/ID/FILE from data/ID/FILE; anything else is 404. It takes
 * proxy-form requests (absolute URLs), since the app reaches it through the JVM's http.proxyHost
 * and http.proxyPort.
 */
package bookserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class BookServer {
    private final File data;
    private final HttpServer server;

    /** Binds a free loopback port; start() begins serving. */
    public BookServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private File fileFor(URI uri) {
        String path = uri.getPath();
        String query = uri.getQuery();
        if (path.equals("/appscripts/appsinglebook.php") && query != null && query.startsWith("b=")) {
            return new File(data, query.substring(2) + "/book.json");
        }
        if (path.startsWith("/content/")) {
            return new File(data, path.substring("/content/".length()));
        }
        return null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        File file = fileFor(exchange.getRequestURI());
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
