/*
 * Backend stand-in (not the real backend): picture uploads (api/file/oss/upload and simpleUploads,
 * multipart parts named "file"). The files are kept in memory and served back under
 * api/file/oss/files/<name>, the address each upload answers with.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FileHandlers {

    private static final Map<String, byte[]> files = new HashMap<>();

    private FileHandlers() {
    }

    static void register(StubServer s) {
        s.post("api/file/oss/upload", req -> {
            List<String> urls = store(s, req);
            return urls.isEmpty() ? StubServer.fail(500, "没有文件") : StubServer.ok(urls.get(0));
        });
        s.post("api/file/oss/simpleUploads", req -> {
            JsonArray data = new JsonArray();
            for (String url : store(s, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                data.add(o);
            }
            return data.size() == 0 ? StubServer.fail(500, "没有文件") : StubServer.ok(data);
        });
        s.get("api/file/oss/files", req -> {
            byte[] b = files.get(req.rest);
            return b == null ? StubServer.fail(404, "文件不存在") : b;
        });
    }

    /** Keeps every file part of the multipart body and gives back the addresses they are served at. */
    private static List<String> store(StubServer s, StubServer.Request req) {
        List<String> urls = new ArrayList<>();
        String type = req.header("Content-Type");
        int i = type == null ? -1 : type.indexOf("boundary=");
        if (i < 0) return urls;
        byte[] boundary = ("--" + type.substring(i + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.rawBody;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int next = indexOf(body, boundary, start + boundary.length);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, start + boundary.length + 2, next - 2);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd > 0) {
                String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                int f = headers.indexOf("filename=\"");
                if (f >= 0) {
                    String fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
                    String name = s.store.newId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
                    files.put(name, Arrays.copyOfRange(part, headerEnd + 4, part.length));
                    urls.add("http://" + req.header("Host") + "/api/file/oss/files/" + name);
                }
            }
            start = next;
        }
        return urls;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
