/*
 * Static entry points for app startup: initUtils passes the Application to BaseUtils.init, and
 * initNetworkConfiguration hands a ClientConfiguration to NetworkClient.setClientConfiguration.
 */
package com.telbelix.base;

import android.app.Application;

import com.telbelix.base.network.NetworkClient;
import com.telbelix.base.network.configuration.ClientConfiguration;
import com.telbelix.base.util.BaseUtils;

/**
 * {@link Application}中初始化 {@link BaseUtils} <p/>
 */

public class MVPClient {

    public static void initUtils(Application app) {
        BaseUtils.init(app);
    }


    public static void initNetworkConfiguration(ClientConfiguration clientConfiguration) {
        NetworkClient.setClientConfiguration(clientConfiguration);
    }

}
