/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the eCPM price table of the ad config, as
 * its server sends it (JSON): prices per source and slot, and per position type.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

public class AdConfigData {

    public List<PriceItem> priceItems;
    public List<TypeItem> typeItems;

    public static class PriceItem implements Comparable<PriceItem> {
        public String source;
        public String key;
        public String value;

        @Override
        public int compareTo(PriceItem other) {
            int bySource = String.valueOf(source).compareTo(String.valueOf(other.source));
            return bySource != 0 ? bySource : String.valueOf(key).compareTo(String.valueOf(other.key));
        }
    }

    public static class TypeItem implements Comparable<TypeItem> {
        public int type;
        public String price;

        @Override
        public int compareTo(TypeItem other) {
            return Integer.compare(type, other.type);
        }
    }
}
