/*
 * Sends privacy-window analytics events to the tracker. Each static method builds a JSONObject of
 * integer parameters under keys from TextCodec.decodeLabel, then passes it with an event name from
 * the same decoder to the DecodedBarcode singleton's track method. The nested interfaces hold the
 * integer codes that callers pass in. A JSONException while filling the parameters is only
 * printed, and the event is still tracked with whatever fields were added.
 */
package com.obraren.sceneadsdk.privacyAgreement;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.sensorsdata.DecodedBarcode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私窗口事件上报器
 */
public class PrivacyEventReporter {

    // ==================== 常量定义 ====================

    /**
     * 隐私显示状态码
     */
    public interface StateCodes {
        /**
         * State codes run from 1 to 6; no 0 value is defined.
         */
        int STATE_IDLE = 1;

        int STATE_DISMISSED = 2;

        int STATE_SHOWN = 3;

        int STATE_ERROR = 4;

        int STATE_COMPLETED = 5;

        int STATE_TIMEOUT = 6;
    }

    /**
     * 用户选择代码
     */
    public interface ChoiceCodes {
        /**
         * These equal PrivacyListener.ACTION_AGREE and ACTION_REFUSE, which are 1 and 2.
         */
        int CHOICE_AGREE = 1;

        int CHOICE_REFUSE = 2;
    }

    /**
     * 操作结果代码
     */
    public interface ResultCodes {
        int RESULT_GRANTED = 1;

        int RESULT_DENIED = 2;

        int RESULT_CANCELLED = 3;
    }

    /**
     * 上报隐私显示状态
     */
    public static void reportEvent(int stateCode) {
        JSONObject params = new JSONObject();
        try {
            params.put(TextCodec.decodeLabel(""), stateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is reached even after a JSONException, so a failed put still sends an event with
        // fewer fields.
        DecodedBarcode.getInstance().track(TextCodec.decodeLabel(""), params);
    }

    public static void reportEventPair(int stateCode, int choiceCode) {
        JSONObject params = new JSONObject();
        try {
            params.put(TextCodec.decodeLabel(""), choiceCode);
            params.put(TextCodec.decodeLabel(""), stateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DecodedBarcode.getInstance().track(TextCodec.decodeLabel(""), params);
    }

    public static void reportEventPairSwapped(int choiceCode, int resultCode) {
        JSONObject params = new JSONObject();
        try {
            // The second argument, resultCode, is put before the first, choiceCode.
            params.put(TextCodec.decodeLabel(""), resultCode);
            params.put(TextCodec.decodeLabel(""), choiceCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DecodedBarcode.getInstance().track(TextCodec.decodeLabel(""), params);
    }
}
