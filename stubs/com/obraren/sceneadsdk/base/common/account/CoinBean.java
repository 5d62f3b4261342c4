/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the coin bean (the user manager locks on it). */
package com.obraren.sceneadsdk.base.common.account;

public class CoinBean {
}
