package com.pririra.push.core;

import java.util.HashMap;

/**
 * A pushed message as a map of its fields: content, title and extras.
 */
public class PushMessage extends HashMap<String, String> {
    public PushMessage(String content) {
        put("content", content);
    }

    public String getContent() {
        return get("content");
    }

    public String getTitle() {
        return get("title");
    }

    public void setTitle(String title) {
        put("title", title);
    }

    public String getExtras() {
        return get("extras");
    }

    public void setExtras(String extras) {
        put("extras", extras);
    }
}
