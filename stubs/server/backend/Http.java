package backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP/1.1 server of the backend stand-in (not part of the app), listening on 127.0.0.1 only:
 * one request per connection, the body read by its Content-Length or in chunks. Header names go out
 * in lower case, as HTTP/2 sends them: the OSS SDK finds a response header only by its exact or its
 * lower-case name ("Content-Type", "ETag"), and the JDK's own server would send "Content-type" and
 * "Etag".
 */
final class Http {

    interface Handler {
        void handle(Exchange ex);
    }

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Handler handler;

    Http(int port, Handler handler) throws IOException {
        this.handler = handler;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
    }

    int getPort() {
        return socket.getLocalPort();
    }

    void start() {
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "backend-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    private void serve(Socket client) {
        try {
            Exchange ex = new Exchange(client);
            handler.handle(ex);
            ex.close();
        } catch (IOException | RuntimeException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // the client is gone
            }
        }
    }

    /** Header names looked up in any case. */
    static final class Headers extends TreeMap<String, List<String>> {
        Headers() {
            super(String.CASE_INSENSITIVE_ORDER);
        }

        String getFirst(String name) {
            List<String> values = get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        void set(String name, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            put(name, values);
        }
    }

    /** One request and its answer. */
    static final class Exchange {
        private final Socket client;
        private final OutputStream out;
        private final String method;
        private final URI uri;
        private final Headers requestHeaders = new Headers();
        private final Headers responseHeaders = new Headers();
        private final InputStream body;

        Exchange(Socket client) throws IOException {
            this.client = client;
            InputStream in = new BufferedInputStream(client.getInputStream());
            out = new BufferedOutputStream(client.getOutputStream());
            String[] start = line(in).split(" ");
            if (start.length < 3) {
                throw new IOException("not an HTTP request");
            }
            method = start[0];
            uri = URI.create(start[1]);
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                requestHeaders.computeIfAbsent(header.substring(0, colon).trim(), k -> new ArrayList<>())
                        .add(header.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(requestHeaders.getFirst("Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(requestHeaders.getFirst("Transfer-Encoding"))) {
                for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                     size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                    data.write(in.readNBytes(size));
                    line(in);
                }
                while (!line(in).isEmpty()) {
                    // trailers
                }
            } else if (requestHeaders.getFirst("Content-Length") != null) {
                data.write(in.readNBytes(Integer.parseInt(requestHeaders.getFirst("Content-Length"))));
            }
            body = new ByteArrayInputStream(data.toByteArray());
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c < 0) {
                    break;
                }
                if (c != '\r') {
                    line.write(c);
                }
            }
            return line.toString(StandardCharsets.UTF_8);
        }

        String getRequestMethod() {
            return method;
        }

        URI getRequestURI() {
            return uri;
        }

        Headers getRequestHeaders() {
            return requestHeaders;
        }

        InputStream getRequestBody() {
            return body;
        }

        Headers getResponseHeaders() {
            return responseHeaders;
        }

        /** Sends the status and the headers; length -1 means no body. */
        void sendResponseHeaders(int code, long length) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code < 400 ? " OK" : " Error")
                    .append("\r\n");
            responseHeaders.set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
            responseHeaders.set("Content-Length", String.valueOf(Math.max(length, 0)));
            responseHeaders.set("Connection", "close");
            for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
                for (String value : header.getValue()) {
                    head.append(header.getKey().toLowerCase()).append(": ").append(value).append("\r\n");
                }
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The body's stream; closing it ends the answer. */
        OutputStream getResponseBody() {
            return out;
        }

        void close() {
            try (Socket closing = client) {
                if (!closing.isClosed()) {
                    out.flush();
                }
            } catch (IOException ignored) {
                // the client is gone
            }
        }
    }
}
