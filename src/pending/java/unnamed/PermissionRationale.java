package unnamed;

import com.permissionx.guolindev.request.u1489;

import java.util.List;

public interface PermissionRationale {

    void showRationale(final u1489 scope, final List<String> deniedList);
}
