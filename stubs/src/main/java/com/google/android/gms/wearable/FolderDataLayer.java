// Part of the stand-in for Google Play services' Wearable data layer: the folder behind DataApi,
// MessageApi and NodeApi, and the watcher that hands an app's messages and data changes to its
// WearableListenerService. The folder's layout is described in Wearable.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves DataApi, MessageApi and NodeApi from files through one shared instance. A daemon thread
 * started at connect polls every 100 ms, so messages and data changes reach the listener with up
 * to that delay and only while this process runs. Play services instead pushes them and binds the
 * listener service even when the app is not running.
 */
final class FolderDataLayer implements DataApi, MessageApi, NodeApi {
    static final FolderDataLayer INSTANCE = new FolderDataLayer();

    static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";
    static final String ACTION_BIND_LISTENER = "com.google.android.gms.wearable.BIND_LISTENER";
    private static final String TAG = "WearableFolder";

    private final AtomicInteger mRequestIds = new AtomicInteger();
    private Watcher mWatcher;

    private FolderDataLayer() {
    }

    static File root() {
        return new File(System.getProperty("wear.data",
                new File(System.getProperty("java.io.tmpdir"), "wear-data").getPath()));
    }

    static String selfNode(Context context) {
        return System.getProperty("wear.node", context.getPackageName());
    }

    private static File nodes(File root) {
        return new File(root, "nodes");
    }

    synchronized boolean connect(Context context) {
        File root = root();
        File inbox = new File(nodes(root), selfNode(context));
        inbox.mkdirs();
        if (!inbox.isDirectory()) {
            return false;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mWatcher == null || mWatcher.mApp != app || !mWatcher.mRoot.equals(root)) {
            if (mWatcher != null) {
                mWatcher.mStopped = true;
            }
            mWatcher = new Watcher(app, root, inbox);
            mWatcher.start();
        }
        return true;
    }

