// Stand-in for the census app's backend, which cannot be had: the PHP scripts and static JSON files under the
// app's base URL (R.string.base_url) and the registration / sign-in API under base_url_latest (prefix /api/).
// It serves app_config.json from stubs/data/ and the questionnaires and location files from src/main/assets/
// (both relative to the working directory, the project root), answers sign-in, look-ups and searches from the
// seed data in stubs/data/, keeps every submission in memory keyed by its _uuid (a blank one, as a sign-up
// request has, under a key of its own), keeps registrations and their accounts, and "sends"
// each SMS (credentials, PINs) by printing it and keeping it in an outbox.
// Start alone from the project root: java -cp <gson jar>:<classes> localserver.LocalServer [port, default 8080]
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Every request enters handle, which passes the method, path, decoded query and body to route,
 * turns any RuntimeException into a 500 status reply, and sends 204 replies with no body. route is
 * synchronized, and so are the test accessors; route hands paths under /api/ to api, where
 * complete is refused until verify has matched the registration's PIN, and oauth/token grants a
 * token only to a registration that holds a passcode. Submissions are grouped by script name, or
 * by surveys/<name> for record posts. A later post with the same key replaces the earlier one, and
 * replace() overrides any GET of that name.
 */
public class LocalServer {

    private record Reply(int code, String body) {}

    private final Path assets = Paths.get("src/main/assets");
    private final Path data = Paths.get("stubs/data");
    private final JsonArray accounts = readArray(data.resolve("accounts.json"));
    private final JsonArray schools = readArray(data.resolve("schools.json"));
    private final JsonArray teachers = readArray(data.resolve("teachers.json"));
    private final JsonArray students = readArray(data.resolve("students.json"));
    private final JsonArray mgtUnits = readArray(data.resolve("mgt_units.json"));
    private final JsonArray tags = readArray(data.resolve("tags.json"));
    private final JsonObject schoolData = read(data.resolve("school_data.json")).getAsJsonObject();
    private final JsonArray locations = new JsonArray();
    private final Map<String, Map<String, JsonObject>> submissions = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    private final Map<String, String> replaced = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;

