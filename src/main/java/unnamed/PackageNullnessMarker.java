/*
 * An empty package-private interface annotated with non-null-parameter and check-return-value
 * defaults.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@CheckReturnValue
interface PackageNullnessMarker {}
