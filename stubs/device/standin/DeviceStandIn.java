/*
 * Device stand-in: plays the camera drone for the app on this machine, over a card folder that holds
 * photo/ and video/. It is not the device's firmware.
 * - Message port 8800: sends each new connection one frame, id 2 with the function codes it was
 *   given (0 = browse card photos, 1 = browse card videos), then keeps the link open.
 * - Media port 8801, HTTP: GET /photo or /video lists "name<TAB>size" a line; GET /photo/NAME sends the
 *   file, from N on with "Range: bytes=N-" (206); DELETE /photo/NAME removes it.
 * Standalone: java -cp target/test-classes standin.DeviceStandIn CARD_FOLDER [CODE ...]
 * Tests start and stop it in-process.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStandIn {

    public static final int MESSAGE_PORT = 8800;
    public static final int MEDIA_PORT = 8801;

    private final File card;
    private final byte[] functions;
    private final Set<Socket> links = ConcurrentHashMap.newKeySet();
    private volatile int connections;
    private ServerSocket messageServer;
    private HttpServer mediaServer;

    public DeviceStandIn(File card, byte... functions) {
        this.card = card;
        this.functions = functions;
    }

    public static void main(String[] args) throws IOException {
        byte[] codes = new byte[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            codes[i - 1] = Byte.parseByte(args[i]);
        }
        new DeviceStandIn(new File(args[0]), codes).start();
        System.out.println("device stand-in on 127.0.0.1:" + MESSAGE_PORT + " and :" + MEDIA_PORT);
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        messageServer = new ServerSocket(MESSAGE_PORT, 50, loopback);
        new Thread(this::acceptLinks, "stand-in messages").start();
        mediaServer = HttpServer.create(new InetSocketAddress(loopback, MEDIA_PORT), 50);
        mediaServer.createContext("/", this::serveMedia);
        mediaServer.start();
    }

    public void stop() throws IOException {
        messageServer.close();
        for (Socket link : links) {
            link.close();
        }
        mediaServer.stop(0);
    }

    /** How many links the app has opened so far. */
    public int connections() {
        return connections;
    }

    /** How many of them are open now. */
    public int openLinks() {
        return links.size();
    }

    private void acceptLinks() {
        try {
            while (true) {
                Socket link = messageServer.accept();
                links.add(link);
                connections++;
                new Thread(() -> holdLink(link), "stand-in link").start();
            }
        } catch (IOException closed) {
            // stop() closed the port
        }
    }

    private void holdLink(Socket link) {
        try (Socket socket = link) {
            OutputStream out = socket.getOutputStream();
            out.write(new byte[] {2, (byte) functions.length});
            out.write(functions);
            out.flush();
            InputStream in = socket.getInputStream();
            while (in.read() >= 0) {
                // the app sends nothing that the stand-in needs; wait for the close
            }
        } catch (IOException closed) {
            // the app or stop() closed the link
        } finally {
            links.remove(link);
        }
    }

    private void serveMedia(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/", 3);
        File folder = new File(card, path.length > 1 ? path[1] : "");
        File file = path.length > 2 ? new File(folder, path[2]) : null;
        String method = exchange.getRequestMethod();
        if (path.length == 2 && folder.isDirectory() && method.equals("GET")) {
            StringBuilder list = new StringBuilder();
            String[] names = folder.list();
            Arrays.sort(names);
            for (String name : names) {
                list.append(name).append('\t').append(new File(folder, name).length()).append('\n');
            }
            send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8));
        } else if (file == null || !file.isFile()) {
            send(exchange, 404, new byte[0]);
        } else if (method.equals("DELETE")) {
            send(exchange, file.delete() ? 200 : 500, new byte[0]);
        } else {
            String range = exchange.getRequestHeaders().getFirst("Range");
            long from = range == null ? 0 : Long.parseLong(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            byte[] body;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                body = new byte[(int) (in.length() - from)];
                in.seek(from);
                in.readFully(body);
            }
            if (range != null) {
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (file.length() - 1) + "/" + file.length());
            }
            send(exchange, range == null ? 200 : 206, body);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
