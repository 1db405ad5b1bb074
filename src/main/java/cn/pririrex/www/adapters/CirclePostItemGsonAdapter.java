/*
 * A Gson deserializer that builds a CircleProRecommendInfos from a JSON object. The "broadcast"
 * member is parsed with a separate default Gson instance and stored on the result. The "list"
 * array is then fetched and iterated through an RxJava Observable. The result is returned carrying
 * the broadcast.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.CircleProRecommendInfos;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class CirclePostItemGsonAdapter implements JsonDeserializer<CircleProRecommendInfos> {
    @Override
    public CircleProRecommendInfos deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CircleProRecommendInfos circleProRecommendInfos = new CircleProRecommendInfos();
        // A new default Gson per call: type adapters registered on the caller's Gson do not apply
        // to the broadcast parse.
        final Gson gson = new Gson();
        // getAsJsonObject throws IllegalStateException when the root element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        // When "broadcast" is absent, get returns null and Gson's fromJson returns null for a null
        // element, so the broadcast is set to null.
        CircleProRecommendInfos.Broadcast broadcast = gson.fromJson(jsonObject.get("broadcast"), CircleProRecommendInfos.Broadcast.class);
        circleProRecommendInfos.setBroadcast(broadcast);
        JsonArray jsonArray = jsonObject.getAsJsonArray("list");


        new ArrayList<>();
        // JsonArray is Iterable, so Observable.from emits its elements synchronously on this
        // thread. Errors reach onError, which prints the stack trace instead of throwing to the
        // caller.
        Observable.from(jsonArray)
                .subscribe(new Subscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {

                    }
                });


        return circleProRecommendInfos;
    }


}