    private LocalServer(int port) throws IOException {
        locations.addAll(read(assets.resolve("locations/regions.json")).getAsJsonObject().getAsJsonArray("data"));
        locations.addAll(read(assets.resolve("locations/districts.json")).getAsJsonObject().getAsJsonArray("data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LocalServer listening on " + server.baseUrl() + " (registrations: " + server.registrationsUrl() + ")");
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public String registrationsUrl() { return baseUrl() + "api/"; }

    public void stop() { server.stop(0); }

    public synchronized List<JsonObject> submissions(String script) {
        return new ArrayList<>(submissions.getOrDefault(script, Map.of()).values());
    }

    public synchronized List<String> outbox() { return new ArrayList<>(outbox); }

    /** Serves json for a GET of name (e.g. "app_config.json") from now on, in place of the file. */
    public synchronized void replace(String name, String json) { replaced.put(name, json); }

    public synchronized JsonObject registration(String id) {
        JsonObject registration = registrations.get(id);
        return registration == null ? null : registration.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            reply = route(method, path, params(exchange.getRequestURI().getRawQuery()), body);
        } catch (RuntimeException e) {
            reply = new Reply(500, status(500, e.toString()).toString());
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.code());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply.code(), reply.code() == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.code() == 204 ? new byte[0] : bytes);
        }
    }

    private synchronized Reply route(String method, String path, Map<String, String> query, String body) {
        if (path.startsWith("/api/")) {
            return method.equals("POST") ? api(path.substring(5), body) : notFound(path);
        }
        String[] parts = path.split("/");
        if (method.equals("POST") && parts.length == 5 && parts[1].equals("surveys") && parts[3].equals("records")) {
            String recordId = parts[4];
            store("surveys/" + parts[2], recordId, parseObject(body));
            JsonObject answer = status(200, "Record stored");
            answer.addProperty("id", recordId);
            return ok(answer);
        }
        String name = path.substring(1);
        if (method.equals("GET") && replaced.containsKey(name)) return new Reply(200, replaced.get(name));
        if (method.equals("GET") && name.matches("forms/[A-Za-z0-9_]+\\.json")) {
            return file(assets.resolve(name));
        }
        JsonObject request = method.equals("POST") ? parseObject(body) : new JsonObject();
        switch (method + " " + name) {
            case "GET app_config.json":
                return file(data.resolve(name));
            case "GET school.php": {
                JsonObject school = find(schools, "school_code", query.get("school_code"));
                return school == null ? ok(status(404, "No school with code " + query.get("school_code")))
                        : ok(reply(200, "", school));
            }
            case "POST school.php": {
                JsonArray found = search(schools, request, "head_phone_number", "name");
                return ok(reply(found.isEmpty() ? 404 : 200, found.isEmpty() ? "No school matches your search" : "", found));
            }
            case "POST mgt_unit.php": {
                JsonArray found = search(mgtUnits, request, "hr_phone", "name", "hr_name");
                return ok(reply(found.isEmpty() ? 404 : 200,
                        found.isEmpty() ? "No management unit matches your search" : "", found));
            }
            case "GET school_data.php": {
                JsonElement rows = schoolData.get(query.getOrDefault("code", ""));
                return ok(reply(200, "", rows == null ? new JsonArray() : rows));
            }
            case "GET teacher.php": {
                String code = query.getOrDefault("emis_code", "");
                JsonObject teacher = find(teachers, "emis_teacher_code", code);
                if (teacher == null) teacher = find(teachers, "phone_number", code);
                return teacher == null ? ok(status(404, "No teacher with EMIS code " + code)) : ok(reply(200, "", teacher));
            }
            case "GET teachers.php":
                return ok(reply(200, "", filter(teachers, "school_code", query.get("school_code"))));
            case "GET students.php":
                return ok(reply(200, "", filter(students, "school_code", query.get("school_code"))));
            case "GET tags.php": {
                String type = query.getOrDefault("type", "");
                return ok(reply(200, "", type.isEmpty() ? tags : filter(tags, "type", type)));
            }
            case "GET location.php": {
                String parent = query.getOrDefault("parent_id", ""), type = query.getOrDefault("type", "");
                JsonArray found = new JsonArray();
                for (JsonElement e : locations) {
                    JsonObject location = e.getAsJsonObject();
                    if ((parent.isEmpty() || parent.equals(str(location, "parent_id1")))
                            && (type.isEmpty() || type.equalsIgnoreCase(str(location, "type")))) found.add(location);
                }
                return ok(reply(200, "", found));
            }
            case "GET has_enrolment.php": {
                boolean uploaded = submissions.getOrDefault("school_post.php", Map.of())
                        .containsKey(query.getOrDefault("school_code", ""));
                return ok(status(200, String.valueOf(uploaded)));
            }
            case "POST signin.php": {
                for (JsonElement e : accounts) {
                    JsonObject account = e.getAsJsonObject();
                    if (str(account, "role").equals(str(request, "role"))
                            && str(account, "username").equals(str(request, "username").trim())
                            && str(account, "password").equals(str(request, "password"))) {
                        return ok(reply(200, "Signed in", account));
                    }
                }
                return ok(status(401, "Invalid username or password"));
            }
            case "POST password.php": {
                String code = request.has("emis_code") ? str(request, "emis_code") : str(request, "emisCode");
                for (JsonElement e : accounts) {
                    JsonObject account = e.getAsJsonObject();
                    if (str(account, "role").equals(str(request, "role")) && str(account, "username").equals(code)) {
                        sms(str(account, "mobile_number"), "Your sign in credentials: username " + str(account, "username")
                                + " password " + str(account, "password"));
                        return ok(reply(200, "Credentials sent to " + str(account, "mobile_number"), new JsonArray()));
                    }
                }
                return ok(reply(404, "No " + str(request, "role") + " account for " + code, new JsonArray()));
            }
            case "POST school_post.php":
            case "POST school_post2.php":
            case "POST teacher_post.php":
            case "POST mgt_unit_post.php":
            case "POST office_staff_post.php":
            case "POST signup.php":
                store(name, str(request, "_uuid"), request);
                return ok(status(200, "Your submission has been received"));
            default:
                return notFound(path);
        }
    }

    private Reply api(String path, String body) {
        String[] parts = path.split("/");
        if (path.equals("registrations")) {
            String phone = str(parseObject(body), "username");
            if (phone.isEmpty()) return error(400, "A phone number is required");
            JsonObject registration = new JsonObject();
            registration.addProperty("id", UUID.randomUUID().toString());
            registration.addProperty("username", phone);
            registration.addProperty("verified", false);
            registrations.put(str(registration, "id"), registration);
            sendPin(registration);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", str(registration, "id"));
            return ok(answer);
        }
        if (path.equals("oauth/token")) {
            Map<String, String> form = params(body);
            for (JsonObject registration : registrations.values()) {
                if ("password".equals(form.get("grant_type")) && registration.has("passcode")
                        && str(registration, "username").equals(form.get("username"))
                        && str(registration, "passcode").equals(form.get("password"))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("access_token", UUID.randomUUID().toString());
                    answer.addProperty("token_type", "Bearer");
                    answer.addProperty("expires_in", "3600");
                    return ok(answer);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "Invalid phone number or passcode");
            return new Reply(400, answer.toString());
        }
        if (parts.length != 3 || !parts[0].equals("registrations")) return notFound("/api/" + path);
        JsonObject registration = registrations.get(parts[1]);
        if (registration == null) return error(404, "Registration not found");
        JsonObject request = parseObject(body);
        switch (parts[2]) {
            case "send-pin":
                sendPin(registration);
                return new Reply(204, "");
            case "verify":
                if (!str(registration, "pin").equals(str(request, "pin"))) return error(400, "Invalid PIN");
                registration.addProperty("verified", true);
                return new Reply(204, "");
            case "complete":
                if (!registration.get("verified").getAsBoolean()) return error(400, "Phone number not verified");
                for (String key : new String[]{"firstName", "lastName", "passcode"}) {
                    registration.addProperty(key, str(request, key));
                }
                return new Reply(204, "");
            default:
                return notFound("/api/" + path);
        }
    }

    private void sendPin(JsonObject registration) {
        registration.addProperty("pin", String.format("%04d", random.nextInt(10000)));
        sms(str(registration, "username"), "Your verification PIN is " + str(registration, "pin"));
    }

    private void sms(String phone, String text) {
        outbox.add(phone + ": " + text);
        System.out.println("SMS to " + phone + ": " + text);
    }

    private void store(String script, String uuid, JsonObject body) {
        submissions.computeIfAbsent(script, k -> new LinkedHashMap<>()).put(uuid.isBlank() ? UUID.randomUUID().toString() : uuid, body);
    }

    private static JsonArray search(JsonArray rows, JsonObject request, String phoneKey, String... nameKeys) {
        String name = str(request, "name").trim().toLowerCase(), phone = str(request, "phone_number").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (!str(row, "region_code").equals(str(request, "region_code"))
                    || !str(row, "district_code").equals(str(request, "district_code"))
                    || (!phone.isEmpty() && !phone.equals(str(row, phoneKey)))) continue;
            for (String key : nameKeys) {
                if (str(row, key).toLowerCase().contains(name)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        JsonArray found = filter(rows, key, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value == null ? "" : value.trim())) found.add(e);
        }
        return found;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject answer = status(status, message);
        answer.add("data", data);
        return answer;
    }

    private static Reply ok(JsonObject answer) { return new Reply(200, answer.toString()); }

    private static Reply error(int code, String message) {
        JsonObject error = new JsonObject(), answer = new JsonObject();
        error.addProperty("message", message);
        answer.add("error", error);
        return new Reply(code, answer.toString());
    }

    private static Reply notFound(String path) { return new Reply(404, status(404, "Not found: " + path).toString()); }

    private static Reply file(Path file) {
        try {
            return Files.isRegularFile(file) ? new Reply(200, Files.readString(file)) : notFound("/" + file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject parseObject(String body) {
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonElement read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray readArray(Path file) { return read(file).getAsJsonArray(); }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
