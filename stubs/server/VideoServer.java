// Stand-in for the app's video API server: serves getVideoList and shareVideo from videos.tsv beside
// it, and thumb.png. Start it from the project root: java stubs/server/VideoServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoServer {
    static final String[] KEYS = {"id", "prnt_id", "url", "file_name", "thumb"};

    public static void main(String[] args) throws IOException {
        List<String[]> videos = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/videos.tsv")))
            if (!line.startsWith("#")) videos.add(line.split("\t"));
        Map<String, Integer> shares = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/getVideoList", exchange -> {
            Map<String, String> query = query(exchange);
            List<String> data = new ArrayList<>();
            String description = "";
            for (String[] video : videos) {
                if (video[1].equals(query.get("cat_id"))) {
                    List<String> fields = new ArrayList<>();
                    for (int i = 0; i < KEYS.length; i++) fields.add(json(KEYS[i]) + ":" + json(video[i]));
                    data.add("{" + String.join(",", fields) + "}");
                }
                if (video[0].equals(query.get("video_id"))) description = video[5];
            }
            send(exchange, data.isEmpty() ? reply("0", "No video in this category", "")
                    : reply("1", "OK", ",\"description\":" + json(description) + ",\"data\":[" + String.join(",", data) + "]"));
        });
        server.createContext("/shareVideo", exchange -> {
            String id = query(exchange).get("file_id");
            send(exchange, videos.stream().noneMatch(video -> video[0].equals(id)) ? reply("0", "No such video", "")
                    : reply("1", "Share count: " + shares.merge(id, 1, Integer::sum), ""));
        });
        server.createContext("/thumb.png", exchange -> send(exchange, Files.readAllBytes(Paths.get("stubs/server/thumb.png"))));
        server.start();
        System.out.println("Video API server on port " + server.getAddress().getPort());
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
            query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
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

    static String reply(String status, String message, String rest) {
        return "{\"status\":\"" + status + "\",\"message\":" + json(message) + rest + "}";
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        send(exchange, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
