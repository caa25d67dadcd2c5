package com.zennetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part of binding a service (robolectric.properties registers it): Robolectric's
 * default bindService hands the connection a null binder, where Android starts the app's own
 * service and hands on the binder of its onBind. This does what Android does for the services the
 * app itself holds, such as the BLE service that ZennetorApp binds in onCreate.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowBindsAppServices extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        try {
            Class<?> type = component == null ? null : Class.forName(component.getClassName());
            if (type != null && Service.class.isAssignableFrom(type)) {
                Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().get();
                shadowOf(RuntimeEnvironment.getApplication())
                        .setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
            }
        } catch (ClassNotFoundException ignored) {
            // Not one of the app's classes: Robolectric's default answer.
        }
        return super.bindService(intent, connection, flags);
    }
}
