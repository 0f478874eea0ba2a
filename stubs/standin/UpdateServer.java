// Stand-in for the station-update server on 127.0.0.1: serves the update lines it is given
// (INSERT|..., UPDATE|..., DELETE|...) at its update path.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class UpdateServer {
    public static final String PATH = "/appz/android/tr";
    private final HttpServer server;
    private volatile List<String> lines;
    private volatile int requests;

    /** Port 0 takes a free port. */
    public UpdateServer(int port, List<String> lines) throws IOException {
        this.lines = lines;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            requests++;
            byte[] body = String.join("\n", this.lines).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The update address as the app's setting takes it: the app appends "&lid=<time>". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH + "?uid=11";
    }

    public int requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: UpdateServer PORT FILE_OF_LINES */
    public static void main(String[] args) throws IOException {
        UpdateServer update = new UpdateServer(Integer.parseInt(args[0]), Files.readAllLines(Paths.get(args[1])));
        System.out.println("update server at " + update.url());
    }
}
