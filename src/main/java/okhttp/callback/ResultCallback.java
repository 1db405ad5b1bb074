package okhttp.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the result of an OkHttpRequest on the main thread. A String type argument gets the
 * body as it is; any other type is parsed from the JSON body with Gson.
 */
public abstract class ResultCallback<T> {

    public final Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
