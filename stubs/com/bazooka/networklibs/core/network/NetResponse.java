// Stands in for com.bazooka.networklibs.core.network.NetResponse (an in-house network library, not served).
package com.bazooka.networklibs.core.network;

import com.google.gson.annotations.SerializedName;

/** The JSON envelope {"data": ...} the catalogue files use. */
public class NetResponse<T> {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
