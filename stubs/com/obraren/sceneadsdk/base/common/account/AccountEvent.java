/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): an account state posted on the EventBus. */
package com.obraren.sceneadsdk.base.common.account;

public class AccountEvent {

    private final int what;
    private final UserInfoBean data;
    private final String message;

    public AccountEvent(int what) {
        this(what, null, null);
    }

    public AccountEvent(int what, UserInfoBean data) {
        this(what, data, null);
    }

    public AccountEvent(int what, String message) {
        this(what, null, message);
    }

    private AccountEvent(int what, UserInfoBean data, String message) {
        this.what = what;
        this.data = data;
        this.message = message;
    }

    public int getWhat() {
        return what;
    }

    public UserInfoBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
