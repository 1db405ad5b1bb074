package cn.pririrex.www.entities;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Latest results of every game. The screens read it back as JSON, so the parts are kept as JSON:
 * digit and sporttery map a game to its latest draw; the high-frequency games list their draws.
 */
public class ResultLobbyInfo {
    private JsonObject digit;
    private JsonObject sporttery;
    @SerializedName("11x5")
    private JsonArray x11x5;
    private JsonArray k3;
    private JsonArray ssc;
    private JsonArray klsf;
}
