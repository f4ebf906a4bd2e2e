/*
 * Builds one analytics event through chained calls that set its name, an optional category and
 * optional JSON parameters. build() turns these into an n0_2 tied to the client's m value and logs
 * it under FLAG_TRACK. track() calls build() and passes the result to client.U, so build() on its
 * own sends nothing.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import l0.n0_2;
import l0.v_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventBuilder is a helper to build events
 */
public class EventBuilder {
    public final v_2 client;

    public JSONObject params;
    public String eventName;
    public String category;

    public EventBuilder(@NonNull v_2 client) {
        this.client = client;
    }

    public EventBuilder addParam(@NonNull String key, @Nullable Object value) {
        // params stays null until the first addParam, so with no parameters build() passes null
        // rather than an empty JSON string.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
    
    public EventBuilder setCategory(@Nullable String category) {
        this.category = category;
        return this;
    }
    
    public EventBuilder setEventName(@NonNull String eventName) {
        this.eventName = eventName;
        return this;
    }

    public n0_2 build() {
        n0_2 event = new n0_2(client.m, eventName, false, params != null ?
                params.toString() : null, 0);
        event.j = category;
        client.D.d(Flags.FLAG_TRACK, "EventBuilder build: {}", event);
        return event;
    }

    public void track() {
        n0_2 event = build();
        client.D.d(Flags.FLAG_TRACK, "EventBuilder track: " + eventName);
        client.U(event);
    }
}