    // --- DataApi ---

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, final Uri uri) {
        return new PendingResult<>(new Callable<DataItemBuffer>() {
            @Override
            public DataItemBuffer call() throws IOException {
                List<DataItem> items = new ArrayList<>();
                for (String text : readItemFiles(root()).values()) {
                    Item item = parseItem(text);
                    boolean anyNode = uri.getAuthority() == null || "*".equals(uri.getAuthority());
                    if (item.mUri.getPath().equals(uri.getPath())
                            && (anyNode || uri.getAuthority().equals(item.mUri.getAuthority()))) {
                        items.add(item);
                    }
                }
                return new DataItemBuffer(new Status(Status.SUCCESS), items);
            }
        });
    }

    @Override
    public PendingResult<DataItemResult> putDataItem(final GoogleApiClient client, final PutDataRequest request) {
        return new PendingResult<>(new Callable<DataItemResult>() {
            @Override
            public DataItemResult call() throws IOException {
                JsonObject json = new JsonObject();
                json.addProperty("path", request.getPath());
                json.addProperty("node", selfNode(client.getContext()));
                json.add("data", toJson(request.getDataMap()));
                // The file name comes from the path alone, so "/user/a" and "/user_a" both become
                // user_a.json, and every node writing one path shares one item, while Play
                // services keeps a separate item for each node and path.
                String name = request.getPath().replaceFirst("^/", "").replace('/', '_') + ".json";
                writeAtomically(new File(root(), name), json.toString());
                final Item item = parseItem(json.toString());
                return new DataItemResult() {
                    @Override
                    public DataItem getDataItem() {
                        return item;
                    }

                    @Override
                    public Status getStatus() {
                        return new Status(Status.SUCCESS);
                    }
                };
            }
        });
    }

    // --- NodeApi ---

    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(final GoogleApiClient client) {
        return new PendingResult<>(new Callable<GetConnectedNodesResult>() {
            @Override
            public GetConnectedNodesResult call() {
                final List<Node> nodes = new ArrayList<>();
                File[] dirs = nodes(root()).listFiles();
                String self = selfNode(client.getContext());
                if (dirs != null) {
                    Arrays.sort(dirs);
                    for (final File dir : dirs) {
                        if (dir.isDirectory() && !dir.getName().equals(self)) {
                            nodes.add(new Node() {
                                @Override
                                public String getId() {
                                    return dir.getName();
                                }

                                @Override
                                public boolean isNearby() {
                                    // Every other node folder counts as nearby here, whereas Play
                                    // services reports this per node.
                                    return true;
                                }
                            });
                        }
                    }
                }
                return new GetConnectedNodesResult() {
                    @Override
                    public List<Node> getNodes() {
                        return nodes;
                    }

                    @Override
                    public Status getStatus() {
                        return new Status(Status.SUCCESS);
                    }
                };
            }
        });
    }

    // --- MessageApi ---

    @Override
    public PendingResult<SendMessageResult> sendMessage(final GoogleApiClient client, final String nodeId,
                                                       final String path, final byte[] data) {
        return new PendingResult<>(new Callable<SendMessageResult>() {
            @Override
            public SendMessageResult call() throws IOException {
                File inbox = new File(nodes(root()), nodeId);
                final int requestId;
                final int status;
                if (inbox.isDirectory()) {
                    requestId = mRequestIds.incrementAndGet();
                    JsonObject json = new JsonObject();
                    json.addProperty("path", path);
                    json.addProperty("source", selfNode(client.getContext()));
                    json.addProperty("data", data == null ? null : Base64.getEncoder().encodeToString(data));
                    String name = String.format("%013d-%s-%d.json", System.currentTimeMillis(),
                            selfNode(client.getContext()), requestId);
                    writeAtomically(new File(inbox, name), json.toString());
                    status = Status.SUCCESS;
                } else {
                    requestId = -1;
                    status = Status.TARGET_NODE_NOT_CONNECTED;
                }
                return new SendMessageResult() {
                    @Override
                    public int getRequestId() {
                        return requestId;
                    }

                    @Override
                    public Status getStatus() {
                        return new Status(status);
                    }
                };
            }
        });
    }

    // --- files and JSON ---

    static final class Item implements DataItem {
        final Uri mUri;
        private final DataMap mDataMap;

        Item(Uri uri, DataMap dataMap) {
            mUri = uri;
            mDataMap = dataMap;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        DataMap getDataMap() {
            return mDataMap;
        }
    }

    static Item parseItem(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        String node = json.has("node") ? json.get("node").getAsString() : "local";
        Uri uri = new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(node)
                .path(json.get("path").getAsString()).build();
        JsonElement data = json.get("data");
        return new Item(uri, data != null && data.isJsonObject() ? fromJson(data.getAsJsonObject()) : new DataMap());
    }

    /** The data item files of the folder: file name to content, in name order. */
    static Map<String, String> readItemFiles(File root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        File[] list = root.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile() && file.getName().endsWith(".json")) {
                    files.put(file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return files;
    }

    private static void writeAtomically(File file, String text) throws IOException {
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static JsonElement toJson(Object value) {
        if (value instanceof DataMap) {
            JsonObject json = new JsonObject();
            DataMap map = (DataMap) value;
            for (String key : map.keySet()) {
                json.add(key, toJson(map.get(key)));
            }
            return json;
        } else if (value instanceof List) {
            JsonArray json = new JsonArray();
            for (Object element : (List<?>) value) {
                json.add(toJson(element));
            }
            return json;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        return JsonNull.INSTANCE;
    }

    static DataMap fromJson(JsonObject json) {
        DataMap map = new DataMap();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(), fromJsonValue(entry.getValue()));
        }
        return map;
    }

    private static Object fromJsonValue(JsonElement json) {
        if (json.isJsonObject()) {
            return fromJson(json.getAsJsonObject());
        } else if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(fromJsonValue(element));
            }
            return list;
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isNumber()) {
                return primitive.getAsNumber();
            }
            return primitive.getAsString();
        }
        return null;
    }

    // --- delivery to the app's WearableListenerService ---

    /** Polls the app's node folder for messages and the data item files for changes. */
    private static final class Watcher extends Thread {
        final Context mApp;
        final File mRoot;
        private final File mInbox;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        volatile boolean mStopped;
        private Map<String, String> mSnapshot;

        Watcher(Context app, File root, File inbox) {
            super("WearableFolder");
            setDaemon(true);
            mApp = app;
            mRoot = root;
            mInbox = inbox;
            try {
                // changes count from the connect on
                mSnapshot = readItemFiles(root);
            } catch (IOException e) {
                Log.w(TAG, "reading " + root, e);
            }
        }

        @Override
        public void run() {
            while (!mStopped) {
                try {
                    poll();
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    Log.w(TAG, "polling " + mRoot, e);
                }
            }
        }

        private void poll() throws IOException {
            File[] messages = mInbox.listFiles();
            if (messages != null) {
                Arrays.sort(messages);
                for (File file : messages) {
                    if (file.getName().endsWith(".json")) {
                        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        Files.delete(file.toPath());
                        deliverMessage(JsonParser.parseString(text).getAsJsonObject());
                    }
                }
            }
            Map<String, String> files = readItemFiles(mRoot);
            if (mSnapshot != null) {
                List<DataEvent> events = new ArrayList<>();
                for (Map.Entry<String, String> file : files.entrySet()) {
                    if (!file.getValue().equals(mSnapshot.get(file.getKey()))) {
                        events.add(event(DataEvent.TYPE_CHANGED, parseItem(file.getValue())));
                    }
                }
                for (Map.Entry<String, String> file : mSnapshot.entrySet()) {
                    if (!files.containsKey(file.getKey())) {
                        events.add(event(DataEvent.TYPE_DELETED, parseItem(file.getValue())));
                    }
                }
                deliverDataEvents(events);
            }
            mSnapshot = files;
        }

        private void deliverMessage(JsonObject json) {
            final String path = json.get("path").getAsString();
            final String source = json.has("source") ? json.get("source").getAsString() : "local";
            JsonElement data = json.get("data");
            final byte[] bytes = data == null || data.isJsonNull() ? null : Base64.getDecoder().decode(data.getAsString());
            final String service = findListener(ACTION_MESSAGE_RECEIVED,
                    new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(source).path(path).build());
            if (service == null) {
                Log.w(TAG, "no listener for message " + path);
                return;
            }
            final MessageEvent event = new MessageEvent() {
                @Override
                public String getPath() {
                    return path;
                }

                @Override
                public byte[] getData() {
                    return bytes;
                }

                @Override
                public String getSourceNodeId() {
                    return source;
                }
            };
            post(new Runnable() {
                @Override
                public void run() {
                    WearableListenerService.dispatch(mApp, service, event, null);
                }
            });
        }

        private void deliverDataEvents(List<DataEvent> events) {
            Map<String, List<DataEvent>> byService = new LinkedHashMap<>();
            for (DataEvent event : events) {
                String service = findListener(ACTION_DATA_CHANGED, event.getDataItem().getUri());
                if (service != null) {
                    if (!byService.containsKey(service)) {
                        byService.put(service, new ArrayList<DataEvent>());
                    }
                    byService.get(service).add(event);
                }
            }
            for (final Map.Entry<String, List<DataEvent>> entry : byService.entrySet()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        WearableListenerService.dispatch(mApp, entry.getKey(), null, new DataEventBuffer(entry.getValue()));
                    }
                });
            }
        }

        private void post(final Runnable runnable) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (!mStopped) {
                        runnable.run();
                    }
                }
            });
        }

        /** The class name of the app's listener service that takes the action for the uri. */
        private String findListener(String action, Uri uri) {
            String pkg = mApp.getPackageName();
            List<ResolveInfo> found = mApp.getPackageManager()
                    .queryIntentServices(new Intent(action, uri).setPackage(pkg), 0);
            if (found == null || found.isEmpty()) {
                found = mApp.getPackageManager()
                        .queryIntentServices(new Intent(ACTION_BIND_LISTENER).setPackage(pkg), 0);
            }
            return found == null || found.isEmpty() ? null : found.get(0).serviceInfo.name;
        }
    }

    private static DataEvent event(final int type, final DataItem item) {
        return new DataEvent() {
            @Override
            public int getType() {
                return type;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }
        };
    }
}
