/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the customer's messages
 * to the contact center ("my messages"), seeded from messages.json ({"messages": [...]}).
 *
 *   GET  /message                     {"messages": [message...]}
 *   GET  /message/{id}                message, with its "interactions"; 404 when unknown
 *   POST /message                     {"reason": key, "body": text} -> 201, text "/message/<newId>"
 *   POST /message/{id}/interaction    {"body": text} -> 201, text "/message/<id>/interaction/<n>";
 *                                     400 when the message takes no new interaction
 *
 * A message: id, reason, creationDate, modificationDate, messageBox (NEW, OPEN, FEEDBACK_NEEDED,
 * ANSWERED, CLOSED), body (HTML), direction, hasAttachment, allowNewInteraction, attachments
 * [{id, name, title, size, contentType}], interactions [{direction, date, body}]. Dates are
 * "dd/MM/yyyy HH:mm:ss", Brussels time. "inbound" is what the customer wrote, "outbound" the
 * contact center's answer. What the customer posts is stored as inbound and leaves the message in
 * box NEW (a new message) or OPEN (an interaction); answerFromOperator() plays the contact center.
 */
package stubs.operator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MessagesHandler extends AreaHandler {

    private final List<JsonObject> messages = new ArrayList<>();
    private int nextId = 1;

    public MessagesHandler(OperatorServer server) {
        super(server);
        for (JsonElement message : server.seeds().read("messages.json").getAsJsonObject().getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
            nextId = Math.max(nextId, Integer.parseInt(message.getAsJsonObject().get("id").getAsString()) + 1);
        }
    }

    @Override
    protected Reply answer(Call call) {
        if (call.is("GET")) {
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject message : messages) {
                list.add(message);
            }
            answer.add("messages", list);
            return json(answer);
        }
        if (call.is("GET", "*")) {
            JsonObject message = find(call.path[0]);
            return message == null ? Reply.notFound() : json(message);
        }
        if (call.is("POST")) {
            JsonObject fields = call.fields();
            if (!fields.has("reason") || !fields.has("body")) {
                return Reply.badRequest("reason and body are required");
            }
            String now = now();
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(nextId++));
            message.add("reason", fields.get("reason"));
            message.addProperty("creationDate", now);
            message.addProperty("modificationDate", now);
            message.addProperty("messageBox", "NEW");
            message.add("body", fields.get("body"));
            message.addProperty("direction", "inbound");
            message.addProperty("hasAttachment", false);
            message.addProperty("allowNewInteraction", true);
            message.add("attachments", new JsonArray());
            message.add("interactions", new JsonArray());
            messages.add(message);
            return new Reply(201, Reply.TEXT, "/message/" + message.get("id").getAsString());
        }
        if (call.is("POST", "*", "interaction")) {
            JsonObject message = find(call.path[0]);
            if (message == null) {
                return Reply.notFound();
            }
            JsonObject fields = call.fields();
            if (!fields.has("body")) {
                return Reply.badRequest("body is required");
            }
            if (message.has("allowNewInteraction") && !message.get("allowNewInteraction").getAsBoolean()) {
                return Reply.badRequest("message " + call.path[0] + " takes no new interaction");
            }
            int n = addInteraction(message, "inbound", fields.get("body").getAsString(), "OPEN");
            return new Reply(201, Reply.TEXT, "/message/" + call.path[0] + "/interaction/" + n);
        }
        return Reply.notFound();
    }

    /**
     * The contact center answers message id (an outbound interaction) and puts it in messageBox
     * (e.g. ANSWERED, FEEDBACK_NEEDED, CLOSED; CLOSED also ends new interactions). False when the
     * message is unknown.
     */
    public boolean answerFromOperator(String id, String body, String messageBox) {
        synchronized (server) {
            JsonObject message = find(id);
            if (message == null) {
                return false;
            }
            addInteraction(message, "outbound", body, messageBox);
            if ("CLOSED".equals(messageBox)) {
                message.addProperty("allowNewInteraction", false);
            }
            return true;
        }
    }

    /** Appends an interaction, dates the message and moves it to the box; returns its number (1-based). */
    private int addInteraction(JsonObject message, String direction, String body, String messageBox) {
        String now = now();
        JsonObject interaction = new JsonObject();
        interaction.addProperty("direction", direction);
        interaction.addProperty("date", now);
        interaction.addProperty("body", body);
        if (!message.has("interactions") || !message.get("interactions").isJsonArray()) {
            message.add("interactions", new JsonArray());
        }
        JsonArray interactions = message.getAsJsonArray("interactions");
        interactions.add(interaction);
        message.addProperty("modificationDate", now);
        message.addProperty("messageBox", messageBox);
        return interactions.size();
    }

    private JsonObject find(String id) {
        for (JsonObject message : messages) {
            if (message.get("id").getAsString().equals(id)) {
                return message;
            }
        }
        return null;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Europe/Brussels"));
        return format.format(new Date());
    }
}
