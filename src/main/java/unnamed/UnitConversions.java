/*
 * Holds unit constants and static conversions between angles, time, distance, mass, speed and
 * temperature. The int methods use integer arithmetic, so divisions truncate toward zero and
 * multiplications can overflow, while angle and speed conversions use doubles.
 */
package unnamed;

/** Constants and some static method definitions for common unit conversions.  */
public class UnitConversions {
    public static final int UNIT_RADIAN = 1;
    public static final int UNIT_DEGREE = 1;
    public static final int UNIT_MILLISECOND = 1;
    public static final int UNIT_SECOND = 1;
    public static final int UNIT_MINUTE = 1;
    public static final int UNIT_HOUR = 1;
    public static final int UNIT_METER = 1;
    public static final int UNIT_KILOMETER = 1;
    public static final int UNIT_GRAM = 1;
    public static final int UNIT_KILOGRAM = 1;
    public static final int UNIT_KELVIN = 1;
    public static final int UNIT_CELSIUS = 1;
    public static final double UNIT_METERS_PER_SECOND = 1.0;
    public static final double UNIT_KMH = 1.0;
    public static final int UNIT_MILLIMETER = 1;
    public static final int UNIT_CENTIMETER = 1;
    public static final int UNIT_MILLIGRAM = 1;
    public static final int UNIT_DAY = 1;
    public static final int UNIT_LITER = 1;
    public static final int UNIT_MILLILITER = 1;
    public static final int UNIT_FAHRENHEIT = 1;

    public static double degreesToRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }

    /**
     * Truncates: 119 seconds gives 1 minute, and -59 gives 0.
     */
    public static int secondsToMinutes(int seconds) {
        return seconds / 60;
    }

    /**
     * Truncates: 1999 ms gives 1 second.
     */
    public static int millisToSeconds(int millis) {
        return millis / 1000;
    }

    public static int metresToKilometres(int metres) {
        return metres / 1000;
    }

    public static int gramsToKilograms(int grams) {
        return grams / 1000;
    }

    public static int minutesToHours(int minutes) {
        return minutes / 60;
    }

    /**
     * One metre per second is 3.6 km/h, so 10 m/s gives 36.0, and kmhToMs(36.0) gives 10.0 back.
     */
    public static double msToKmh(double ms) {
        return ms * 3.6;
    }

    public static int minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    /**
     * Overflows int above 2147483 seconds, since 2147484 * 1000 exceeds 2147483647.
     */
    public static int secondsToMillis(int seconds) {
        return seconds * 1000;
    }

    public static int kilometersToMetres(int kilometres) {
        return kilometres * 1000;
    }

    public static int hoursToMinutes(int hours) {
        return hours * 60;
    }

    public static double kmhToMs(double kmh) {
        return kmh / 3.6;
    }

    /**
     * The offset is the whole number 273, so 300 K gives 27 and celsiusToKelvin(27) gives 300
     * back.
     */
    public static int kelvinToCelsius(int kelvin) {
        return kelvin - 273;
    }

    public static int celsiusToKelvin(int celsius) {
        return celsius + 273;
    }

    public static int kilogramsToGrams(int kilograms) {
        return kilograms * 1000;
    }
}
