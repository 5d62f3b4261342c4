/*
 * Single callback that shows a rationale for denied permissions through a PermissionX
 * ExplainScope.
 */
package unnamed;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface PermissionRationale {

    void showRationale(final ExplainScope scope, final List<String> deniedList);
}
