// Stand-in for ByteDance AppLog's EventBasicData: only the type is used, as a parameter of analytics.EventFilter.
package com.bytedance.applog.event;

public class EventBasicData {
}
