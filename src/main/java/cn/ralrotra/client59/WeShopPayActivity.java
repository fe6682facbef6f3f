package cn.ralrotra.client59;

/**
 * The pay screen under the name the order and cart screens open it by.
 */
public class WeShopPayActivity extends PaylistActivity {
}
