/*
 * Stand-in for the update/news web server (updates.example, www.updates.example) and for the web
 * sites of the connectivity check (util.InternetUtilities). For use on this machine only: it binds
 * to 127.0.0.1 and is reached by starting the program with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 *
 * Usage: java standin.web.WebStandIn [port] [folder]   (defaults: 8089 and stubs/web)
 * A request for http://<host>/<path> is answered with the file <folder>/<host>/<path>; a path
 * ending in "/" is answered with <folder>/<host>/<path>/index.html. Proxy-style requests (absolute
 * URL in the request line) and origin-form requests with a Host header are both accepted.
 */
package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

public final class WebStandIn {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path root = Paths.get(args.length > 1 ? args[1] : "stubs/web").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
        System.out.println("WebStandIn serving " + root + " on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
                if (host != null && host.indexOf(':') >= 0) {
                    host = host.substring(0, host.indexOf(':'));
                }
            }
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            if (path.endsWith("/")) {
                path += "index.html";
            }
            Path file = host == null ? null : root.resolve(host.toLowerCase(Locale.ROOT) + path).normalize();
            int status;
            if (!method.equals("GET") && !method.equals("HEAD")) {
                status = 405;
                exchange.sendResponseHeaders(status, -1);
            } else if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
                status = 404;
                byte[] body = "404 Not Found\n".getBytes("US-ASCII");
                exchange.getResponseHeaders().set("Content-Type", "text/plain");
                exchange.sendResponseHeaders(status, method.equals("HEAD") ? -1 : body.length);
                if (method.equals("GET")) {
                    exchange.getResponseBody().write(body);
                }
            } else {
                status = 200;
                long length = Files.size(file);
                exchange.getResponseHeaders().set("Content-Type", contentType(file));
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
                    exchange.sendResponseHeaders(status, -1);
                } else {
                    exchange.sendResponseHeaders(status, length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file, out);
                    }
                }
            }
            System.out.println(status + " " + method + " " + uri + " (host " + host + ")");
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        if (name.endsWith(".xml")) return "application/xml";
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html; charset=UTF-8";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }
}
