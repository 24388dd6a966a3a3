package au.com.pribetia.wirelesstiming.app;

import android.app.Application;

import app.eventbus.EventBus;
import app.eventbus.EventBusBuilder;
import app.eventbus.EventBusException;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public final class ConfigApplication extends Application {

    @Override
    public final void onCreate() {

        // Install the default instance, which may only be set once
        EventBusBuilder builder = new EventBusBuilder();
        builder.b = false;
        builder.a = false;

        // Check and install happen under the class lock, so only one default instance is ever
        // created here; finding one already set throws EventBusException instead of replacing it.
        synchronized (EventBus.class) {
            if (EventBus.defaultInstance != null) {
                throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus.defaultInstance = new EventBus(builder);
        }

        // Enable implicit use of system Cookie management
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));

        super.onCreate();
    }
}
