package unnamed;

/**
 * The base of the ad tasks.
 */
public class AdTask {
}
