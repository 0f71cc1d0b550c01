/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry reachable here serves:
 * a data push as a sender builds it. Fields the sender doesn't set stay null or 0.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String to;
    private final Map<String, String> data;
    private final long sentTime;

    private RemoteMessage(String to, Map<String, String> data) {
        this.to = to;
        this.data = data;
        this.sentTime = System.currentTimeMillis();
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * Always null here; Firebase gives the sender or topic.
     */
    public String getFrom() {
        return null;
    }

    public String getMessageId() {
        return null;
    }

    public String getCollapseKey() {
        return null;
    }

    public String getMessageType() {
        return null;
    }

    public int getTtl() {
        return 0;
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder setData(Map<String, String> data) {
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, data);
        }
    }
}
