package unnamed;

public interface AdConfig {
}
