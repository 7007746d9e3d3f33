package ads;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Ad placements per screen (key: the screen's name), from the Remote Config JSON "adsConfig". */
public class OverlayPermissionRequester {
    private final Map<String, Object> entries = new HashMap<>();

    public OverlayPermissionRequester(String json) {
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entries.put(key, object.opt(key));
            }
        } catch (Exception e) {
        }
    }

    public Map<String, Object> getEntries() {
        return entries;
    }
}
