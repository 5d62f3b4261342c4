/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the user's account as the server answers it. */
package com.obraren.sceneadsdk.base.common.account;

public class UserInfoBean {

    private String userId;
    private int coin;
    private int awardCoin;
    private long awarDtime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public long getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(long awarDtime) {
        this.awarDtime = awarDtime;
    }
}
