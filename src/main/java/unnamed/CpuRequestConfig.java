/*
 * Turns the app's info display settings and content config into request objects for the Baidu CPU
 * content SDK. Text size, dark mode and local city come from InfoParams, the source id from
 * ContentConfig, and the channel from the text passed in at construction. buildAdRequest varies
 * its options by channel, while buildWebAdRequestParam sets the same fields whatever the channel.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

public final class CpuRequestConfig {

    private final InfoParams infoParams;

    private final ContentConfig contentConfig;

    private final String channelIdText;

    public CpuRequestConfig(@NonNull InfoParams infoParams, @NonNull ContentConfig contentConfig, @NonNull String channelIdText) {
        this.infoParams = infoParams;
        this.contentConfig = contentConfig;
        this.channelIdText = channelIdText;
    }

    public CpuLpFontSize getFontSize() {
        // Maps the text-size setting to the SDK font size; any value other than SMALL or LARGE
        // gets REGULAR.
        switch (infoParams.getTextSize()) {
            case SMALL:
                return CpuLpFontSize.SMALL;
            case LARGE:
                return CpuLpFontSize.LARGE;
            default:
                return CpuLpFontSize.REGULAR;
        }
    }

    public String getSourceId() {
        return contentConfig.sourceId;
    }

    public boolean isDarkMode() {
        return infoParams.isDarkMode();
    }

    public int getPageSize() {
        return infoParams.getPageSize();
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    public int getRequestTimeout() {
        return infoParams.getRequestTimeout();
    }

    public CPUAdRequest buildAdRequest() {
        final CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        final String outerId = OuterIdUtils.getOuterId();
        builder.setCustomUserId(outerId);
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(infoParams.isDarkMode());

        // Only two channel ids change the request: 1080 passes the local city and 1090 sets list
        // scene 19; any other id leaves both unset.
        int channelId = getChannelId();
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(infoParams.getLocalCity());
        } else if(channelId == 1090){
            builder.setListScene(19);
        }

        return builder.build();
    }

    /**
     * Parses the text as a decimal int; unparsable text such as "abc" or a blank string falls back
     * to 1090, so buildAdRequest then sets list scene 19.
     */
    public int getChannelId() {
        try {
            return Integer.parseInt(channelIdText);
        } catch (Exception e) {
            return 1090;
        }
    }

    public CPUWebAdRequestParam buildWebAdRequestParam() {
        String outerId = OuterIdUtils.getOuterId();
        boolean isDarkMode = infoParams.isDarkMode();
        String localCity = infoParams.getLocalCity();

        // Unlike buildAdRequest, the font size is fixed at REGULAR and the city is set whatever
        // the channel.
        return new CPUWebAdRequestParam.Builder()
                .setCustomUserId(outerId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(isDarkMode)
                .setCityIfLocalChannel(localCity)
                .build();
    }
}
