// Stand-in for Meiqia (not served, customer service is an outside server): told the result of MQConfig.init.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
