package com.pririra.push.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The result of a channel command, sent to JS under its event name. Each new result takes the
 * next sequence number.
 */
public class PushResult {
    private static final AtomicInteger sNextSequence = new AtomicInteger();

    private final String event;
    private String data;
    private boolean state;
    private int sequence = sNextSequence.incrementAndGet();

    public PushResult(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getSequenceStr() {
        return String.valueOf(sequence);
    }

    @Override
    public String toString() {
        return "PushResult{event=" + event + ", data=" + data + ", state=" + state + ", sequence=" + sequence + "}";
    }
}
