// Stand-in for the office server that HttpUtil calls: a small HTTP server on this machine,
// given its port and its users. Any path: a GET or POST whose userid and password (in the
// query or in a POSTed form) match a user answers 200 naming that user, anything else 401.
package com.welsalix.oa.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class OfficeServer {
    /** One line a request: method, path and user id, e.g. "POST /relogin alice". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public OfficeServer(int port, Map<String, String> users) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, users));
        server.start();
    }

    private void answer(HttpExchange exchange, Map<String, String> users) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String user = params.get("userid");
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + user);
        boolean known = user != null && users.get(user) != null && users.get(user).equals(params.get("password"));
        byte[] body = (known ? "Welcome, " + user : "Unknown user or wrong password").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(known ? 200 : 401, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public void stop() {
        server.stop(0);
    }
}
