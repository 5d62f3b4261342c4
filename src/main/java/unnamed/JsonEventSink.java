/*
 * Contract for recording named events with JSON properties, plus a flush call.
 */
package unnamed;

import org.json.JSONObject;

/**
 * JSON 事件接收器接口
 */
public interface JsonEventSink {
  void track(String eventName, JSONObject properties);

  void flush();
}
