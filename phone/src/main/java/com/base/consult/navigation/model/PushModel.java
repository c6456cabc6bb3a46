package com.base.consult.navigation.model;

import java.util.Map;

/**
 * An incoming push message, offered to the modules by RouteManager.routePushMessage: the Parse
 * data ("com.parse.Data": title, alert, the app URI to open and extra route parameters) and the
 * channel it came on.
 */
public class PushModel {

    private String title;
    private String alert;
    private String uri;
    private Map<String, Object> metadata;
    private transient String mChannel;

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    @Override
    public String toString() {
        return "PushModel{title=" + title + ", alert=" + alert + ", uri=" + uri + ", metadata=" + metadata + ", channel=" + mChannel + "}";
    }
}
