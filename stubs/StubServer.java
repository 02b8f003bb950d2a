/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine, compiled with the tests,
 * its state in memory, seeded from stubs/data.json. Each call posts "user" and "pass"; others get {"error": message}.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static HttpServer http;
    private static JSONObject data;

    /** Starts the stand-in, or resets its state, and points the app at it. */
    public static synchronized void start() throws Exception {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", StubServer::handle);
            http.start();
        }
        data = new JSONObject(Files.readString(Path.of("stubs", "data.json")));
        System.setProperty("allflexiload.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) form.put(field[0], URLDecoder.decode(field[1], UTF_8));
        }
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        } catch (JSONException | RuntimeException e) {
            answer = error(e.getMessage());
        }
        byte[] reply = answer.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static String error(String message) {
        return "{\"error\": " + JSONObject.quote(message) + "}";
    }

    private static synchronized String answer(String call, Map<String, String> form) throws JSONException {
        if (!data.getString("user").equals(form.get("user")) || !data.getString("pass").equals(form.get("pass"))) {
            return error("Wrong username or password");
        }
        JSONObject balances = new JSONObject().put("RECHARGE", data.get("RECHARGE")).put("MBANK", data.get("MBANK"));
        JSONArray list = new JSONArray();
        switch (call) {
            case "home":
                return balances.put("notice", data.getString("notice")).toString();
            case "balance":
                return balances.toString();
            case "packages":
                JSONArray packages = data.getJSONArray("packages");
                for (int i = 0; i < packages.length(); i++) {
                    if (packages.getJSONObject(i).getString("type").equals(form.get("type"))) list.put(packages.get(i));
                }
                return list.toString();
            case "request":
                return request(form);
            case "add-balance":
                return addBalance(form.get("service"), form.get("trid"));
            default: // the statuses and the lists
                return data.get(call.replace("-history", "")).toString();
        }
    }

    private static JSONObject record(String... fields) throws JSONException {
        JSONObject record = new JSONObject().put("date", LocalDate.now().toString());
        for (int i = 0; i < fields.length; i += 2) record.put(fields[i], fields[i + 1]);
        return record.put("branch", data.getString("branch")).put("counter", data.getString("counter"));
    }

    /** Fails for a wrong PIN or more than the balance, else pays and records the request. */
    private static String request(Map<String, String> form) throws JSONException {
        JSONObject statuses = data.getJSONObject("status");
        String id = "R" + (statuses.length() + 1);
        String service = form.get("service");
        boolean mbank = List.of("bKash", "Rocket", "Nagad", "Upay", "Banking").contains(service);
        String balance = mbank ? "MBANK" : "RECHARGE";
        int amount = Integer.parseInt(form.get("amount"));
        if (!data.getString("pin").equals(form.get("pin"))) {
            statuses.put(id, "Failed: wrong PIN");
        } else if (amount > data.getInt(balance)) {
            statuses.put(id, "Failed: the amount is more than the balance");
        } else {
            data.put(balance, data.getInt(balance) - amount);
            data.getJSONArray(mbank ? "mbanking" : "recharge").put(record("service", service, "type", form.get("type"),
                    "number", form.get("number"), "amount", "" + amount, "status", "Success"));
            statuses.put(id, "Success");
        }
        return new JSONObject().put("id", id).toString();
    }

    /** Credits an unused incoming payment to the recharge balance. */
    private static String addBalance(String service, String trId) throws JSONException {
        JSONArray incoming = data.getJSONArray("incoming");
        for (int i = 0; i < incoming.length(); i++) {
            JSONObject payment = incoming.getJSONObject(i);
            if (!payment.getString("service").equals(service) || !payment.getString("trid").equals(trId)) continue;
            if (payment.optBoolean("used")) return error("Transaction id " + trId + " is already used");
            payment.put("used", true);
            data.put("RECHARGE", data.getInt("RECHARGE") + payment.getInt("amount"));
            data.getJSONArray("payments").put(record("kind", "rch_rcv", "service", service,
                    "amount", payment.getString("amount"), "trid", trId));
            return new JSONObject().put("message", "Added " + payment.getString("amount") + " Tk").toString();
        }
        return error("Unknown transaction id " + trId + " for " + service);
    }
}
