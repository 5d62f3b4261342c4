/*
 * runDeferred writes the given accuracy into the page's volatile field, where other threads can
 * see it.
 */
package unnamed;

/**
 * 登录授权页: 记下延后任务交来的精度
 */
class LoginAuthPage {

    volatile int accuracy;

    static void runDeferred(LoginAuthPage page, int accuracy) {
        page.accuracy = accuracy;
    }
}
