/*
 * Stand-in for the company's server (see StubServer): the chat service's two endpoints that the
 * app's log and problem-report sending (LoggingService, CriticalErrorRepository) reaches through
 * the strings settings slackUrl (a message hook) and slackUrlUpload (a file upload). They are
 * served on this server at the paths of those two settings; what arrives is kept in the state
 * (GET /_stub/state, /_stub/state/chat, /_stub/state/uploads).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import stubserver.StubServer.Auth;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class ChatApi {
    private final StubServer server;
    private final State state;

    ChatApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("POST", URI.create(server.strings.getProperty("slackUrl")).getPath(), Auth.NONE, this::hook);
        server.route("POST", URI.create(server.strings.getProperty("slackUrlUpload")).getPath(), Auth.NONE, this::upload);
    }

    /** A message: a JSON body with "text" or "blocks" (or a form field "payload" holding that JSON). */
    private Reply hook(Req r) {
        JsonElement body;
        if (r.contentType().startsWith("application/x-www-form-urlencoded")) {
            String payload = r.form().get("payload");
            if (payload == null) throw new HttpError(400, "no_text");
            body = com.google.gson.JsonParser.parseString(payload);
        } else {
            body = r.json();
        }
        if (!body.isJsonObject()) throw new HttpError(400, "invalid_payload");
        String text = text(body.getAsJsonObject());
        if (text.isEmpty()) throw new HttpError(400, "no_text");
        JsonObject message = new JsonObject();
        message.addProperty("kind", "message");
        message.addProperty("text", text);
        message.addProperty("receivedAt", State.now());
        state.chatMessages.add(message);
        return Reply.text(200, "text/plain; charset=utf-8", "ok");
    }

    private static String text(JsonObject o) {
        List<String> lines = new ArrayList<>();
        if (o.has("text") && o.get("text").isJsonPrimitive()) lines.add(o.get("text").getAsString());
        if (o.has("blocks") && o.get("blocks").isJsonArray()) {
            for (JsonElement block : o.getAsJsonArray("blocks")) {
                JsonElement t = block.isJsonObject() ? block.getAsJsonObject().get("text") : null;
                if (t != null && t.isJsonObject() && t.getAsJsonObject().has("text")) lines.add(t.getAsJsonObject().get("text").getAsString());
                else if (t != null && t.isJsonPrimitive()) lines.add(t.getAsString());
            }
        }
        return String.join("\n", lines);
    }

    /**
     * A file for the log channels: multipart with a "file" part (or any part with a filename) and
     * the fields token, channels, initial_comment, title, filename; or a form with "content".
     * Needs the bot token (field "token" or "Authorization: Bearer ..."); channels, when given,
     * must be among the slackChannels setting.
     */
    private Reply upload(Req r) throws IOException {
        Map<String, String> fields = new java.util.LinkedHashMap<>(r.query());
        Multipart.Part file = null;
        if (r.contentType().startsWith("multipart/")) {
            for (Multipart.Part p : Multipart.parse(r.header("Content-Type"), r.body)) {
                if (p.filename() != null && (file == null || p.name().equals("file"))) file = p;
                else if (p.filename() == null) fields.put(p.name(), p.text());
            }
        } else if (r.contentType().startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(r.form());
            if (fields.containsKey("content")) {
                file = new Multipart.Part("content", fields.getOrDefault("filename", "content.txt"), "text/plain",
                        fields.get("content").getBytes(StandardCharsets.UTF_8));
            }
        } else if (r.body.length > 0) {
            file = new Multipart.Part("file", fields.getOrDefault("filename", "upload.bin"), r.header("Content-Type"), r.body);
        }
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : fields.getOrDefault("token", "");
        if (!token.equals(server.strings.getProperty("slackBotToken"))) {
            return Reply.json(401, result(false, "invalid_auth"));
        }
        List<String> allowed = Arrays.asList(server.strings.getProperty("slackChannels").split("\\s*,\\s*"));
        String channels = fields.getOrDefault("channels", "");
        if (!channels.isEmpty()) {
            for (String c : channels.split("\\s*,\\s*")) {
                if (!allowed.contains(c)) return Reply.json(400, result(false, "channel_not_found"));
            }
        }
        if (file == null || file.data().length == 0) return Reply.json(400, result(false, "no_file_data"));
        JsonObject meta = state.keepFile(file, "chat", channels);
        JsonObject message = new JsonObject();
        message.addProperty("kind", "file");
        message.addProperty("channels", channels);
        message.addProperty("text", fields.getOrDefault("initial_comment", ""));
        message.addProperty("title", fields.getOrDefault("title", ""));
        message.add("fileId", meta.get("id"));
        message.add("url", meta.get("url"));
        message.addProperty("receivedAt", State.now());
        state.chatMessages.add(message);
        JsonObject out = result(true, null);
        out.add("file", meta.get("url"));
        return Reply.json(out);
    }

    /** The answer: "ok" as the chat service has it, "success" as the app's LogsResponse reads it. */
    private static JsonObject result(boolean ok, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", ok);
        o.addProperty("success", ok);
        if (error != null) o.addProperty("error", error);
        return o;
    }
}
