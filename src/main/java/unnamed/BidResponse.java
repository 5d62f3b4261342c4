/*
 * fastjson target for a bidding reply: a token, an "nbr" status and seat bids, each holding bids
 * with a win-notice URL, a loss URL and a price, all kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * bidding 平台的返回值
 */
public class BidResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @JSONField(name = "nbr")
    public String statusCode;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

            @JSONField(name = "price")
            public String price;
        }
    }
}
