package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The object store of the backend stand-in (not part of the app), answering the OSS calls an
 * upload makes: put object, and the multipart calls of a resumable upload (initiate, upload
 * part, list parts, complete, abort). Objects are addressed path style, /bucket/key, or with the
 * bucket in the Host name; writes need a temporary key handed out by api/file/ossConfig (key id
 * in the Authorization header "OSS id:signature", and its x-oss-security-token), reads are public
 * and serve the object at its URL.
 */
final class Oss {

    private static final class Obj {
        final byte[] data;
        final String type;

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private static final java.time.format.DateTimeFormatter ISO = java.time.format.DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);
    private final String endpoint;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Obj> objects = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    private final Map<String, String[]> keys = new HashMap<>();
    String bucket;
    long keySeconds;

    Oss(String baseUrl) {
        endpoint = baseUrl.substring(0, baseUrl.length() - 1);
    }

    /** A temporary key: the store's address, the bucket and the key's id, secret and token. */
    synchronized JsonObject issueKey() {
        String id = "STS." + hex(8);
        long until = System.currentTimeMillis() + keySeconds * 1000;
        keys.put(id, new String[]{hex(16), hex(24), String.valueOf(until)});
        JsonObject o = new JsonObject();
        o.addProperty("url", endpoint);
        o.addProperty("endpoint", endpoint);
        o.addProperty("bucketName", bucket);
        o.addProperty("accessKeyId", id);
        o.addProperty("accessKeySecret", keys.get(id)[0]);
        o.addProperty("securityToken", keys.get(id)[1]);
        o.addProperty("expiration", Instant.ofEpochMilli(until).toString());
        return o;
    }

    /** Answers a request for the store; false when the path names no bucket of the store. */
    synchronized boolean handle(Http.Exchange ex, String path, BackendServer.Req r) throws IOException {
        String host = String.valueOf(r.headers.getFirst("Host"));
        String key;
        if (path.startsWith(bucket + "/") && path.length() > bucket.length() + 1) {
            key = path.substring(bucket.length() + 1);
        } else if (host.startsWith(bucket + ".") && !path.isEmpty()) {
            key = path;
        } else {
            return false;
        }
        key = java.net.URLDecoder.decode(key.replace("+", "%2B"), StandardCharsets.UTF_8);
        String uploadId = r.query.get("uploadId");
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        if ("GET".equals(r.method) && uploadId == null || "HEAD".equals(r.method)) {
            Obj obj = objects.get(key);
            if (obj == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            } else {
                ex.getResponseHeaders().set("ETag", etag(obj.data));
                BackendServer.send(ex, 200, obj.type, obj.data);
            }
            return true;
        }
        if (!allowed(r)) {
            error(ex, 403, "AccessDenied", "The temporary key is unknown or has expired.");
            return true;
        }
        String xml;
        if ("PUT".equals(r.method) && uploadId == null) {
            String type = r.headers.getFirst("Content-Type");
            objects.put(key, new Obj(r.body, type == null ? "application/octet-stream" : type));
            BackendServer.log("stored object " + key + " (" + r.body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", etag(r.body));
            BackendServer.send(ex, 200, null, new byte[0]);
            return true;
        } else if ("DELETE".equals(r.method)) {
            if (uploadId == null) {
                objects.remove(key);
            } else {
                uploads.remove(uploadId);
            }
            BackendServer.send(ex, 204, null, new byte[0]);
            return true;
        } else if ("POST".equals(r.method) && r.query.containsKey("uploads")) {
            String id = hex(16).toUpperCase();
            uploads.put(id, new TreeMap<>());
            xml = "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key)
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>";
        } else if (uploadId == null || !uploads.containsKey(uploadId)) {
            error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
            return true;
        } else if ("PUT".equals(r.method)) {
            uploads.get(uploadId).put(Integer.parseInt(r.query.get("partNumber")), r.body);
            ex.getResponseHeaders().set("ETag", etag(r.body));
            BackendServer.send(ex, 200, null, new byte[0]);
            return true;
        } else if ("GET".equals(r.method)) {
            StringBuilder parts = new StringBuilder();
            uploads.get(uploadId).forEach((n, d) -> parts.append("<Part><PartNumber>").append(n)
                    .append("</PartNumber><ETag>").append(etag(d)).append("</ETag><Size>").append(d.length)
                    .append("</Size><LastModified>").append(ISO.format(Instant.now())).append("</LastModified></Part>"));
            xml = "<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>"
                    + uploadId + "</UploadId><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>"
                    + parts + "</ListPartsResult>";
        } else {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] part : uploads.remove(uploadId).values()) {
                all.write(part);
            }
            String type = r.headers.getFirst("Content-Type");
            objects.put(key, new Obj(all.toByteArray(), type == null || type.contains("xml")
                    ? "application/octet-stream" : type));
            BackendServer.log("stored object " + key + " (" + all.size() + " bytes, multipart)");
            xml = "<CompleteMultipartUploadResult><Location>" + endpoint + "/" + bucket + "/" + esc(key)
                    + "</Location><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><ETag>"
                    + etag(all.toByteArray()) + "</ETag></CompleteMultipartUploadResult>";
        }
        BackendServer.send(ex, 200, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private boolean allowed(BackendServer.Req r) {
        String auth = String.valueOf(r.headers.getFirst("Authorization"));
        String id = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : null;
        String[] key = id == null ? null : keys.get(id);
        return key != null && key[1].equals(r.headers.getFirst("x-oss-security-token"))
                && Long.parseLong(key[2]) > System.currentTimeMillis();
    }

    private static void error(Http.Exchange ex, int code, String name, String message) throws IOException {
        BackendServer.send(ex, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>"
                + name + "</Code><Message>" + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder s = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                s.append(String.format("%02X", b));
            }
            return s.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
