// Stand-in for the app's video API server, which can't be had here: serves getVideoList and
// shareVideo from videos.tsv beside it. Start from the project root: java stubs/server/VideoServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoServer {
    static final Path DIR = Paths.get("stubs/server");
    // Each video: id, prnt_id, url, file_name, thumb, description.
    static final List<String[]> videos = new ArrayList<>();
    static final Map<String, Integer> shares = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("videos.tsv")))
            if (!line.isEmpty() && !line.startsWith("#")) videos.add(line.split("\t"));
        HttpServer server = HttpServer.create(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/getVideoList", exchange -> {
            Map<String, String> query = query(exchange);
            List<String> data = new ArrayList<>();
            String description = "";
            for (String[] v : videos) {
                if (v[1].equals(query.get("cat_id")))
                    data.add("{\"id\":" + json(v[0]) + ",\"url\":" + json(v[2]) + ",\"prnt_id\":" + json(v[1])
                            + ",\"file_name\":" + json(v[3]) + ",\"thumb\":" + json(v[4]) + "}");
                if (v[0].equals(query.get("video_id"))) description = v[5];
            }
            send(exchange, data.isEmpty() ? reply("0", "No video in this category")
                    : "{\"status\":\"1\",\"message\":\"OK\",\"description\":" + json(description) + ",\"data\":[" + String.join(",", data) + "]}");
        });
        server.createContext("/shareVideo", exchange -> {
            String id = query(exchange).get("file_id");
            boolean known = videos.stream().anyMatch(v -> v[0].equals(id));
            send(exchange, known ? reply("1", "Share count: " + shares.merge(id, 1, Integer::sum)) : reply("0", "No such video"));
        });
        server.createContext("/thumb.png", exchange -> send(exchange, Files.readAllBytes(DIR.resolve("thumb.png")), "image/png"));
        server.start();
        System.out.println("Video API server on port " + server.getAddress().getPort());
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        return query;
    }

    static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray())
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        return out.append('"').toString();
    }

    static String reply(String status, String message) {
        return "{\"status\":" + json(status) + ",\"message\":" + json(message) + "}";
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        send(exchange, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
