package com.drararen.svc;

import com.drararen.svc.server.SvcServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Starts the server replacement (stubs/server) once per JVM on svc.port, and reseeds its data
 * before each test. A server started by an earlier Robolectric sandbox is reused over HTTP.
 */
public class ServerRule extends ExternalResource {
    public static final int PORT = Integer.parseInt(System.getProperty("svc.port", "18095"));
    public static final String BASE = "http://127.0.0.1:" + PORT;

    /** The teacher's fresh login after the last reset: access_token, user_id, clientId, realname, username, phone. */
    public Map<String, String> login;

    @Override
    protected void before() throws Exception {
        TestSupport.resetClicks();
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            // already served in this JVM
        } catch (IOException notYet) {
            SvcServer.start(PORT);
        }
        login = new Gson().fromJson(post("/test/reset", "").getAsJsonObject("data"), Map.class);
    }

    /** Posts a form to the server and returns its JSON reply. */
    public static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Everything the server holds, as JSON. */
    public static JsonObject data() throws IOException {
        return post("/test/data", "");
    }

    /** The last SMS code the server wrote to its log for this phone, or null. */
    public static String lastSmsCode(String phone) throws IOException {
        List<String> lines = Files.readAllLines(new File(System.getProperty("svc.server.log", "target/server.log")).toPath());
        String prefix = "SMS code for " + phone + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        }
        return null;
    }
}
