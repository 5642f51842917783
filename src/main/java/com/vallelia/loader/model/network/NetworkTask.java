/*
 * Runnable that holds a NetworkProcessor and an ApiResponse and, when run, passes both to
 * saveResponse or handleResponseResult, depending on the index fixed at construction.
 */
package com.vallelia.loader.model.network;

import app.api.ApiResponse;

public final class NetworkTask implements Runnable {

    public final int index;
    public final NetworkProcessor processor;
    public final ApiResponse response;

    public NetworkTask(NetworkProcessor processor, ApiResponse response, int index) {
        this.index = index;
        this.processor = processor;
        this.response = response;

    }

    @Override
    public final void run() {

        switch(this.index) {
            case 0 : {
                NetworkProcessor processor = this.processor;
                ApiResponse apiResponse = this.response;
                NetworkProcessor.saveResponse(processor, apiResponse);
                break;
            }
            // Every index except 0 ends up here, so 1 and -1 both call handleResponseResult; being
            // the last case, it needs no break.
            default : {
                NetworkProcessor processor = this.processor;
                ApiResponse apiResponse = this.response;
                NetworkProcessor.handleResponseResult(processor, apiResponse);
            }
        }
    }

}
