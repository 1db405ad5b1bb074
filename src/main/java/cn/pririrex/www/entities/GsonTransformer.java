/*
 * Lets AQuery requests deliver typed objects: response bytes are decoded with the platform default
 * charset and parsed as JSON into the requested class by a new Gson each call.
 */
package cn.pririrex.www.entities;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;

public class GsonTransformer implements Transformer {
    @Override
    public <T> T transform(String url, Class<T> type, String encoding,
                           byte[] data, AjaxStatus status) {
        Gson g = new Gson();
        return g.fromJson(new String(data), type);
    }
}
