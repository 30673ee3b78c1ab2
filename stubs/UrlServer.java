/*
 * Stand-in for the app's backend, which is not part of this project: answers every GET on
 * localhost:8080 with the page address given on the command line, or with 404 when none is given.
 * Run: java stubs/UrlServer.java http://localhost:8080/page
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UrlServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            byte[] body = (args.length > 0 ? args[0] : "no page").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(args.length > 0 ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Backend stand-in on http://localhost:8080/");
    }
}
