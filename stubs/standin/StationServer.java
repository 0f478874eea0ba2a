// Stand-in for a radio station's server on 127.0.0.1: streams a PCM WAV tone at "/" and reports its
// stream's statistics with the song title it is given at "/7.html".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StationServer {
    static final int RATE = 8000;
    private final HttpServer server;
    private final int seconds;
    private final AtomicInteger listeners = new AtomicInteger();
    private volatile int peakListeners;
    private volatile int totalListeners;
    private volatile String title;

    /** Port 0 takes a free port; each stream lasts the given seconds. */
    public StationServer(int port, String title, int seconds) throws IOException {
        this.title = title;
        this.seconds = seconds;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** The station's url as the app keeps it, ending in "/" so that "7.html" follows it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("7.html")) {
            // listeners, status, peak, max, unique, bitrate (kbit/s), song
            String stats = listeners.get() + ",1," + peakListeners + ",100," + totalListeners + ","
                    + (RATE * 16 / 1000) + "," + title;
            byte[] body = ("<html><body>" + stats + "</body></html>").getBytes(Charset.forName("TIS-620"));
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=TIS-620");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            return;
        }
        int dataSize = RATE * 2 * seconds;
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44 + dataSize);
        totalListeners++;
        peakListeners = Math.max(peakListeners, listeners.incrementAndGet());
        try (OutputStream out = exchange.getResponseBody()) {
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes())
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                    .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
            out.write(header.array());
            // a 440 Hz tone, one second at a time
            ByteBuffer second = ByteBuffer.allocate(RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < RATE; i++) {
                second.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
            }
            for (int s = 0; s < seconds; s++) {
                out.write(second.array());
            }
        } catch (IOException closedByListener) {
        } finally {
            listeners.decrementAndGet();
        }
    }

    /** Usage: StationServer PORT TITLE [SECONDS] */
    public static void main(String[] args) throws IOException {
        StationServer station = new StationServer(Integer.parseInt(args[0]), args[1],
                args.length > 2 ? Integer.parseInt(args[2]) : 3600);
        System.out.println("station at " + station.url() + " (song at " + station.url() + "7.html)");
    }
}
