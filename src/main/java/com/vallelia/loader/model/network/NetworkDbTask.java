/*
 * Runnable that carries a NetworkDBProcessor and an ApiResponse so that one of two static
 * processor methods can run later on whatever executor receives it. Which method runs depends only
 * on index.
 */
package com.vallelia.loader.model.network;

import app.api.ApiResponse;

public final class NetworkDbTask implements Runnable{

    public final int index;
    public final NetworkDBProcessor processor;
    public final ApiResponse response;

    public NetworkDbTask(NetworkDBProcessor processor, ApiResponse response, int index) {
        this.index = index;
        this.processor = processor;
        this.response = response;

    }

    @Override
    final public void run() {
        switch (this.index) {
            case 0 : {
                NetworkDBProcessor processor = this.processor;
                ApiResponse apiResponse = this.response;
                NetworkDBProcessor.handleDbCallback(processor, apiResponse);
                break;
            }
            // Any non-zero index, for example 1 or -1, saves the network result; only 0 takes the
            // handleDbCallback path.
            default : {
                NetworkDBProcessor processor = this.processor;
                ApiResponse apiResponse = this.response;
                NetworkDBProcessor.saveNetworkResult(processor, apiResponse);
                break;
            }
        }

    }

}
