/*
 * Sends one statistics event saying whether the wallpaper was set, through StatReporter.report
 * with false as its second argument.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperReporter {
    public static void reportWallpaperSet(boolean isSet){
        try {
            JSONObject param = new JSONObject();
            param.put("is_set_wallpaper", isSet);
            StatReporter.report(param, false);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
