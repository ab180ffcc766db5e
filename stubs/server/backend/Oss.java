/*
 * Keeps objects, unfinished multipart uploads and issued keys only in memory maps, so nothing
 * outlives the process, unlike the real store. handle routes each request by method and query, and
 * checks every write through allowed against keys that issueKey made.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The object store of the backend stand-in (not part of the app), answering the OSS calls an
 * upload makes: put object, and the multipart calls of a resumable upload (initiate, upload
 * part, list parts, complete with the list of parts, abort). Objects are addressed path style,
 * /bucket/key, or with the bucket in the Host name; writes need a temporary key handed out by
 * api/file/ossConfig (key id in the Authorization header "OSS id:signature", and its
 * x-oss-security-token), reads are public and serve the object at its URL.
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
        String id = "STS." + Api.hex(8);
        long until = System.currentTimeMillis() + keySeconds * 1000;
        keys.put(id, new String[]{Api.hex(16), Api.hex(24), String.valueOf(until)});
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
        ex.getResponseHeaders().set("x-oss-request-id", Api.hex(12));
        // The whole object is always sent with 200 and any Range header is ignored, unlike the
        // real store, which answers a range with 206 and only those bytes.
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
        if (!allowed(r, "/" + bucket + "/" + key)) {
            error(ex, 403, "AccessDenied", "The temporary key is unknown, has expired or the signature differs.");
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
                // An unknown uploadId still gets 204 here, whereas the real store answers
                // NoSuchUpload.
                uploads.remove(uploadId);
            }
            BackendServer.send(ex, 204, null, new byte[0]);
            return true;
        } else if ("POST".equals(r.method) && r.query.containsKey("uploads")) {
            String id = Api.hex(16).toUpperCase();
            uploads.put(id, new TreeMap<>());
            xml = "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + Api.esc(key)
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
            // Each part's LastModified is the time of the listing, not when the part was uploaded.
            // The list is never paged and ignores max-parts and the part-number marker.
            uploads.get(uploadId).forEach((n, d) -> parts.append("<Part><PartNumber>").append(n)
                    .append("</PartNumber><ETag>").append(etag(d)).append("</ETag><Size>").append(d.length)
                    .append("</Size><LastModified>").append(ISO.format(Instant.now())).append("</LastModified></Part>"));
            xml = "<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + Api.esc(key) + "</Key><UploadId>"
                    + uploadId + "</UploadId><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>"
                    + parts + "</ListPartsResult>";
        } else {
            // the object is made of the parts the request lists, each named by number and ETag
            TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            java.util.regex.Matcher listed = java.util.regex.Pattern.compile(
                    "<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([0-9A-Fa-f]+)\"?</ETag>")
                    .matcher(new String(r.body, StandardCharsets.UTF_8));
            // Parts are joined in the order the request lists them, with no check on ascending
            // order or minimum part size, both of which the real store enforces.
            while (listed.find()) {
                byte[] part = parts.get(Integer.parseInt(listed.group(1)));
                if (part == null || !etag(part).equalsIgnoreCase("\"" + listed.group(2) + "\"")) {
                    error(ex, 400, "InvalidPart", "Part " + listed.group(1) + " was not uploaded or its ETag differs.");
                    return true;
                }
                all.write(part);
            }
            uploads.remove(uploadId);
            String type = r.headers.getFirst("Content-Type");
            objects.put(key, new Obj(all.toByteArray(), type == null || type.contains("xml")
                    ? "application/octet-stream" : type));
            BackendServer.log("stored object " + key + " (" + all.size() + " bytes, multipart)");
            xml = "<CompleteMultipartUploadResult><Location>" + endpoint + "/" + bucket + "/" + Api.esc(key)
                    + "</Location><Bucket>" + bucket + "</Bucket><Key>" + Api.esc(key) + "</Key><ETag>"
                    + etag(all.toByteArray()) + "</ETag></CompleteMultipartUploadResult>";
        }
        BackendServer.send(ex, 200, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * A write is allowed with a key handed out and not expired, its token, and the request's
     * signature made with the key's secret: HMAC-SHA1 over the method, Content-MD5, Content-Type,
     * Date, the x-oss- headers and the resource with its sub-resources.
     */
    private boolean allowed(BackendServer.Req r, String resource) {
        String auth = String.valueOf(r.headers.getFirst("Authorization"));
        String id = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : null;
        String[] key = id == null ? null : keys.get(id);
        if (key == null || !key[1].equals(r.headers.getFirst("x-oss-security-token"))
                || Long.parseLong(key[2]) <= System.currentTimeMillis()) {
            return false;
        }
        // The Date header goes into the signed text, but its distance from the server clock is
        // never checked, unlike the real store's request-time skew check.
        StringBuilder text = new StringBuilder(r.method).append('\n');
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            text.append(r.headers.getFirst(h) == null ? "" : r.headers.getFirst(h)).append('\n');
        }
        new TreeMap<>(r.headers).forEach((h, v) -> {
            if (h.toLowerCase().startsWith("x-oss-")) {
                text.append(h.toLowerCase()).append(':').append(v.get(0).trim()).append('\n');
            }
        });
        text.append(resource);
        char sep = '?';
        for (String sub : new TreeMap<>(r.query).keySet()) {
            if (sub.equals("uploads") || sub.equals("uploadId") || sub.equals("partNumber")) {
                text.append(sep).append(sub).append(r.query.get(sub).isEmpty() ? "" : "=" + r.query.get(sub));
                sep = '&';
            }
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = java.util.Base64.getEncoder()
                    .encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return auth.substring(auth.indexOf(':') + 1).equals(signature);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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
}
