/*
 * Stands in for AQuery of the served android-query 0.25.9, which lacks three members this app
 * calls: post and put of a JSON body, and textColorId. The served AQuery is no more than these four constructors
 * over the served AbstractAQuery, which does all the work; this copy comes before it on the class
 * path.
 */
package com.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.androidquery.callback.AjaxCallback;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AQuery extends AbstractAQuery<AQuery> {

    public AQuery(Activity act) {
        super(act);
    }

    public AQuery(View root) {
        super(root);
    }

    public AQuery(Context context) {
        super(context);
    }

    public AQuery(Activity act, View root) {
        super(act, root);
    }

    /**
     * Posts json as the request body and hands the answer, as type, to callback.
     */
    public <K> AQuery post(String url, JSONObject json, Class<K> type, AjaxCallback<K> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The served ajax sends a POST_ENTITY parameter as the body.
        params.put(POST_ENTITY, new StringEntity(json.toString(), "UTF-8"));
        callback.header("Content-Type", "application/json");
        return ajax(url, params, type, callback);
    }

    /**
     * As post, with the method PUT.
     */
    public <K> AQuery put(String url, JSONObject json, Class<K> type, AjaxCallback<K> callback) {
        callback.method(METHOD_PUT);
        return post(url, json, type, callback);
    }

    /**
     * Sets the text colour from a colour resource.
     */
    public AQuery textColorId(int id) {
        return textColor(getContext().getResources().getColor(id));
    }
}
