/*
 * Decides whether an event is accepted or denied from its app id, name, parameters and basic data;
 * each filter reports a priority.
 */
package analytics;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventBasicData;

import org.json.JSONObject;

/**
 * 事件拦截器
 * Event filter
 */
public interface EventFilter {
    Decision filter(int appID, @NonNull String ev, @NonNull JSONObject params, @NonNull EventBasicData basicData);

    /**
     * @return 优先级
     */
    int getPriority();
}
