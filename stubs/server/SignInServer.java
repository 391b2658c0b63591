// Stand-in for the sign-in server (xbqcore's CommonApiService.registerLogin): registers new user names, logs known ones in.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /api/v1/user/register_login with {"userName","password"}: an unknown name is registered, a
 * known one logs in with its password, a wrong password is refused (success false, code 401). Answers
 * {"success","code","message","data":{"userId","userName","config":{...}}}; config comes from a JSON
 * file. Users live in memory, and in users.json under the data folder when one is given.
 */
public final class SignInServer {
    public static final int DEFAULT_PORT = 18081;
    public static final Path DEFAULT_CONFIG = Paths.get("stubs/server/sign_in_config.json");
    private static final long FIRST_USER_ID = 10001;

    private static final class User {
        long userId;
        String userName;
        String salt;
        String hash;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Path usersFile;
    private final Path configFile;
    private final SecureRandom random = new SecureRandom();

    private SignInServer(Path dataDir, Path configFile) throws IOException {
        this.usersFile = dataDir == null ? null : dataDir.resolve("users.json");
        this.configFile = configFile;
        if (usersFile != null && Files.isRegularFile(usersFile)) {
            List<User> saved = Http.GSON.fromJson(Files.readString(usersFile, StandardCharsets.UTF_8),
                    new TypeToken<List<User>>() { }.getType());
            if (saved != null) {
                for (User u : saved) {
                    users.put(u.userName, u);
                }
            }
        }
    }

    /** [dataDir] null keeps users in memory only; port 0 picks a free port; stop with stop(0). */
    public static HttpServer start(int port, Path dataDir, Path configFile) throws IOException {
        SignInServer signIn = new SignInServer(dataDir, configFile);
        Map<String, com.sun.net.httpserver.HttpHandler> routes = new LinkedHashMap<>();
        routes.put("/api/v1/user/register_login", signIn::registerLogin);
        return Http.serve(port, routes);
    }

    /** Arguments: [port] [data folder] [config file]. */
    public static void main(String[] args) throws IOException {
        Path dataDir = args.length > 1 ? Paths.get(args[1]) : null;
        Path config = args.length > 2 ? Paths.get(args[2]) : DEFAULT_CONFIG;
        Http.runUntilStopped(start(Http.port(args, 0, DEFAULT_PORT), dataDir, config), "sign-in server");
    }

    private void registerLogin(HttpExchange exchange) throws IOException {
        JsonObject body = Http.body(exchange);
        String name = text(body, "userName");
        String password = text(body, "password");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            answer(exchange, false, 400, "用户名和密码不能为空", null);
            return;
        }
        User user;
        String message;
        synchronized (this) {
            user = users.get(name);
            if (user == null) {
                user = register(name, password);
                message = "注册成功";
            } else if (hash(user.salt, password).equals(user.hash)) {
                message = "登录成功";
            } else {
                user = null;
                message = "密码错误";
            }
        }
        if (user == null) {
            answer(exchange, false, 401, message, null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("userName", user.userName);
        data.add("config", Http.GSON.fromJson(Files.readString(configFile, StandardCharsets.UTF_8), JsonElement.class));
        answer(exchange, true, 200, message, data);
    }

    private User register(String name, String password) throws IOException {
        User user = new User();
        user.userId = FIRST_USER_ID;
        for (User u : users.values()) {
            user.userId = Math.max(user.userId, u.userId + 1);
        }
        user.userName = name;
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.salt = Base64.getEncoder().encodeToString(salt);
        user.hash = hash(user.salt, password);
        users.put(name, user);
        if (usersFile != null) {
            Files.createDirectories(usersFile.getParent());
            Path tmp = usersFile.resolveSibling("users.json.tmp");
            Files.writeString(tmp, Http.GSON.toJson(new ArrayList<>(users.values())), StandardCharsets.UTF_8);
            Files.move(tmp, usersFile, StandardCopyOption.REPLACE_EXISTING);
        }
        return user;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sha.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject body, String key) {
        return body != null && body.has(key) && body.get(key).isJsonPrimitive() ? body.get(key).getAsString() : null;
    }

    private static void answer(HttpExchange exchange, boolean success, int code, String message, JsonObject data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", data);
        Http.send(exchange, 200, json);
    }
}
