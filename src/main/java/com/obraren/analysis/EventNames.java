/*
 * Event-name strings for analytics calls, with push and icon events grouped in nested interfaces.
 */
package com.obraren.analysis;

public interface EventNames {

    /**
     * Holds the same string as PushEvents.freeVideoPushFlow, so both names produce one event.
     */
    String freeVideoPushFlow = "FreeVideoPushFlow";

    String outFreeVideoFlow = "OutFreeVideoFlow";

    String popShow = "PopShow";

    /**
     * Unlike its neighbours this value is lower snake case; the string is sent exactly as written.
     */
    String inappAdShow = "inapp_adshow";

    String buttonClick = "ButtonClick";

    String popClick = "PopClick";

    String newUserFlow = "NewUserFlow";

    String buttonShow = "ButtonShow";

    /**
     * Push相关事件
     */
    interface PushEvents {
        String freeVideoPushFlow = "FreeVideoPushFlow";
        /**
         * Push展示事件
         */
        String pushShow = "PushShow";
        /**
         * push点击事件
         */
        String pushClick = "PushClick";
    }

    /**
     * 图标相关事件
     */
    interface IconEvents {
        /**
         * 图标展示事件
         */
        String iconShow = "IconShow";
        /**
         * 图标点击事件
         */
        String iconClick = "IconClick";
        /**
         * 进入app事件
         */
        String enterActivity = "EnterActivity";
    }

}
