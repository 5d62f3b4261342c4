package unnamed;

public interface KeepAliveListener {
}
