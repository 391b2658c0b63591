// Stand-in for the app's server (CommonNetworkCall): app config from app_config.json, ip_addr from the ip_table.txt address table.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /api/v1/common/app/config and POST /api/v1/tools/ip_addr, body {"head":{...}}; answers
 * {"state":{"code","msg"},"data":...}. Both files are read on each request, so edits apply at once.
 */
public final class AppServer {
    public static final int DEFAULT_PORT = 18080;
    public static final Path DEFAULT_CONFIG = Paths.get("stubs/server/app_config.json");
    public static final Path DEFAULT_IP_TABLE = Paths.get("stubs/server/ip_table.txt");

    private AppServer() {
    }

    /** Port 0 picks a free port; stop the returned server with stop(0). */
    public static HttpServer start(int port, Path configFile, Path ipTable) throws IOException {
        Map<String, com.sun.net.httpserver.HttpHandler> routes = new LinkedHashMap<>();
        routes.put("/api/v1/common/app/config", exchange -> config(exchange, configFile));
        routes.put("/api/v1/tools/ip_addr", exchange -> ipAddr(exchange, ipTable));
        return Http.serve(port, routes);
    }

    /** Arguments: [port] [config file] [ip table file]. */
    public static void main(String[] args) throws IOException {
        Path config = args.length > 1 ? Paths.get(args[1]) : DEFAULT_CONFIG;
        Path table = args.length > 2 ? Paths.get(args[2]) : DEFAULT_IP_TABLE;
        Http.runUntilStopped(start(Http.port(args, 0, DEFAULT_PORT), config, table), "app server");
    }

    /** data = {"adConfig":{"config":"<the ad config file as a JSON string>"}}. */
    private static void config(HttpExchange exchange, Path configFile) throws IOException {
        if (!hasHead(exchange)) {
            answer(exchange, "400", "request has no head", null);
            return;
        }
        JsonElement adConfig = Http.GSON.fromJson(Files.readString(configFile, StandardCharsets.UTF_8), JsonElement.class);
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("config", Http.GSON.toJson(adConfig));
        JsonObject data = new JsonObject();
        data.add("adConfig", wrapper);
        answer(exchange, "200", "ok", data);
    }

    /** data = {"lat":..,"lng":..} of the table row matching the caller's address (longest prefix). */
    private static void ipAddr(HttpExchange exchange, Path ipTable) throws IOException {
        if (!hasHead(exchange)) {
            answer(exchange, "400", "request has no head", null);
            return;
        }
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        String[] best = null;
        List<String> lines = Files.readAllLines(ipTable, StandardCharsets.UTF_8);
        for (String line : lines) {
            String row = line.trim();
            if (row.isEmpty() || row.startsWith("#")) {
                continue;
            }
            String[] cols = row.split("\\s+");
            if (cols.length >= 3 && address.startsWith(cols[0]) && (best == null || cols[0].length() > best[0].length())) {
                best = cols;
            }
        }
        if (best == null) {
            answer(exchange, "404", "address not in table: " + address, null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("lat", Double.parseDouble(best[1]));
        data.addProperty("lng", Double.parseDouble(best[2]));
        answer(exchange, "200", "ok", data);
    }

    private static boolean hasHead(HttpExchange exchange) throws IOException {
        JsonObject body = Http.body(exchange);
        return body != null && body.has("head") && body.get("head").isJsonObject();
    }

    private static void answer(HttpExchange exchange, String code, String msg, JsonObject data) throws IOException {
        JsonObject state = new JsonObject();
        state.addProperty("code", code);
        state.addProperty("msg", msg);
        JsonObject json = new JsonObject();
        json.add("state", state);
        json.add("data", data);
        Http.send(exchange, 200, json);
    }
}
