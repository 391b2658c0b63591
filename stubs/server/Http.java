// Shared by the two stand-in servers (AppServer, SignInServer): JSON in and out over the JDK's HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Http {
    static final Gson GSON = new Gson();

    private Http() {
    }

    /** Starts a server on 127.0.0.1:[port] (0 picks a free port) with one POST handler per path. */
    static HttpServer serve(int port, Map<String, HttpHandler> routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
            String path = route.getKey();
            HttpHandler handler = route.getValue();
            server.createContext(path, exchange -> {
                try {
                    if (!path.equals(exchange.getRequestURI().getPath())) {
                        send(exchange, 404, message("no such path"));
                    } else if (!"POST".equals(exchange.getRequestMethod())) {
                        send(exchange, 405, message("POST only"));
                    } else {
                        handler.handle(exchange);
                    }
                } catch (RuntimeException e) {
                    send(exchange, 500, message(String.valueOf(e)));
                } finally {
                    exchange.close();
                }
            });
        }
        server.start();
        return server;
    }

    /** The request body as a JSON object, or null when it is not one. */
    static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = GSON.fromJson(text, JsonElement.class);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject message(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("message", msg);
        return json;
    }

    static int port(String[] args, int index, int fallback) {
        return args.length > index ? Integer.parseInt(args[index]) : fallback;
    }

    /** Keeps a server started from main running until the JVM is stopped. */
    static void runUntilStopped(HttpServer server, String name) {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        System.out.println(name + " listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
