package com.drararen.svc.server;

// Stands in for the app's server (Api.BASEURL): the HTTP API with SMS sign-in and tokens, placeholder
// images, and the classroom socket.io channel, all on one port (Jetty + socket.io-server, polling).

import com.google.gson.Gson;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SvcServer {
    static final String[] TEACHER_EVENTS = {"screen", "follow", "followAgree", "disFollow", "screenSwitch", "slideUpAndDown"};
    static final String[] STUDENT_EVENTS = {"prepare", "followByC", "followAgreeByC", "disFollow", "abnormalExitByC", "onlineByC"};

    private static Server jetty;
    private static EngineIoServer engine;
    private static Store store;
    private static final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    private static final Map<String, Set<SocketIoSocket>> rooms = new ConcurrentHashMap<>();
    private static final ExecutorService relay = Executors.newSingleThreadExecutor(SvcServer::daemon);
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("svc.port", "9095")));
        jetty.join();
    }

    public static synchronized void start(int port) throws Exception {
        if (jetty != null) return;
        System.setProperty("java.awt.headless", "true");
        reset();
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setScheduledExecutorService(Executors.newScheduledThreadPool(1, SvcServer::daemon));
        engine = new EngineIoServer(options);
        socketChannel(new SocketIoServer(engine).namespace("/"));

        QueuedThreadPool pool = new QueuedThreadPool();
        pool.setDaemon(true);
        pool.setName("svc-server");
        Server server = new Server(pool);
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder socketIo = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                engine.handleRequest(req, resp);
            }
        });
        socketIo.setAsyncSupported(true);
        context.addServlet(socketIo, "/socket.io/*");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                http(req, resp);
            }
        }), "/*");
        server.setHandler(context);
        server.start();
        jetty = server;
        log("svc server listening on http://127.0.0.1:" + port);
    }

    public static synchronized void stop() throws Exception {
        if (jetty == null) return;
        jetty.stop();
        engine.shutdown();
        jetty = null;
    }

    /** Reseeds the data and forgets codes and tokens. */
    public static synchronized void reset() {
        store = Store.load();
        store.online = SvcServer::online;
        codes.clear();
        tokens.clear();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "svc-server-socket");
        t.setDaemon(true);
        return t;
    }

    // ---- HTTP ----

    private static void http(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String path = req.getRequestURI();
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            resp.setContentType("image/png");
            resp.getOutputStream().write(images.computeIfAbsent(path.substring(5, path.length() - 4), SvcServer::png));
            return;
        }
        req.setCharacterEncoding("UTF-8");
        Map<String, String> p = new HashMap<>();
        for (String name : req.getParameterMap().keySet()) p.put(name, req.getParameter(name));
        Object reply;
        synchronized (SvcServer.class) {
            store.base = req.getScheme() + "://" + req.getHeader("Host");
            reply = answer(path, "POST".equals(req.getMethod()), req.getHeader("Authorization"), p);
        }
        if (reply == null) {
            resp.setStatus(404);
            reply = Store.map("code", "404", "message", "no such path: " + path);
        }
        resp.setContentType("application/json;charset=utf-8");
        resp.getWriter().write(new Gson().toJson(reply));
    }

    private static Object answer(String path, boolean post, String authorization, Map<String, String> p) {
        switch (path) {
            case "/sms/getSmsCode": {
                String phone = p.get("phone");
                if (!store.teacher.phone.equals(phone)) return Store.fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                return Store.ok("验证码已发送", null);
            }
            case "/oauth/token": {
                String phone = p.get("phone");
                if (phone == null || !p.containsKey("code") || !p.get("code").equals(codes.get(phone))) {
                    return Store.fail("验证码错误");
                }
                codes.remove(phone);
                return Store.ok("登录成功", login());
            }
            case "/test/reset":
                reset();
                return Store.ok(login());
            case "/test/data":
                return store;
            default:
        }
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        if (post && !tokens.containsKey(token)) return Store.map("code", "201", "message", "登录已失效，请重新登录");
        if (path.equals("/api/auth/revoke") || path.equals("/login/Logout")) {
            tokens.remove(token);
            return Store.ok("已退出登录", null);
        }
        return store.call(path, p);
    }

    private static Map<String, Object> login() {
        String token = UUID.randomUUID().toString();
        Store.Teacher t = store.teacher;
        tokens.put(token, t.id);
        return Store.map("access_token", token, "user_id", t.id, "clientId", t.clientId,
                "realname", t.realname, "username", t.username, "phone", t.phone);
    }

    /** Stands in for the SMS gateway: the server's own log, on stdout and in svc.server.log. */
    private static void log(String line) {
        System.out.println(line);
        File file = new File(System.getProperty("svc.server.log", "target/server.log"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(line + "\n");
        } catch (IOException e) {
            System.out.println("cannot write " + file + ": " + e);
        }
    }

    /** A plain placeholder: a tinted card, with staff lines for score pages ("..._p<n>"). */
    private static byte[] png(String name) {
        boolean page = name.matches(".*_p\\d+");
        int w = page ? 360 : 240, h = page ? 480 : 240;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(page ? Color.WHITE : Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(0, 0, w - 1, h - 1);
        for (int staff = 0; page && staff < 6; staff++) {
            for (int line = 0; line < 5; line++) g.drawLine(20, 50 + staff * 70 + line * 8, w - 20, 50 + staff * 70 + line * 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- the classroom channel ----

    /** Sends run one at a time on their own thread: sending from a socket's own callback can deadlock. */
    private static void relay(String room, String event, Object... args) {
        relay.execute(() -> {
            for (SocketIoSocket socket : rooms.getOrDefault(room, Collections.<SocketIoSocket>emptySet())) {
                socket.send(event, args);
            }
        });
    }

    private static void socketChannel(SocketIoNamespace ns) {
        ns.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            String course = socket.getInitialQuery().get("courseId");
            boolean teacher = store.teacher.clientId.equals(socket.getInitialQuery().get("clientId"));
            String own = (teacher ? "teacher:" : "student:") + course, other = (teacher ? "student:" : "teacher:") + course;
            for (String event : teacher ? TEACHER_EVENTS : STUDENT_EVENTS) {
                socket.on(event, a -> relay(other, event, a));
            }
            socket.on("disconnect", a -> {
                rooms.get(own).remove(socket);
                if (!teacher && rooms.get(own).isEmpty()) relay(other, "isOnline", "{\"data\":\"0\"}");
            });
            Set<SocketIoSocket> members = rooms.computeIfAbsent(own, k -> ConcurrentHashMap.newKeySet());
            // A client that connects to the namespace twice (connect() again before the first ack) is one member.
            members.removeIf(s -> s.getClient() == socket.getClient());
            members.add(socket);
            if (teacher) {
                String state = "{\"data\":\"" + (online(course) ? "1" : "0") + "\"}";
                relay.execute(() -> socket.send("isOnline", state));
            } else {
                relay(other, "onlineByC", "{\"data\":\"1\"}");
            }
        });
    }

    static boolean online(String course) {
        return !rooms.getOrDefault("student:" + course, Collections.<SocketIoSocket>emptySet()).isEmpty();
    }
}
