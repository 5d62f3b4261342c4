package unnamed;

import java.util.List;

/**
 * The answer of a bid request (ApiClient.submitReport): the bid, its price and win notice URLs, or an error.
 */
public class ApiResponse {

    public String bidId;

    public String price;

    public List<String> winUrls;

    public String code;

    public String message;
}
