/*
 * Provider contract a routing framework can look up for a module's route, group, title, icon,
 * target and shown or enabled state.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleService extends IProvider {
    String getRoutePath();

    String getGroupName();

    boolean isVisible();

    String getTitle();

    KeepAliveListener getRouteTarget();

    String getIconUrl();

    boolean isEnabled();
}
