package unnamed;

/**
 * Decides whether a task must wait (true) before it runs.
 */
public interface RunnableChecker<T> {

    boolean check(T task);
}
