/*
 * Callbacks for reporting completion, optionally named, and string progress data.
 */
package unnamed;

public interface Completer {
  void complete();
  void complete(String name);
  void setProgressData(String data);
}
