package unnamed;

import java.util.List;

/**
 * The body ApiClient.submitReport sends: a type and its entries.
 */
public class ReportBody {

    public String type;

    public List<String> entries;
}
