/**
 * Stand-in for the app's settings server, JDK only. It serves POST /VideoCall/api/setting on
 * 127.0.0.1: the form field "package" names the app, and the reply is the file
 * <package>.json of the data folder (by default the folder of this file), as
 * {"package": {...}} with the keys of Ads_response.Package. A missing or unknown package gets 404.
 * Run: java stubs/settings/server/SettingsServer.java [port] [data folder]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SettingsServer {

    public static HttpServer start(int port, final Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/VideoCall/api/setting", exchange -> {
            String packageName = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && pair[0].equals("package")) {
                    packageName = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
            int status = 404;
            byte[] reply = "{\"error\":\"unknown package\"}".getBytes(StandardCharsets.UTF_8);
            if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
            } else if (packageName != null && packageName.matches("[\\w.]+")
                    && Files.isRegularFile(dataDir.resolve(packageName + ".json"))) {
                status = 200;
                reply = Files.readAllBytes(dataDir.resolve(packageName + ".json"));
            }
            System.out.println("settings stand-in: " + exchange.getRequestMethod() + " package=" + packageName + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/settings/server");
        start(port, dataDir);
        System.out.println("settings stand-in on http://127.0.0.1:" + port + "/ serving " + dataDir.toAbsolutePath());
    }
}
