/*
 * Property-name strings attached to analytics events, grouped in nested interfaces by subject:
 * icon, show, push and button.
 */
package com.obraren.analysis;

public interface PropertyKeys {
    String isNewUser = "is_new_user";
    /**
     * Same literal that SensorsEventTracker writes for its pop_title property, so both sources
     * produce one property.
     */
    String popTitle = "pop_title";
    /**
     * Same literal that SensorsEventTracker.trackPopClick uses for the clicked pop element.
     */
    String popButtonElement = "pop_button_element";
    String activityState ="activity_state";
    /**
     * The stored string is the property name the backend sees, exactly as spelled here.
     */
    String sensorsInsertTime = "sersors_insert_time";
    String isSetWallpaper = "is_set_wallpaper";
    String setWallpaperResult = "set_wallpaper_result";

    /**
     * 图标相关属性
     */
    interface IconPropertyKeys {
        /**
         * 图标标题
         */
        String iconTitle = "Icon_title";
        /**
         * 图标点击元素
         */
        String iconButtonElement = "Icon_button_element";

        /**
         * Capitalised with no underscore, unlike the other icon keys; it must be sent in exactly
         * this form.
         */
        String enterActivityStyle = "EnterActivityStyle";
    }

    /**
     * 展示相关属性
     */
    interface ShowPropertyKeys{
        /**
         * 展示状态
         */
        String showState = "show_state";
        /**
         * 展示来源
         */
        String showBy = "show_by";

        /**
         * Kept with the show properties rather than in a separate ad group.
         */
        String adType = "ad_type";
    }



    /**
     * Push相关属性
     */
    interface PushPropertyKeys {
        /**
         * 自定义名称
         */
        String pushTitle = "push_title";
    }

    /**
     * 按钮点击相关属性
     */
    interface ButtonPropertyKeys {
        /**
         * 按钮标题
         */
        String buttonTitle = "Button_title";
        /**
         * 按钮名称
         */
        String buttonName = "Button_Name";
    }

}
